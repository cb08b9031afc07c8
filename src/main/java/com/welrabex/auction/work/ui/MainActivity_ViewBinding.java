/*
 * Wires MainActivity's views: finds the pager and the four tabs by id, casts each to its declared
 * type, and gives each tab a debouncing click listener that forwards to MainActivity.onClick. Each
 * tab view is also kept in a field of its own so unbind can detach its listener. unbind nulls the
 * activity's view fields and the listeners and works only once; a second call throws
 * IllegalStateException.
 */
package com.welrabex.auction.work.ui;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrabex.auction.R;

/**
 * Binds the pager and the four tabs of MainActivity, and sends tab clicks to its onClick.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  private View view7f0900f1;

  private View view7f0900f2;

  private View view7f0900f3;

  private View view7f0900f4;

  public MainActivity_ViewBinding(MainActivity target) {
    // Binds against the window's decor view, so the content layout must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.pager = Utils.findRequiredViewAsType(source, R.id.main_pager, "field 'pager'", ViewPager.class);
    // One lookup serves both the field and the click method; the message names both so a missing
    // id reports everything that needed it.
    view = Utils.findRequiredView(source, R.id.main_tab_home, "field 'tabHome' and method 'onClick'");
    target.tabHome = Utils.castView(view, R.id.main_tab_home, "field 'tabHome'", TextView.class);
    view7f0900f1 = view;
    // The debouncing listener ignores repeat clicks arriving before it re-enables itself on the
    // main thread, so a double tap switches the page only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tab_service, "field 'tabService' and method 'onClick'");
    target.tabService = Utils.castView(view, R.id.main_tab_service, "field 'tabService'", TextView.class);
    view7f0900f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tab_collection, "field 'tabCollection' and method 'onClick'");
    target.tabCollection = Utils.castView(view, R.id.main_tab_collection, "field 'tabCollection'", TextView.class);
    view7f0900f3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.main_tab_mine, "field 'tabMine' and method 'onClick'");
    target.tabMine = Utils.castView(view, R.id.main_tab_mine, "field 'tabMine'", TextView.class);
    view7f0900f4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target first makes a repeated unbind fail at once instead of running the cleanup
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.tabHome = null;
    target.tabService = null;
    target.tabCollection = null;
    target.tabMine = null;

    // Removing the listeners drops the anonymous classes' references to the activity held by the
    // tab views.
    view7f0900f1.setOnClickListener(null);
    view7f0900f1 = null;
    view7f0900f2.setOnClickListener(null);
    view7f0900f2 = null;
    view7f0900f3.setOnClickListener(null);
    view7f0900f3 = null;
    view7f0900f4.setOnClickListener(null);
    view7f0900f4 = null;
  }
}
