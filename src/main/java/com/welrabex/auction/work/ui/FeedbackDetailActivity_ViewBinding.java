/*
 * Binds FeedbackDetailActivity's content and account TextViews from the window's decor view and
 * nulls them in unbind, which throws IllegalStateException if the bindings were already cleared.
 */
package com.welrabex.auction.work.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrabex.auction.R;

public class FeedbackDetailActivity_ViewBinding implements Unbinder {
  private FeedbackDetailActivity target;

  public FeedbackDetailActivity_ViewBinding(FeedbackDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FeedbackDetailActivity_ViewBinding(FeedbackDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not a TextView.
    target.content = Utils.findRequiredViewAsType(source, R.id.feedback_detail_content, "field 'content'", TextView.class);
    target.account = Utils.findRequiredViewAsType(source, R.id.feedback_detail_account, "field 'account'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedbackDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.account = null;
  }
}
