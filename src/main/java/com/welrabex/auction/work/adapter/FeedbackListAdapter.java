/*
 * Shows feedback items in a RecyclerView, one inflated row per item with the account and content
 * text, and reports taps on a row to an optional listener. The list is held by reference: put
 * replaces it, add appends to it, and each ends with a full refresh.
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
import com.welrabex.auction.work.bean.FeedbackListResponse;

import java.util.List;

public class FeedbackListAdapter extends RecyclerView.Adapter<FeedbackListAdapter.FeedbackListViewHolder> {

    private Context context;
    /**
     * Null until put is called; getItemCount then reports 0, while add needs put to have run
     * first.
     */
    private List<FeedbackListResponse.Item> list;
    private OnClickListener onClickListener;

    public FeedbackListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public FeedbackListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FeedbackListViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.list_feedback_item, parent, false));
    }

    @Override
    public void onBindViewHolder(FeedbackListViewHolder holder, final int position) {
        final FeedbackListResponse.Item item = list.get(position);

        holder.account.setText(item.getAccount());
        holder.content.setText(item.getContent());

        // A new listener is set on every bind, so a recycled row never keeps the callback of the
        // item it showed before.
        holder.box.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null)
                    onClickListener.onClick(position, list.get(position));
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

    public void add(List<FeedbackListResponse.Item> list) {
        // Appends into the same list object last given to put, so the caller's list grows too.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void put(List<FeedbackListResponse.Item> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public interface OnClickListener {
        void onClick(int position, FeedbackListResponse.Item item);
    }

    public static class FeedbackListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.feedback_box)
        View box;
        @BindView(R.id.feedback_account)
        TextView account;
        @BindView(R.id.feedback_content)
        TextView content;

        public FeedbackListViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching _ViewBinding class; a missing id in
            // the row layout fails here.
            ButterKnife.bind(this, itemView);
        }
    }
}
