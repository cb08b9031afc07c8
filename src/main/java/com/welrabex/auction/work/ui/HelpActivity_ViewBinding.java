/*
 * Attaches a click listener to the create_feedback view that forwards to HelpActivity.onClick, and
 * removes it again on unbind.
 */
package com.welrabex.auction.work.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrabex.auction.R;

public class HelpActivity_ViewBinding implements Unbinder {
  private HelpActivity target;

  /**
   * Kept so unbind can detach the listener; the field name stands as it is.
   */
  private View view7f090081;

  public HelpActivity_ViewBinding(HelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HelpActivity_ViewBinding(final HelpActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.create_feedback, "method 'onClick'");
    view7f090081 = view;
    // ButterKnife's debouncing listener drops rapid repeated taps, so one burst opens one feedback
    // screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of touching a null view.
    target = null;

    view7f090081.setOnClickListener(null);
    view7f090081 = null;
  }
}
