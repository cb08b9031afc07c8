/*
 * Binds PasswordChangeActivity's three EditText fields by id and gives the submit button a
 * debouncing listener that calls onClick. unbind nulls the fields, detaches the listener and
 * throws IllegalStateException if called a second time.
 */
package com.welrabex.auction.work.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrabex.auction.R;

/**
 * Binds the three password fields of PasswordChangeActivity and sends submit clicks to onClick.
 */
public class PasswordChangeActivity_ViewBinding implements Unbinder {
  private PasswordChangeActivity target;

  private View view7f090166;

  public PasswordChangeActivity_ViewBinding(PasswordChangeActivity target) {
    // Uses the window's decor view, so binding must happen after the content layout is set.
    this(target, target.getWindow().getDecorView());
  }

  public PasswordChangeActivity_ViewBinding(final PasswordChangeActivity target, View source) {
    this.target = target;

    View view;
    target.oldPassword = Utils.findRequiredViewAsType(source, R.id.password_change_old, "field 'oldPassword'", EditText.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.password_change_new, "field 'newPassword'", EditText.class);
    target.passwordVerify = Utils.findRequiredViewAsType(source, R.id.password_change_verify, "field 'passwordVerify'", EditText.class);
    // The submit button has no field on the activity; its view is kept here only so unbind can
    // remove the listener.
    view = Utils.findRequiredView(source, R.id.password_change_submit, "method 'onClick'");
    view7f090166 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PasswordChangeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPassword = null;
    target.newPassword = null;
    target.passwordVerify = null;

    view7f090166.setOnClickListener(null);
    view7f090166 = null;
  }
}
