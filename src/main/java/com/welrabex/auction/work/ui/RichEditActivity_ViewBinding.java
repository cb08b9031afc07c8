/*
 * Finds RichEditActivity's three editor views by id and assigns them to its fields, and unbind
 * clears them again.
 */
package com.welrabex.auction.work.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrabex.auction.R;

import org.wordpress.aztec.AztecText;
import org.wordpress.aztec.source.SourceViewEditText;
import org.wordpress.aztec.toolbar.AztecToolbar;

public class RichEditActivity_ViewBinding implements Unbinder {
  private RichEditActivity target;

  /**
   * Searches from the window's decor view, so the views must be in the activity's content.
   */
  public RichEditActivity_ViewBinding(RichEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RichEditActivity_ViewBinding(RichEditActivity target, View source) {
    this.target = target;

    target.aztecToolbar = Utils.findRequiredViewAsType(source, R.id.formatting_toolbar, "field 'aztecToolbar'", AztecToolbar.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.source, "field 'editText'", SourceViewEditText.class);
    target.aztecText = Utils.findRequiredViewAsType(source, R.id.visual, "field 'aztecText'", AztecText.class);
  }

  /**
   * Throws if called twice, because the first call sets target to null.
   */
  @Override
  public void unbind() {
    RichEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aztecToolbar = null;
    target.editText = null;
    target.aztecText = null;
  }
}
