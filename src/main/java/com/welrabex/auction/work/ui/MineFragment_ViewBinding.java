/*
 * Wires MineFragment's views against the source view it is given: avatar and name are looked up
 * and cast, and the user box and five menu rows each get a debouncing listener that calls
 * MineFragment.onClick. The six clickable views are kept only so unbind can detach their
 * listeners; unbind also nulls avatar and name and throws IllegalStateException if run twice.
 */
package com.welrabex.auction.work.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrabex.auction.R;

/**
 * Binds the header of MineFragment and routes the header and the five rows to its onClick.
 */
public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  private View view7f090131;

  private View view7f090132;

  private View view7f090133;

  private View view7f090134;

  private View view7f090135;

  private View view7f090136;

  /**
   * Only the (target, source) form exists, since a fragment has no window; the caller passes the
   * fragment's own inflated root.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    target.avatar = Utils.findRequiredViewAsType(source, R.id.mine_avatar, "field 'avatar'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.mine_name, "field 'name'", TextView.class);
    // These rows bind only a method, so their views are stored solely for unbind; a missing id
    // throws with a message naming onClick.
    view = Utils.findRequiredView(source, R.id.mine_user_box, "method 'onClick'");
    view7f090131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_product, "method 'onClick'");
    view7f090132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_service, "method 'onClick'");
    view7f090133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_feedback, "method 'onClick'");
    view7f090134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_help, "method 'onClick'");
    view7f090135 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_about, "method 'onClick'");
    view7f090136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so any later use of them throws
    // NullPointerException.
    target.avatar = null;
    target.name = null;

    // Detaching each listener drops its reference to the fragment held by the row's view.
    view7f090131.setOnClickListener(null);
    view7f090131 = null;
    view7f090132.setOnClickListener(null);
    view7f090132 = null;
    view7f090133.setOnClickListener(null);
    view7f090133 = null;
    view7f090134.setOnClickListener(null);
    view7f090134 = null;
    view7f090135.setOnClickListener(null);
    view7f090135 = null;
    view7f090136.setOnClickListener(null);
    view7f090136 = null;
  }
}
