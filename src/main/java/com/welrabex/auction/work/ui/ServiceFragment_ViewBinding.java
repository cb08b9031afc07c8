/*
 * Assigns ServiceFragment's two view fields from the fragment's root view, and unbind clears them.
 */
package com.welrabex.auction.work.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrabex.auction.R;

public class ServiceFragment_ViewBinding implements Unbinder {
  private ServiceFragment target;

  /**
   * Only this constructor exists, so the caller must supply the inflated root view to search.
   */
  public ServiceFragment_ViewBinding(ServiceFragment target, View source) {
    this.target = target;

    target.summaryText = Utils.findRequiredViewAsType(source, R.id.service_summary, "field 'summaryText'", TextView.class);
    target.exampleList = Utils.findRequiredViewAsType(source, R.id.service_list, "field 'exampleList'", RecyclerView.class);
  }

  /**
   * Throws if called twice, because the first call sets target to null.
   */
  @Override
  public void unbind() {
    ServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.summaryText = null;
    target.exampleList = null;
  }
}
