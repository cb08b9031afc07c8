package com.welrabex.auction.work.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrabex.auction.R;

/**
 * Binds ProductEditActivity's fields and sends clicks on the two times and the description to
 * onClick.
 */
public class ProductEditActivity_ViewBinding implements Unbinder {
  private ProductEditActivity target;

  private View view7f09017c;

  private View view7f090178;

  private View view7f090176;

  public ProductEditActivity_ViewBinding(ProductEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductEditActivity_ViewBinding(final ProductEditActivity target, View source) {
    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.product_edit_name, "field 'name'", EditText.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.product_edit_status, "field 'status'", RadioGroup.class);
    target.startingPrice = Utils.findRequiredViewAsType(source, R.id.product_edit_starting_price, "field 'startingPrice'", EditText.class);
    target.valuationPrice = Utils.findRequiredViewAsType(source, R.id.product_edit_valuation_price, "field 'valuationPrice'", EditText.class);
    target.currentPrice = Utils.findRequiredViewAsType(source, R.id.product_edit_current_price, "field 'currentPrice'", EditText.class);
    target.bond = Utils.findRequiredViewAsType(source, R.id.product_edit_bond, "field 'bond'", EditText.class);
    target.auctionTimes = Utils.findRequiredViewAsType(source, R.id.product_edit_auction_times, "field 'auctionTimes'", EditText.class);
    target.businessType = Utils.findRequiredViewAsType(source, R.id.product_edit_business_type, "field 'businessType'", EditText.class);
    target.floor = Utils.findRequiredViewAsType(source, R.id.product_edit_floor, "field 'floor'", EditText.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.product_edit_area, "field 'area'", EditText.class);
    target.village = Utils.findRequiredViewAsType(source, R.id.product_edit_village, "field 'village'", EditText.class);
    view = Utils.findRequiredView(source, R.id.product_edit_start_time, "field 'startTimeText' and method 'onClick'");
    target.startTimeText = Utils.castView(view, R.id.product_edit_start_time, "field 'startTimeText'", TextView.class);
    view7f09017c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.product_edit_end_time, "field 'endTimeText' and method 'onClick'");
    target.endTimeText = Utils.castView(view, R.id.product_edit_end_time, "field 'endTimeText'", TextView.class);
    view7f090178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imageList = Utils.findRequiredViewAsType(source, R.id.product_edit_images, "field 'imageList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.product_edit_describe, "field 'describe' and method 'onClick'");
    target.describe = Utils.castView(view, R.id.product_edit_describe, "field 'describe'", TextView.class);
    view7f090176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.status = null;
    target.startingPrice = null;
    target.valuationPrice = null;
    target.currentPrice = null;
    target.bond = null;
    target.auctionTimes = null;
    target.businessType = null;
    target.floor = null;
    target.area = null;
    target.village = null;
    target.startTimeText = null;
    target.endTimeText = null;
    target.imageList = null;
    target.describe = null;

    view7f09017c.setOnClickListener(null);
    view7f09017c = null;
    view7f090178.setOnClickListener(null);
    view7f090178 = null;
    view7f090176.setOnClickListener(null);
    view7f090176 = null;
  }
}
