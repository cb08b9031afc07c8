/*
 * Butter Knife binding for a feedback row holder: the constructor looks up each view by id in the
 * row and stores it in the holder's fields, and unbind clears them again. ButterKnife.bind finds
 * this class from the holder's class name plus _ViewBinding.
 */
package com.welrabex.auction.work.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrabex.auction.R;

public class FeedbackListAdapter$FeedbackListViewHolder_ViewBinding implements Unbinder {
  private FeedbackListAdapter.FeedbackListViewHolder target;

  public FeedbackListAdapter$FeedbackListViewHolder_ViewBinding(
      FeedbackListAdapter.FeedbackListViewHolder target, View source) {
    this.target = target;

    target.account = Utils.findRequiredViewAsType(source, R.id.feedback_account, "field 'account'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.feedback_content, "field 'content'", TextView.class);
    target.box = Utils.findRequiredView(source, R.id.feedback_box, "field 'box'");
  }

  @Override
  public void unbind() {
    FeedbackListAdapter.FeedbackListViewHolder target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.account = null;
    target.content = null;
    target.box = null;
  }
}
