/*
 * Butter Knife binding for the auction row holder: the constructor finds twelve views in the row
 * by id and assigns them to the holder, and unbind nulls the same fields and drops the holder. The
 * quoted field names only feed the error message that findRequiredViewAsType raises when an id is
 * absent or the view has another type.
 */
package com.welrabex.auction.work.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrabex.auction.R;

public class HomeListAdapter$HomeListViewHolder_ViewBinding implements Unbinder {
  private HomeListAdapter.HomeListViewHolder target;

  public HomeListAdapter$HomeListViewHolder_ViewBinding(HomeListAdapter.HomeListViewHolder target,
      View source) {
    this.target = target;

    // The menu text view comes from the item_collect_cancel id; box is cast to ViewGroup, so the
    // item_box view must be a layout container.
    target.menuButton = Utils.findRequiredViewAsType(source, R.id.item_collect_cancel, "field 'menuButton'", TextView.class);
    target.box = Utils.findRequiredViewAsType(source, R.id.item_box, "field 'box'", ViewGroup.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.item_image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.item_title, "field 'title'", TextView.class);
    target.priceStart = Utils.findRequiredViewAsType(source, R.id.item_start_price, "field 'priceStart'", TextView.class);
    target.priceAround = Utils.findRequiredViewAsType(source, R.id.item_around_price, "field 'priceAround'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.item_address, "field 'address'", TextView.class);
    target.sale = Utils.findRequiredViewAsType(source, R.id.item_sale, "field 'sale'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.item_count, "field 'count'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.item_type, "field 'type'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'time'", TextView.class);
    // findRequiredView skips the type check, leaving the field as a plain View.
    target.aroundPriceBox = Utils.findRequiredView(source, R.id.item_around_price_box, "field 'aroundPriceBox'");
  }

  @Override
  public void unbind() {
    HomeListAdapter.HomeListViewHolder target = this.target;
    // Guards against a second unbind, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuButton = null;
    target.box = null;
    target.image = null;
    target.title = null;
    target.priceStart = null;
    target.priceAround = null;
    target.address = null;
    target.sale = null;
    target.count = null;
    target.type = null;
    target.time = null;
    target.aroundPriceBox = null;
  }
}
