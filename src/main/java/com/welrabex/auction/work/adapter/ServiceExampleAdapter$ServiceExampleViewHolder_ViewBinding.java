/*
 * Butter Knife binding for a service example row: the constructor finds the clickable box and its
 * text view by id and puts them on the holder, and unbind clears both fields. Missing ids fail
 * with an exception naming the field.
 */
package com.welrabex.auction.work.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrabex.auction.R;

public class ServiceExampleAdapter$ServiceExampleViewHolder_ViewBinding implements Unbinder {
  private ServiceExampleAdapter.ServiceExampleViewHolder target;

  public ServiceExampleAdapter$ServiceExampleViewHolder_ViewBinding(
      ServiceExampleAdapter.ServiceExampleViewHolder target, View source) {
    this.target = target;

    target.box = Utils.findRequiredView(source, R.id.list_service_example_box, "field 'box'");
    target.text = Utils.findRequiredViewAsType(source, R.id.list_service_example_text, "field 'text'", TextView.class);
  }

  @Override
  public void unbind() {
    ServiceExampleAdapter.ServiceExampleViewHolder target = this.target;
    // A repeated unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.box = null;
    target.text = null;
  }
}
