/*
 * Screen for one auction: initialize reads the id passed by start and loads the detail once. The
 * result fills the banner, status, prices, discount, optional fields and an HTML description, and
 * rows whose values are empty or zero are hidden. The loaded response is kept in detail, whose
 * collected flag decides whether the collect button adds or removes the auction. After either call
 * succeeds, the button and the local flag flip and a collect-refresh event is posted so collection
 * lists reload. Banner auto-play follows the activity's resume and pause.
 */
package com.welrabex.auction.work.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.geek.banner.Banner;
import com.geek.banner.loader.BannerEntry;
import com.geek.banner.loader.ImageLoader;
import com.welrabex.auction.R;
import com.welrabex.auction.base.main.BaseActivity;
import com.welrabex.auction.base.network.ApiException;
import com.welrabex.auction.base.util.ToastUtils;
import com.welrabex.auction.work.bean.AuctionDetailResponse;
import com.welrabex.auction.work.event.EventBean;
import com.welrabex.auction.work.event.EventCode;
import com.welrabex.auction.work.util.DigitUtils;
import com.welrabex.auction.work.util.TimeUtils;
import com.welrabex.auction.work.web.AuctionClient;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class DetailActivity extends BaseActivity {

    @BindView(R.id.detail_banner)
    Banner banner;

    @BindView(R.id.detail_status)
    TextView status;
    @BindView(R.id.detail_title)
    TextView title;
    @BindView(R.id.detail_time)
    TextView time;
    @BindView(R.id.detail_start_price)
    TextView priceStart;
    @BindView(R.id.detail_valuation_price)
    TextView priceValuation;
    @BindView(R.id.detail_sale)
    TextView sale;
    @BindView(R.id.detail_current_price_box)
    View currentPriceBox;
    @BindView(R.id.detail_current_price_text)
    TextView currentPriceText;
    @BindView(R.id.detail_current_price)
    TextView currentPrice;
    @BindView(R.id.detail_count)
    TextView count;
    @BindView(R.id.detail_type)
    TextView type;
    @BindView(R.id.detail_bond_box)
    View bondBox;
    @BindView(R.id.detail_bond)
    TextView bond;
    @BindView(R.id.detail_floor_box)
    View floorBox;
    @BindView(R.id.detail_floor)
    TextView floor;
    @BindView(R.id.detail_area_box)
    View areaBox;
    @BindView(R.id.detail_area)
    TextView area;
    @BindView(R.id.detail_village_box)
    View villageBox;
    @BindView(R.id.detail_village)
    TextView village;

    @BindView(R.id.detail_web)
    WebView web;

    @BindView(R.id.detail_collect_star)
    ImageView collectStar;
    @BindView(R.id.detail_collect_text)
    TextView collectText;

    /**
     * Null until the detail request succeeds, so collect taps are ignored before then; its
     * fabulous flag is kept in step with the button after each collect or cancel.
     */
    private AuctionDetailResponse detail;

    /**
     * Intent extra holding the auction id as a long.
     */
    private final static String KEY_ID = "key_id";

    public static void start(Context context, long id) {
        Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra(KEY_ID, id);
        context.startActivity(intent);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_detail;
    }

    @Override
    protected void initialize() {
        // A missing extra falls back to id 0, which is still requested.
        long id = getIntent().getLongExtra(KEY_ID, 0);
        getAuctionDetail(id);
    }

    @OnClick({R.id.detail_back, R.id.detail_contact, R.id.detail_collect})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.detail_back:
                finish();
                break;
            case R.id.detail_contact:
                // Only shows a toast; no consulting screen is opened.
                ToastUtils.showToast(this, "在线咨询");
                break;
            case R.id.detail_collect:
                if (detail == null) {
                    return;
                }

                // Fabulous true means already collected, which matches the cancel label set in
                // getAuctionDetail, so this tap removes the auction.
                if (detail.getFabulous()) {
                    cancelCollectAuction();
                } else {
                    collectAuction();
                }
                break;
        }
    }

    private void getAuctionDetail(long id) {
        // A failure only shows a toast and leaves every view as the layout defined it.
        addDisposable(AuctionClient.getInstance().getDetail(id).subscribe(detail -> {
            // Stored before the views are filled, so collect taps work once data has arrived.
            this.detail = detail;

            showBanner(detail.getPicture());

            // Status codes 1, 2 and 3 map to not started, in progress and ended; any other value
            // gets a no-status label.
            if (detail.getStatus() == 1) {
                status.setText("未开始");
            } else if (detail.getStatus() == 2) {
                status.setText("进行中");
            } else if (detail.getStatus() == 3) {
                status.setText("结束");
            } else {
                status.setText("无状态");
            }

            // On first load, the star and label reflect the server's collected flag.
            if (detail.getFabulous()) {
                collectStar.setImageResource(R.mipmap.detail_star_selected);
                collectText.setText("取消收藏");
            } else {
                collectStar.setImageResource(R.mipmap.detail_star_unselect);
                collectText.setText("加入收藏");
            }

            title.setText(detail.getName());

            String timeStr = TimeUtils.getStrByTime(detail.getStartTime()) + " 至 "
                    + TimeUtils.getStrByTime(detail.getEndTime());
            time.setText(timeStr);

            // Prices are shown in whole units of ten thousand, truncated toward zero: 1,234,567
            // becomes 123.
            int startPriceWan = (int) (detail.getStartingPrice() / 10000);
            priceStart.setText(startPriceWan + "万");

            int valuationPriceWan = (int) (detail.getValuationPrice() / 10000);
            priceValuation.setText(valuationPriceWan + "万");

            double saleDouble = 0;
            // A zero valuation is caught here so the ratio is never divided by zero; a zero result
            // also hides the label.
            if (detail.getValuationPrice() == 0) {
                saleDouble = 0;
            } else {
                // Discount in tenths, the usual 折 form: starting 600,000 over valuation 1,000,000
                // gives 6.0. The 10.0 keeps the division in floating point, and DigitUtils gets 1
                // as its second argument.
                saleDouble = DigitUtils.toDouble(detail.getStartingPrice() * 10.0 / detail.getValuationPrice(), 1);
            }
            sale.setText(saleDouble + "折");
            if (saleDouble == 0) {
                sale.setVisibility(View.GONE);
            } else {
                sale.setVisibility(View.VISIBLE);
            }

            int currentPriceWan = (int) (detail.getCurrentPrice() / 10000);
            // Status 2 labels the box as the current price and status 3 as the final price; other
            // states hide the box.
            if (detail.getStatus() == 2) {
                currentPriceBox.setVisibility(View.VISIBLE);
                currentPriceText.setText("当前价");
                currentPrice.setText(currentPriceWan + "万");
            } else if (detail.getStatus() == 3) {
                currentPriceBox.setVisibility(View.VISIBLE);
                currentPriceText.setText("成交价");
                currentPrice.setText(currentPriceWan + "万");
            } else {
                currentPriceBox.setVisibility(View.GONE);
            }

            // Empty auction times hide the count view.
            if (!TextUtils.isEmpty(detail.getAuctionTimes())) {
                count.setText(detail.getAuctionTimes());
            } else {
                count.setVisibility(View.GONE);
            }

            if (TextUtils.isEmpty(detail.getBusinessType())) {
                type.setVisibility(View.GONE);
            } else {
                type.setText(detail.getBusinessType());
            }

            // Integer division, so a bond under 10,000 gives 0 and hides its row: 25,000 shows 2万,
            // while 5,000 is hidden.
            int bondValue = detail.getBond() / 10000;
            bond.setText(bondValue + "万");
            if (bondValue == 0) {
                bondBox.setVisibility(View.GONE);
            } else {
                bondBox.setVisibility(View.VISIBLE);
            }

            // Floor, area and village each set their text first and then hide their row when the
            // value is empty.
            floor.setText(detail.getFloor());
            if (TextUtils.isEmpty(detail.getFloor())) {
                floorBox.setVisibility(View.GONE);
            } else {
                floorBox.setVisibility(View.VISIBLE);
            }

            area.setText(detail.getArea());
            if (TextUtils.isEmpty(detail.getArea())) {
                areaBox.setVisibility(View.GONE);
            } else {
                areaBox.setVisibility(View.VISIBLE);
            }

            village.setText(detail.getVillage());
            if (TextUtils.isEmpty(detail.getVillage())) {
                villageBox.setVisibility(View.GONE);
            } else {
                villageBox.setVisibility(View.VISIBLE);
            }

            // Renders the description HTML as UTF-8 with no base or history URL.
            web.loadDataWithBaseURL(null, detail.getAuctionDescribeHtml(), "text/html", "UTF-8", null);
        }, throwable -> {
            if (throwable instanceof ApiException) {
                ToastUtils.showToast(this, "获取详情失败：" + throwable.getMessage());
            } else {
                ToastUtils.showToast(this, "获取详情失败，请稍后重试");
            }
        }));
    }

    /**
     * Adds the auction to the collection. On success the star and label switch to the cancel
     * state, and the local flag is set so the next tap cancels.
     */
    private void collectAuction() {
        if (detail == null) {
            return;
        }

        addDisposable(AuctionClient.getInstance()
                .collectAuction(detail.getId())
                .subscribe(aBoolean -> {
                    ToastUtils.showToast(DetailActivity.this, "收藏成功");

                    collectStar.setImageResource(R.mipmap.detail_star_selected);
                    collectText.setText("取消收藏");
                    if (detail != null) {
                        detail.setFabulous(true);
                    }

                    // CollectionFragment listens for this what and code pair and reloads its list.
                    EventBus.getDefault().post(new EventBean(EventCode.WHAT_COLLECT,
                            EventCode.CODE_COLLECT_REFRESH));
                }, throwable -> {
                    if (throwable instanceof ApiException) {
                        ToastUtils.showToast(DetailActivity.this, "收藏失败：" + throwable.getMessage());
                    } else {
                        ToastUtils.showToast(DetailActivity.this, "收藏失败，请稍后重试");
                    }
                }));
    }

    /**
     * Mirror of collectAuction: removes the auction, switches back to the add state, clears the
     * flag and posts the same refresh event.
     */
    private void cancelCollectAuction() {
        if (detail == null) {
            return;
        }

        addDisposable(AuctionClient.getInstance()
                .cancelCollectAuction(detail.getId())
                .subscribe(aBoolean -> {
                    ToastUtils.showToast(DetailActivity.this, "取消收藏成功");

                    collectStar.setImageResource(R.mipmap.detail_star_unselect);
                    collectText.setText("加入收藏");
                    if (detail != null) {
                        detail.setFabulous(false);
                    }

                    EventBus.getDefault().post(new EventBean(EventCode.WHAT_COLLECT,
                            EventCode.CODE_COLLECT_REFRESH));
                }, throwable -> {
                    if (throwable instanceof ApiException) {
                        ToastUtils.showToast(DetailActivity.this, "取消收藏失败：" + throwable.getMessage());
                    } else {
                        ToastUtils.showToast(DetailActivity.this, "取消收藏失败，请稍后重试");
                    }
                }));
    }

    //轮播图显示
    private void showBanner(List<String> bannerList) {
        // Glide loads each page into its ImageView with the automatic disk-cache strategy; each
        // call replaces the loader.
        banner.setBannerLoader(new ImageLoader() {
            @Override
            public void loadView(Context context, BannerEntry item, int position, View view) {
                RequestOptions requestOptions = new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
                Glide.with(context)
                        .load(item.getBannerPath())
                        .apply(requestOptions)
                        .into((ImageView) view);
            }
        });

        // Wraps each path in a BannerEntry with no indicator text; fromIterable with no scheduler
        // runs synchronously, so blockingGet returns at once on the calling thread.
        List<BannerEntry<String>> bannerEntryList = Observable.fromIterable(bannerList)
                .map(new Function<String, BannerEntry<String>>() {
                    @Override
                    public BannerEntry<String> apply(String path) throws Exception {
                        return new BannerEntry<String>() {
                            @Override
                            public String getBannerPath() {
                                return path;
                            }

                            @Override
                            public String getIndicatorText() {
                                return null;
                            }
                        };
                    }
                }).toList().blockingGet();

        // Hands the entries to the banner in the order the response listed the paths.
        banner.loadImagePaths(bannerEntryList);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Auto-play starts here and stops in onPause, so the banner does not advance while the
        // screen is hidden.
        banner.startAutoPlay();
    }

    @Override
    protected void onPause() {
        super.onPause();

        banner.stopAutoPlay();
    }
}
