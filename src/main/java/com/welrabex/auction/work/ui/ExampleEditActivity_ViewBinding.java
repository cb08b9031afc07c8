/*
 * Binds the single EditText of ExampleEditActivity and clears it again in unbind; unbind throws if
 * called a second time because the first call nulls target.
 */
package com.welrabex.auction.work.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrabex.auction.R;

public class ExampleEditActivity_ViewBinding implements Unbinder {
  private ExampleEditActivity target;

  public ExampleEditActivity_ViewBinding(ExampleEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExampleEditActivity_ViewBinding(ExampleEditActivity target, View source) {
    this.target = target;

    // Throws if example_content is absent or is not an EditText.
    target.exampleContent = Utils.findRequiredViewAsType(source, R.id.example_content, "field 'exampleContent'", EditText.class);
  }

  @Override
  public void unbind() {
    ExampleEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.exampleContent = null;
  }
}
