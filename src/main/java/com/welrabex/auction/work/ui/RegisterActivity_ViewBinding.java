/*
 * Connects RegisterActivity's view fields to views found under a source view and routes clicks on
 * four views into the activity's onClick through debouncing listeners. Each clickable view is kept
 * in a field so that unbind can detach its listener and clear every reference it set.
 */
package com.welrabex.auction.work.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrabex.auction.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * These four fields hold the clickable views only so that unbind can remove their listeners
   * later.
   */
  private View view7f09018e;

  private View view7f090193;

  private View view7f090194;

  private View view7f090192;

  /**
   * Uses the window's decor view as the search root, so all bound views must be somewhere in the
   * activity's window.
   */
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The required lookups throw if an id is missing or has the wrong type, and the quoted
   * description appears in that error message.
   */
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mobile = Utils.findRequiredViewAsType(source, R.id.register_mobile, "field 'mobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_code_button, "field 'codeButton' and method 'onClick'");
    target.codeButton = Utils.castView(view, R.id.register_code_button, "field 'codeButton'", TextView.class);
    view7f09018e = view;
    // DebouncingOnClickListener ignores clicks that arrive too soon after an accepted one, so a
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.code = Utils.findRequiredViewAsType(source, R.id.register_code, "field 'code'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.register_password, "field 'password'", EditText.class);
    target.passwordVerify = Utils.findRequiredViewAsType(source, R.id.register_password_verify, "field 'passwordVerify'", EditText.class);
    target.agreementCheck = Utils.findRequiredViewAsType(source, R.id.register_agreement_check, "field 'agreementCheck'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.register_submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.register_submit, "field 'submit'", Button.class);
    view7f090193 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_user_agreement, "method 'onClick'");
    view7f090194 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_privacy_policy, "method 'onClick'");
    view7f090192 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the bindings, and is meant to be called once.
   */
  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call fails fast because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobile = null;
    target.codeButton = null;
    target.code = null;
    target.password = null;
    target.passwordVerify = null;
    target.agreementCheck = null;
    target.submit = null;

    // The listeners are removed as well, because each anonymous listener holds a reference to the
    // activity through target.
    view7f09018e.setOnClickListener(null);
    view7f09018e = null;
    view7f090193.setOnClickListener(null);
    view7f090193 = null;
    view7f090194.setOnClickListener(null);
    view7f090194 = null;
    view7f090192.setOnClickListener(null);
    view7f090192 = null;
  }
}
