/*
 * Binds LoginActivity's account and password fields and attaches three debouncing click listeners,
 * for register, forget and login. All three forward to the same onClick, which tells them apart by
 * view id. unbind clears the fields and detaches every listener.
 */
package com.welrabex.auction.work.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrabex.auction.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * These three fields keep the clickable views so unbind can remove their listeners; the names
   * stand as they are.
   */
  private View view7f090118;

  private View view7f090115;

  private View view7f090116;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // This one local is reused for each clickable view in turn.
    View view;
    // Required lookups throw if the id is absent or the view is not an EditText.
    target.account = Utils.findRequiredViewAsType(source, R.id.login_account, "field 'account'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.login_password, "field 'password'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_register, "method 'onClick'");
    view7f090118 = view;
    // ButterKnife's debouncing listener drops rapid repeated taps, so a double tap on login sends
    // a single request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_forget, "method 'onClick'");
    view7f090115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_login, "method 'onClick'");
    view7f090116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw.
    this.target = null;

    target.account = null;
    target.password = null;

    // Detaching the listeners stops these views from still calling into the activity after unbind.
    view7f090118.setOnClickListener(null);
    view7f090118 = null;
    view7f090115.setOnClickListener(null);
    view7f090115 = null;
    view7f090116.setOnClickListener(null);
    view7f090116 = null;
  }
}
