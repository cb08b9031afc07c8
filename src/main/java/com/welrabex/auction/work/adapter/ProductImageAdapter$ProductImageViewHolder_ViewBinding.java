/*
 * Butter Knife binding for the product image cell: the constructor looks up the image, its control
 * text and the clickable box by id and stores them on the holder, and unbind clears them. Lookup
 * fails with an exception naming the field if an id is missing or the type does not match.
 */
package com.welrabex.auction.work.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrabex.auction.R;

public class ProductImageAdapter$ProductImageViewHolder_ViewBinding implements Unbinder {
  private ProductImageAdapter.ProductImageViewHolder target;

  public ProductImageAdapter$ProductImageViewHolder_ViewBinding(
      ProductImageAdapter.ProductImageViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.product_image_view, "field 'imageView'", ImageView.class);
    target.imageControl = Utils.findRequiredViewAsType(source, R.id.product_image_control, "field 'imageControl'", TextView.class);
    target.box = Utils.findRequiredView(source, R.id.product_image_box, "field 'box'");
  }

  @Override
  public void unbind() {
    ProductImageAdapter.ProductImageViewHolder target = this.target;
    // Only one unbind is allowed; target is null afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.imageControl = null;
    target.box = null;
  }
}
