/*
 * Looks up HomeFragment's search box, banner, refresh layout and list inside a given root view,
 * and nulls the fields on unbind. It has no window-based constructor; the root view must always be
 * supplied.
 */
package com.welrabex.auction.work.ui;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.geek.banner.Banner;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.welrabex.auction.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    this.target = target;

    // Each required lookup throws if its id is absent or the view is of another type.
    target.searchEdit = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'searchEdit'", EditText.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.home_banner, "field 'banner'", Banner.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.item_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // The target is cleared first, so unbind works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to these views.
    target.searchEdit = null;
    target.banner = null;
    target.refreshLayout = null;
    target.recyclerView = null;
  }
}
