/*
 * Lists auction items in a RecyclerView, turning each item's prices, address parts, discount,
 * counts, type and start time into row text and hiding parts with nothing to show. Taps on a row
 * and on its optional menu button go to two separate listeners, which look up the row's current
 * position so they stay right after remove. put replaces the backing list by reference, add
 * appends to it, and remove deletes one entry with an item animation.
 */
package com.welrabex.auction.work.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.welrabex.auction.R;
import com.welrabex.auction.base.util.ImageUtils;
import com.welrabex.auction.work.bean.AuctionListResponse;
import com.welrabex.auction.work.util.DigitUtils;
import com.welrabex.auction.work.util.TimeUtils;

import java.util.List;

public class HomeListAdapter extends RecyclerView.Adapter<HomeListAdapter.HomeListViewHolder> {

    private Context context;
    private List<AuctionListResponse.Item> list;
    private OnClickListener onClickListener;
    /**
     * Text for the menu button; the one-argument constructor sets a default label, the
     * two-argument one overrides it.
     */
    private String menuContent;

    public HomeListAdapter(Context context) {
        this.context = context;
        this.menuContent = "取消收藏";
    }

    public HomeListAdapter(Context context, String menuContent) {
        this(context);
        this.menuContent = menuContent;
    }

    /**
     * Read during binding, so a change affects rows only once they are bound again.
     */
    private boolean isShowMenu;
    private OnMenuListener onMenuListener;

    public void setShowMenu(boolean showMenu) {
        isShowMenu = showMenu;
    }

    @Override
    public HomeListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeListViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.list_home_item, parent, false));
    }

    @Override
    public void onBindViewHolder(HomeListViewHolder holder, final int position) {
        final AuctionListResponse.Item item = list.get(position);


        holder.menuButton.setText(menuContent);
        // Only the first picture is shown. With none, the row's earlier picture is cleared.
        if (item.getPicture() != null && item.getPicture().size() > 0)
            ImageUtils.show(context, item.getPicture().get(0), holder.image);
        else
            Glide.with(context).clear(holder.image);
        holder.title.setText(item.getName());
        // Amounts are divided by 10000 and truncated, so 1234567 shows as 123 followed by the
        // suffix.
        int startPriceWan = (int) (item.getStartingPrice() / 10000D);
        holder.priceStart.setText(startPriceWan + "万");
        int aroundPriceWan = (int) (item.getValuationPrice() / 10000D);
        holder.priceAround.setText(aroundPriceWan + "万");
        // The valuation block is hidden whenever the truncated value is 0, for example a valuation
        // of 9999.
        if (aroundPriceWan == 0) {
            holder.aroundPriceBox.setVisibility(View.GONE);
        } else {
            holder.aroundPriceBox.setVisibility(View.VISIBLE);
        }

        // Joins the non-empty area, floor and village with " | "; each part adds a trailing
        // separator that is cut off below.
        StringBuilder address = new StringBuilder();
        if (!TextUtils.isEmpty(item.getArea())) {
            address.append(item.getArea());
            address.append(" | ");
        }
        if (!TextUtils.isEmpty(item.getFloor())) {
            address.append(item.getFloor());
            address.append(" | ");
        }
        if (!TextUtils.isEmpty(item.getVillage())) {
            address.append(item.getVillage());
            address.append(" | ");
        }
        String addr = address.toString();
        if (!TextUtils.isEmpty(addr)) {
            // Drops the last 3 characters, the length of one " | "; with area A and village V
            // only, "A | V | " becomes "A | V".
            addr = addr.substring(0, addr.length() - 3);
        }
        holder.address.setText(addr);

        double sale =
                item.getValuationPrice() == 0d ? 0d : DigitUtils.toDouble(item.getStartingPrice() * 10D / item.getValuationPrice(), 1);
        holder.sale.setText(sale + "折");
        // 0 covers both a zero valuation and a zero start price, and hides the badge.
        if (sale == 0) {
            holder.sale.setVisibility(View.GONE);
        } else {
            holder.sale.setVisibility(View.VISIBLE);
        }
        // Empty or null values hide the view, and the text is reset so the recycled row carries no
        // previous value.
        if (TextUtils.isEmpty(item.getAuctionTimes())) {
            holder.count.setText("");
            holder.count.setVisibility(View.GONE);
        } else {
            holder.count.setText(item.getAuctionTimes());
            holder.count.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(item.getBusinessType())) {
            holder.type.setText("");
            holder.type.setVisibility(View.GONE);
        } else {
            holder.type.setText(item.getBusinessType());
            holder.type.setVisibility(View.VISIBLE);
        }
        // Keeps the first 16 characters of the formatted time, so getStrByTime must return at
        // least that many or substring throws.
        String startTime = item.getStartTime() == null ? "" : TimeUtils.getStrByTime(item.getStartTime()).substring(0, 16);
        holder.time.setText("起拍时间 " + startTime);

        holder.box.setOnClickListener(view -> {
            // Bound position goes stale after remove(), so read the current one
            int current = holder.getAdapterPosition();
            if (onClickListener != null && current != RecyclerView.NO_POSITION)
                onClickListener.onClick(current, list.get(current));
        });

        if (isShowMenu) {
            holder.menuButton.setVisibility(View.VISIBLE);
            // Same current-position lookup as the row click, for the same reason.
            holder.menuButton.setOnClickListener(view -> {
                int current = holder.getAdapterPosition();
                if (onMenuListener != null && current != RecyclerView.NO_POSITION)
                    onMenuListener.onMenuClick(current, list.get(current));
            });
        } else {
            holder.menuButton.setVisibility(View.GONE);
            // Clearing the listener keeps a recycled row that showed the menu earlier from still
            // reacting to taps.
            holder.menuButton.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setOnMenuListener(OnMenuListener onMenuListener) {
        this.onMenuListener = onMenuListener;
    }

    public void add(List<AuctionListResponse.Item> list) {
        // Needs put to have run first; it appends into the caller's list object and redraws every
        // row.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void put(List<AuctionListResponse.Item> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * notifyItemRemoved rebinds no other row, so the remaining rows keep their old bound position,
     * which is why the click handlers use getAdapterPosition. An out-of-range position throws from
     * List.remove.
     */
    public void remove(int position) {
        list.remove(position);
        notifyItemRemoved(position);
    }

    public interface OnClickListener {
        void onClick(int position, AuctionListResponse.Item item);
    }

    public interface OnMenuListener {
        void onMenuClick(int position, AuctionListResponse.Item item);
    }

    public static class HomeListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_collect_cancel)
        TextView menuButton;
        @BindView(R.id.item_box)
        ViewGroup box;
        @BindView(R.id.item_image)
        ImageView image;
        @BindView(R.id.item_title)
        TextView title;
        @BindView(R.id.item_start_price)
        TextView priceStart;
        @BindView(R.id.item_around_price)
        TextView priceAround;
        @BindView(R.id.item_address)
        TextView address;
        @BindView(R.id.item_sale)
        TextView sale;
        @BindView(R.id.item_count)
        TextView count;
        @BindView(R.id.item_type)
        TextView type;
        @BindView(R.id.item_time)
        TextView time;
        @BindView(R.id.item_around_price_box)
        View aroundPriceBox;

        public HomeListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
