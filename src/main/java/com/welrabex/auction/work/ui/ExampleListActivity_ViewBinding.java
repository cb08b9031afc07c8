/*
 * Binds ExampleListActivity's refresh layout and recycler view, and routes clicks on the create
 * button to its onClick through a debounced listener. The create view is kept in a field so unbind
 * can detach that listener. unbind clears all of these and throws if called again once target is
 * null.
 */
package com.welrabex.auction.work.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrabex.auction.R;

public class ExampleListActivity_ViewBinding implements Unbinder {
  private ExampleListActivity target;

  /**
   * Kept so unbind can remove the click listener from the create view.
   */
  private View view7f0900b2;

  public ExampleListActivity_ViewBinding(ExampleListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExampleListActivity_ViewBinding(final ExampleListActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.item_list, "field 'recyclerView'", RecyclerView.class);
    // The clicked view is passed on to onClick, so its id check matches example_create.
    view = Utils.findRequiredView(source, R.id.example_create, "method 'onClick'");
    view7f0900b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExampleListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;

    view7f0900b2.setOnClickListener(null);
    view7f0900b2 = null;
  }
}
