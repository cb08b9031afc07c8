/*
 * Connects AboutActivity to its layout: the constructor looks up the version text view and the two
 * clickable rows and routes both clicks to the activity's onClick, and unbind undoes each of these
 * links.
 */
package com.welrabex.auction.work.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrabex.auction.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View view2131296293;

  private View view2131296292;

  @UiThread
  public AboutActivity_ViewBinding(AboutActivity target) {
    // Uses the window's decor view as the root, so the activity's content must already be set for
    // the lookups to find their ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    target.version = Utils.findRequiredViewAsType(source, R.id.about_version, "field 'version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.about_user_box, "method 'onClick'");
    view2131296293 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before doClick forwards the tapped view
    // to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_privacy_box, "method 'onClick'");
    view2131296292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind throws, since the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.version = null;

    // Removing the listeners stops the views from keeping the activity reachable through these
    // anonymous classes.
    view2131296293.setOnClickListener(null);
    view2131296293 = null;
    view2131296292.setOnClickListener(null);
    view2131296292 = null;
  }
}
