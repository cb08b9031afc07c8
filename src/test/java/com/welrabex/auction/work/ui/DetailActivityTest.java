/*
 * Tests the detail screen opened by DetailActivity.start with an auction id. open creates an
 * auction on the server with one banner picture and a generated name, starts the detail from a
 * MainActivity, and waits until the title matches, so every later check sees loaded data. The
 * tests compare the joined texts of many rows with one expected string and check which boxes are
 * shown or hidden for given field values. They also toggle collect twice against the server's
 * fabulous flag, and check the contact toast and the back button.
 */
package com.welrabex.auction.work.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.geek.banner.Banner;
import com.welrabex.auction.AppTestCase;
import com.welrabex.auction.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

/** The detail screen's banner, rows, collect / cancel collect, contact and back; its status and price rules. */
public class DetailActivityTest extends AppTestCase {

    /**
     * Served by the server, so the banner's Glide request can be matched by this model URL.
     */
    private static final String PICTURE = SERVER.url() + "/files/banner-1.png";

    /**
     * One signed-in token both creates the auctions and collects them, so the collect state on
     * screen belongs to that user.
     */
    private final String token = signIn();
    private long id;

    /** Creates the auction on the server and opens its detail as a home row would. */
    private DetailActivity open(String json) {
        // The nanoTime name makes the title wait below match only this auction. json must carry on
        // the object after the name field and close it with its brace.
        String name = "detail" + System.nanoTime();
        id = call("/api/auction/edit", "{\"picture\":[\"" + PICTURE + "\"],\"name\":\"" + name + "\"," + json, token)
                .getAsJsonObject("data").get("id").getAsLong();
        // id is kept in the field because the collect checks query the detail API with it.
        DetailActivity.start(launch(new Intent(app(), MainActivity.class)), id);
        DetailActivity detail = next();
        waitFor(() -> text(detail, R.id.detail_title).equals(name));
        return detail;
    }

    private static String text(DetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    private static String texts(DetailActivity detail, int... ids) {
        StringBuilder all = new StringBuilder();
        for (int id : ids) {
            // The '|' after each text keeps empty texts visible in the joined string.
            all.append(text(detail, id)).append('|');
        }
        return all.toString();
    }

    private static int shown(DetailActivity detail, int id) {
        return detail.findViewById(id).getVisibility();
    }

    @Test
    public void showsTheAuctionAndCollectsAndCancels() {
        DetailActivity detail = open("\"status\":2,\"startingPrice\":800000,\"valuationPrice\":1000000,"
                + "\"currentPrice\":905000,\"bond\":50000,\"floor\":\"5层\",\"area\":\"89平\",\"village\":\"花园\","
                + "\"auctionTimes\":\"一拍\",\"businessType\":\"住宅\",\"startTime\":\"2024-05-01 10:00:00\","
                + "\"endTime\":\"2024-05-02 10:00:00\",\"auctionDescribeHtml\":\"<p>介绍 #1 100%</p>\"}");
        // Traced values: a starting price of 800000 shows 80万 and a valuation of 1000000 shows
        // 100万. 800000 / 1000000 × 10 gives 8.0折. A current price of 905000 shows 90万, so the 万
        // amount drops the remainder. The bond 50000 shows 5万, and the time row joins start and
        // end with 至.
        assertEquals("进行中|2024-05-01 10:00:00 至 2024-05-02 10:00:00|80万|100万|8.0折|当前价|90万|一拍|住宅|5万|5层|89平|花园|",
                texts(detail, R.id.detail_status, R.id.detail_time, R.id.detail_start_price,
                        R.id.detail_valuation_price, R.id.detail_sale, R.id.detail_current_price_text,
                        R.id.detail_current_price, R.id.detail_count, R.id.detail_type, R.id.detail_bond,
                        R.id.detail_floor, R.id.detail_area, R.id.detail_village));
        for (int id : new int[]{R.id.detail_sale, R.id.detail_current_price_box, R.id.detail_bond_box,
                R.id.detail_floor_box, R.id.detail_area_box, R.id.detail_village_box}) {
            assertEquals(View.VISIBLE, shown(detail, id));
        }
        Banner banner = detail.findViewById(R.id.detail_banner);
        assertEquals(1, banner.getAdapter().getCount());
        // The string form of the Glide target tag must name the picture URL as its model, which
        // shows the banner asked Glide for that image.
        assertTrue(String.valueOf(banner.getChildAt(0).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag))
                .contains("[model=" + PICTURE + ","));
        ShadowWebView.LoadDataWithBaseURL page = shadowOf((WebView) detail.findViewById(R.id.detail_web)).getLastLoadDataWithBaseURL();
        // The HTML description reaches loadDataWithBaseURL unchanged, # and % included, with UTF-8
        // encoding.
        assertEquals("<p>介绍 #1 100%</p> UTF-8", page.data + " " + page.encoding);

        String path = "/api/auction/detail?id=" + id;
        // The first click collects and the second cancels. After each, the button text and the
        // server's fabulous flag must agree.
        for (boolean collected : new boolean[]{true, false}) {
            detail.findViewById(R.id.detail_collect).performClick();
            waitFor(() -> text(detail, R.id.detail_collect_text).equals(collected ? "取消收藏" : "加入收藏"));
            assertEquals(collected, call(path, null, token).getAsJsonObject("data").get("fabulous").getAsBoolean());
        }

        detail.findViewById(R.id.detail_contact).performClick();
        // The contact button is checked only by this toast.
        waitForToast("在线咨询");
        detail.findViewById(R.id.detail_back).performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void statusLabelsPriceRowAndHiddenRows() {
        // A valuation of 0 hides the discount. A bond of 9999, under 10000, hides the bond box.
        // Missing floor, area, village, count and type hide their boxes or rows.
        DetailActivity detail = open("\"status\":1,\"startingPrice\":5000,\"valuationPrice\":0,\"bond\":9999}");
        assertEquals("未开始", text(detail, R.id.detail_status));
        for (int id : new int[]{R.id.detail_sale, R.id.detail_current_price_box, R.id.detail_bond_box,
                R.id.detail_floor_box, R.id.detail_area_box, R.id.detail_village_box, R.id.detail_count,
                R.id.detail_type}) {
            assertEquals(View.GONE, shown(detail, id));
        }
        // Status 3 relabels the price row as 成交价 and shows it. 1234567 shows as 123万, again with
        // the remainder dropped.
        detail = open("\"status\":3,\"currentPrice\":1234567}");
        assertEquals("结束|成交价|123万|", texts(detail, R.id.detail_status, R.id.detail_current_price_text,
                R.id.detail_current_price));
        assertEquals(View.VISIBLE, shown(detail, R.id.detail_current_price_box));
        // Status 0 gets the label 无状态, and the price box stays hidden.
        detail = open("\"status\":0}");
        assertEquals("无状态", text(detail, R.id.detail_status));
        assertEquals(View.GONE, shown(detail, R.id.detail_current_price_box));
    }
}
