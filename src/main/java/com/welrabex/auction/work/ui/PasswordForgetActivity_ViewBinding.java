package com.welrabex.auction.work.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrabex.auction.R;

/**
 * Binds PasswordForgetActivity's fields and sends the code button and submit clicks to onClick.
 */
public class PasswordForgetActivity_ViewBinding implements Unbinder {
  private PasswordForgetActivity target;

  private View view7f090171;

  private View view7f090175;

  public PasswordForgetActivity_ViewBinding(PasswordForgetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PasswordForgetActivity_ViewBinding(final PasswordForgetActivity target, View source) {
    this.target = target;

    View view;
    target.mobile = Utils.findRequiredViewAsType(source, R.id.password_forget_mobile, "field 'mobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.password_forget_code_button, "field 'codeButton' and method 'onClick'");
    target.codeButton = Utils.castView(view, R.id.password_forget_code_button, "field 'codeButton'", TextView.class);
    view7f090171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.code = Utils.findRequiredViewAsType(source, R.id.password_forget_code, "field 'code'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password_forget_password, "field 'password'", EditText.class);
    target.passwordVerify = Utils.findRequiredViewAsType(source, R.id.password_forget_password_verify, "field 'passwordVerify'", EditText.class);
    view = Utils.findRequiredView(source, R.id.password_forget_submit, "method 'onClick'");
    view7f090175 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PasswordForgetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobile = null;
    target.codeButton = null;
    target.code = null;
    target.password = null;
    target.passwordVerify = null;

    view7f090171.setOnClickListener(null);
    view7f090171 = null;
    view7f090175.setOnClickListener(null);
    view7f090175 = null;
  }
}
