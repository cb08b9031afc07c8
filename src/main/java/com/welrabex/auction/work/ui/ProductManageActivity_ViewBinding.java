/*
 * Binds ProductManageActivity's refresh layout and list fields and routes clicks on the create
 * button to its onClick. unbind undoes all of it. The one-argument constructor binds against the
 * activity window's decor view.
 */
package com.welrabex.auction.work.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrabex.auction.R;

public class ProductManageActivity_ViewBinding implements Unbinder {
  private ProductManageActivity target;

  /**
   * Holds the create button so unbind can remove its click listener.
   */
  private View view2131296621;

  public ProductManageActivity_ViewBinding(ProductManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductManageActivity_ViewBinding(final ProductManageActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is absent or of another type, so a layout without these ids fails at bind
    // time.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.item_list, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.product_create, "method 'onClick'");
    view2131296621 = view;
    // The debouncing listener drops rapid repeated clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductManageActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;

    view2131296621.setOnClickListener(null);
    view2131296621 = null;
  }
}
