/*
 * Binds FeedbackCreateActivity's content EditText and attaches a debounced click listener to the
 * submit view that forwards to the activity's onClick. unbind nulls the field, removes the
 * listener so it no longer holds the activity, and throws if called a second time.
 */
package com.welrabex.auction.work.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrabex.auction.R;

public class FeedbackCreateActivity_ViewBinding implements Unbinder {
  private FeedbackCreateActivity target;

  /**
   * Submit view kept so unbind can detach its click listener.
   */
  private View view7f0900bb;

  public FeedbackCreateActivity_ViewBinding(FeedbackCreateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackCreateActivity_ViewBinding(final FeedbackCreateActivity target, View source) {
    this.target = target;

    View view;
    target.content = Utils.findRequiredViewAsType(source, R.id.feedback_content, "field 'content'", EditText.class);
    // The listener passes the clicked view on, so onClick's id check sees feedback_submit.
    view = Utils.findRequiredView(source, R.id.feedback_submit, "method 'onClick'");
    view7f0900bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackCreateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;

    view7f0900bb.setOnClickListener(null);
    view7f0900bb = null;
  }
}
