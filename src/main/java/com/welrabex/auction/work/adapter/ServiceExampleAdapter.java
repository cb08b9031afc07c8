/*
 * Lists service examples as rows of text and reports taps on a row, with its item, to an optional
 * listener. The data is only replaced whole through put, which stores the given list by reference
 * and refreshes every row.
 */
package com.welrabex.auction.work.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welrabex.auction.R;
import com.welrabex.auction.work.bean.ServiceExampleResponse;

import java.util.List;

public class ServiceExampleAdapter extends RecyclerView.Adapter<ServiceExampleAdapter.ServiceExampleViewHolder> {

    private Context context;
    /**
     * Null until put; getItemCount then returns 0, so no row is bound.
     */
    private List<ServiceExampleResponse> list;
    private OnClickListener onClickListener;

    public ServiceExampleAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ServiceExampleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ServiceExampleViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.list_service_example, parent, false));
    }

    @Override
    public void onBindViewHolder(ServiceExampleViewHolder holder, final int position) {
        final ServiceExampleResponse item = list.get(position);

        holder.text.setText(item.getContent());
        // The listener captures the item and position of this bind; since every bind sets a fresh
        // one, a recycled row reports the item it currently shows.
        holder.box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap before setOnClickListener, or after it is given null, does nothing.
                if (onClickListener != null)
                    onClickListener.onClick(position, item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void put(List<ServiceExampleResponse> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public interface OnClickListener {
        void onClick(int position, ServiceExampleResponse item);
    }

    public static class ServiceExampleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.list_service_example_box)
        View box;
        @BindView(R.id.list_service_example_text)
        TextView text;

        public ServiceExampleViewHolder(View itemView) {
            super(itemView);
            // Fills box and text through the matching _ViewBinding class.
            ButterKnife.bind(this, itemView);
        }
    }
}
