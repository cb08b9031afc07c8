/*
 * Shows editable image paths followed by one extra trailing cell: image cells offer delete, and
 * the trailing cell forwards taps to an OnAddListener. New paths are inserted at the front, so the
 * add cell stays last. getData hands out the live list that add and delete change.
 */
package com.welrabex.auction.work.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welrabex.auction.R;
import com.welrabex.auction.base.util.ImageUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductImageAdapter extends RecyclerView.Adapter<ProductImageAdapter.ProductImageViewHolder> {

    private Context context;
    /**
     * Created lazily by getData and add; put may also set it to a caller's list or to null.
     */
    private List<String> data;
    private OnAddListener onAddListener;

    public ProductImageAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ProductImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ProductImageViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.list_product_image, parent, false));
    }

    @Override
    public void onBindViewHolder(ProductImageViewHolder holder, final int position) {
        // The last cell is the "add" button, the rest show images
        if (position == getItemCount() - 1) {
            ImageUtils.show(context, R.mipmap.product_edit_image, holder.imageView);
            holder.imageControl.setText("添加");
            holder.imageControl.setTextColor(Color.parseColor("#000000"));
            // Drops a delete handler left by a recycled image cell, which would otherwise remove a
            // path when this control is tapped.
            holder.imageControl.setOnClickListener(null);
            holder.box.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onAddListener != null)
                        onAddListener.onAdd();
                }
            });
        } else {
            ImageUtils.show(context, data.get(position), holder.imageView);
            holder.imageControl.setText("删除");
            holder.imageControl.setTextColor(Color.parseColor("#007AFF"));
            holder.imageControl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Bound position goes stale after inserts/removals, so read the current one
                    delete(holder.getAdapterPosition());
                }
            });
            // Likewise removes an add handler that a recycled add cell may have set on the box.
            holder.box.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // At least 1, so an empty or null list still shows the add cell.
        return (data == null ? 0 : data.size()) + 1;
    }

    public void setOnAddListener(OnAddListener onAddListener) {
        this.onAddListener = onAddListener;
    }

    /**
     * Returns the live list; changes made through it are not shown until the adapter is notified.
     */
    public List<String> getData() {
        if (data == null)
            data = new ArrayList<>();
        return data;
    }

    public void add(String path) {
        if (data == null)
            data = new ArrayList<>();
        data.add(0, path);
        // Only the new cell is animated in; the add cell remains last because it is keyed off the
        // count.
        notifyItemInserted(0);
    }

    public void put(List<String> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public void delete(int position) {
        if (data == null) return;
        // Rejects out-of-range positions, including RecyclerView.NO_POSITION (-1) from a cell no
        // longer in the adapter, and the add cell's index, which equals data.size().
        if (position < 0 || position >= data.size()) return;
        data.remove(position);
        notifyItemRemoved(position);
    }

    public interface OnAddListener {
        void onAdd();
    }

    public static class ProductImageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.product_image_view)
        ImageView imageView;
        @BindView(R.id.product_image_control)
        TextView imageControl;
        @BindView(R.id.product_image_box)
        View box;

        public ProductImageViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
