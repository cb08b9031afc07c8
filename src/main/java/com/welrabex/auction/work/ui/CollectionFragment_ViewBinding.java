/*
 * Wires CollectionFragment's four view fields to the views found by id under the given root and
 * nulls them again on unbind; no listeners are attached here.
 */
package com.welrabex.auction.work.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrabex.auction.R;

public class CollectionFragment_ViewBinding implements Unbinder {
  private CollectionFragment target;

  /**
   * Each lookup throws if the id is missing, and the typed lookups also throw if the view has a
   * different class.
   */
  @UiThread
  public CollectionFragment_ViewBinding(CollectionFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.item_list, "field 'recyclerView'", RecyclerView.class);
    target.loginCover = Utils.findRequiredView(source, R.id.collection_login_cover, "field 'loginCover'");
    target.emptyCover = Utils.findRequiredView(source, R.id.collection_empty_cover, "field 'emptyCover'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionFragment target = this.target;
    // Unbinding twice throws; clearing the fields lets the fragment drop its views once its view
    // is destroyed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.loginCover = null;
    target.emptyCover = null;
  }
}
