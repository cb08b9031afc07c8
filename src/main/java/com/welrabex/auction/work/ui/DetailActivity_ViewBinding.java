/*
 * Wires a DetailActivity to its layout. The constructor looks up each required view by id, stores
 * it in the activity's fields, and attaches debounced click listeners to the back, collect and
 * contact views, all of which forward to the activity's single onClick. The three clickable views
 * are kept in fields so unbind can later detach their listeners. unbind nulls every field the
 * constructor set and may run only once; a second call throws IllegalStateException because target
 * has already been cleared.
 */
package com.welrabex.auction.work.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.geek.banner.Banner;
import com.welrabex.auction.R;

public class DetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null here means the bindings were already
   * released.
   */
  private DetailActivity target;

  /**
   * Holds the back view so unbind can remove its click listener; the two view fields below do the
   * same for the collect and contact views.
   */
  private View view7f09008e;

  private View view7f090092;

  private View view7f090095;

  /**
   * Uses the window's decor view as the search root, so every bound id may sit anywhere in the
   * activity's whole view hierarchy.
   */
  public DetailActivity_ViewBinding(DetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DetailActivity_ViewBinding(final DetailActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is missing or the view is not of the given
    // class; the quoted text names the field in that error message.
    target.banner = Utils.findRequiredViewAsType(source, R.id.detail_banner, "field 'banner'", Banner.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.detail_title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.detail_time, "field 'time'", TextView.class);
    target.priceStart = Utils.findRequiredViewAsType(source, R.id.detail_start_price, "field 'priceStart'", TextView.class);
    target.priceValuation = Utils.findRequiredViewAsType(source, R.id.detail_valuation_price, "field 'priceValuation'", TextView.class);
    target.sale = Utils.findRequiredViewAsType(source, R.id.detail_sale, "field 'sale'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.detail_count, "field 'count'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.detail_type, "field 'type'", TextView.class);
    target.bond = Utils.findRequiredViewAsType(source, R.id.detail_bond, "field 'bond'", TextView.class);
    target.floor = Utils.findRequiredViewAsType(source, R.id.detail_floor, "field 'floor'", TextView.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.detail_area, "field 'area'", TextView.class);
    target.village = Utils.findRequiredViewAsType(source, R.id.detail_village, "field 'village'", TextView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.detail_web, "field 'web'", WebView.class);
    target.collectStar = Utils.findRequiredViewAsType(source, R.id.detail_collect_star, "field 'collectStar'", ImageView.class);
    target.collectText = Utils.findRequiredViewAsType(source, R.id.detail_collect_text, "field 'collectText'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.detail_status, "field 'status'", TextView.class);
    // The four box views are bound as plain View, so they get no type check, unlike the typed
    // lookups around them.
    target.currentPriceBox = Utils.findRequiredView(source, R.id.detail_current_price_box, "field 'currentPriceBox'");
    target.currentPrice = Utils.findRequiredViewAsType(source, R.id.detail_current_price, "field 'currentPrice'", TextView.class);
    target.currentPriceText = Utils.findRequiredViewAsType(source, R.id.detail_current_price_text, "field 'currentPriceText'", TextView.class);
    target.bondBox = Utils.findRequiredView(source, R.id.detail_bond_box, "field 'bondBox'");
    target.floorBox = Utils.findRequiredView(source, R.id.detail_floor_box, "field 'floorBox'");
    target.areaBox = Utils.findRequiredView(source, R.id.detail_area_box, "field 'areaBox'");
    target.villageBox = Utils.findRequiredView(source, R.id.detail_village_box, "field 'villageBox'");
    // The local view is reused for each clickable view, so its value is copied into a field right
    // away; otherwise unbind could not reach it.
    view = Utils.findRequiredView(source, R.id.detail_back, "method 'onClick'");
    view7f09008e = view;
    // DebouncingOnClickListener suppresses clicks that arrive in quick succession before it calls
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three listeners call the same onClick, which must tell the views apart by the view
        // passed in.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_collect, "method 'onClick'");
    view7f090092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_contact, "method 'onClick'");
    view7f090095 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call hit the exception above instead of nulling
    // fields again.
    this.target = null;

    target.banner = null;
    target.title = null;
    target.time = null;
    target.priceStart = null;
    target.priceValuation = null;
    target.sale = null;
    target.count = null;
    target.type = null;
    target.bond = null;
    target.floor = null;
    target.area = null;
    target.village = null;
    target.web = null;
    target.collectStar = null;
    target.collectText = null;
    target.status = null;
    target.currentPriceBox = null;
    target.currentPrice = null;
    target.currentPriceText = null;
    target.bondBox = null;
    target.floorBox = null;
    target.areaBox = null;
    target.villageBox = null;

    // Removing the listeners drops the anonymous listeners' hold on the activity, since each one
    // captures target.
    view7f09008e.setOnClickListener(null);
    view7f09008e = null;
    view7f090092.setOnClickListener(null);
    view7f090092 = null;
    view7f090095.setOnClickListener(null);
    view7f090095 = null;
  }
}
