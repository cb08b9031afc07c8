/*
 * Binds ProfileActivity's avatar, name and mobile fields and routes clicks on four views to its
 * single onClick, which tells them apart by id. unbind clears the fields and the listeners. The
 * one-argument constructor binds against the activity window's decor view.
 */
package com.welrabex.auction.work.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrabex.auction.R;

public class ProfileActivity_ViewBinding implements Unbinder {
  private ProfileActivity target;

  /**
   * Each of these four fields holds one clicked view, kept only so unbind can detach its listener.
   */
  private View view2131296640;

  private View view2131296644;

  private View view2131296645;

  private View view2131296641;

  public ProfileActivity_ViewBinding(ProfileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProfileActivity_ViewBinding(final ProfileActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, so binding fails at
    // once.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.profile_avatar, "field 'avatar'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.profile_name, "field 'name'", EditText.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.profile_mobile, "field 'mobile'", TextView.class);
    // The avatar box, not the avatar image, receives the click that starts the permission request.
    view = Utils.findRequiredView(source, R.id.profile_avatar_box, "method 'onClick'");
    view2131296640 = view;
    // All four listeners call the same onClick and debounce rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The save button goes to saveUserInfo through onClick.
    view = Utils.findRequiredView(source, R.id.profile_save, "method 'onClick'");
    view2131296644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The switch button opens login through onClick.
    view = Utils.findRequiredView(source, R.id.profile_switch, "method 'onClick'");
    view2131296645 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The change button opens password change through onClick.
    view = Utils.findRequiredView(source, R.id.profile_change, "method 'onClick'");
    view2131296641 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProfileActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.name = null;
    target.mobile = null;

    // Listeners are detached before the references are dropped, so the views no longer call into
    // the activity.
    view2131296640.setOnClickListener(null);
    view2131296640 = null;
    view2131296644.setOnClickListener(null);
    view2131296644 = null;
    view2131296645.setOnClickListener(null);
    view2131296645 = null;
    view2131296641.setOnClickListener(null);
    view2131296641 = null;
  }
}
