/*
 * Tests the home tab against the server. open adds a nameless auction and waits for it to head the
 * first page. search types into the search box and fires the keyboard search action. Each test
 * names its auctions with a per-instance key, so searches select only them. The tests cover banner
 * images against /api/banner/list, a first page of ten with more loaded on scroll until none are
 * left, the row texts and hidden parts that follow from an auction's fields, asking again for a
 * page that failed, and clearing an image when a row is reused for an auction without pictures.
 */
package com.welrabex.auction.work.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.geek.banner.Banner;
import com.welrabex.auction.AppTestCase;
import com.welrabex.auction.R;

import org.junit.Test;

/** Banner, search, paging (again after a one-page search or a failed page) and row click on the home tab; the row rules of HomeListAdapter. */
public class HomeFragmentTest extends AppTestCase {

    /**
     * Unique per test instance, so searching for it finds only this test's auctions.
     */
    private final String key = "home" + System.nanoTime();
    private final String token = register(newPhone());
    private MainActivity main;

    private void create(String json) {
        // json completes the object from the name value on, so "null}" gives a nameless auction.
        call("/api/auction/edit", "{\"picture\":[],\"name\":" + json, token);
    }

    /** Opens home and waits for its first page (a nameless newest auction first). */
    private RecyclerView open() {
        create("null}");
        main = launch(new Intent(app(), MainActivity.class));
        RecyclerView list = ((View) main.findViewById(R.id.home_banner).getParent()).findViewById(R.id.item_list);
        // The nameless auction, created last, shows first with an empty title, which marks the
        // first page as loaded after it was created.
        waitFor(() -> list.getChildCount() > 0 && text(list, 0, R.id.item_title).isEmpty());
        return list;
    }

    /** Searches the text from the keyboard and waits for its rows. */
    private void search(RecyclerView list, String text, int rows) {
        EditText edit = main.findViewById(R.id.search_content);
        edit.setText(text);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The row count together with a first title starting with the searched text tells the new
        // result apart from the list shown before.
        waitFor(() -> list.getAdapter().getItemCount() == rows && text(list, 0, R.id.item_title).startsWith(text));
    }

    private View row(RecyclerView list, int i) {
        list.scrollToPosition(i);
        idle();
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private String text(RecyclerView list, int i, int id) {
        return ((TextView) row(list, i).findViewById(id)).getText().toString();
    }

    @Test
    public void bannerSearchLoadMoreUntilLastPageAndRowOpensDetail() {
        for (int i = 0; i < 12; i++) {
            create("\"" + key + i + "\"}");
        }
        RecyclerView list = open();
        // key + 11 matches one of the twelve. key matches all twelve but shows only the first page
        // of ten.
        search(list, key + 11, 1);
        search(list, key, 10);
        Banner banner = main.findViewById(R.id.home_banner);
        StringBuilder loaded = new StringBuilder();
        for (int i = 0; i < banner.getChildCount(); i++) {
            loaded.append(banner.getChildAt(i).getTag(com.bumptech.glide.R.id.glide_custom_view_target_tag));
        }
        int pages = 0;
        for (JsonElement entry : call("/api/banner/list", null, null).getAsJsonArray("data")) {
            // Each banner picture from the server must appear as a Glide model among the tags of
            // the banner's children, and the adapter count must equal the number of entries.
            assertTrue(loaded.toString().contains("[model=" + entry.getAsJsonObject().get("picture").getAsString() + ","));
            pages++;
        }
        assertEquals(pages, banner.getAdapter().getCount());

        list.scrollBy(0, 100000);
        // Scrolling to the end loads the other two, 12 in all.
        waitFor(() -> list.getAdapter().getItemCount() == 12);
        // Ten more matching auctions are added after the search reached its last page. Scrolling
        // again must not fetch them, so the count below stays at 12.
        for (int i = 0; i < 10; i++) {
            create("\"" + key + "more\"}");
        }
        list.scrollBy(0, 100000);
        // Position 11 is the oldest match, key + 0, so the detail must show that name.
        row(list, 11).performClick();
        DetailActivity detail = next();
        waitFor(() -> ((TextView) detail.findViewById(R.id.detail_title)).getText().toString().equals(key + 0));
        assertEquals(12, list.getAdapter().getItemCount());
    }

    @Test
    public void rowsShowPricesInWanDiscountAddressAndHideEmptyParts() {
        create("\"" + key + "a\",\"startingPrice\":125000,\"valuationPrice\":169999,\"area\":\"朝阳\",\"floor\":\"\","
                + "\"village\":\"花园\",\"auctionTimes\":\"一拍\",\"businessType\":\"住宅\",\"startTime\":\"2024-05-01 10:30:00\"}");
        create("\"" + key + "b\",\"startingPrice\":5000,\"valuationPrice\":0}");
        RecyclerView list = open();
        search(list, key, 2);
        String[] shown = {text(list, 1, R.id.item_start_price), text(list, 1, R.id.item_around_price),
                text(list, 1, R.id.item_sale), text(list, 1, R.id.item_address), text(list, 1, R.id.item_count),
                text(list, 1, R.id.item_type), text(list, 1, R.id.item_time)};
        // Traced: 125000 shows 12万 and 169999 shows 16万, so the 万 amount drops the remainder.
        // 125000 / 169999 × 10 is about 7.35 and shows as 7.3折. The address joins area and village
        // with " | " and skips the empty floor. The start time loses its seconds after the 起拍时间
        // label.
        assertEquals("12万 16万 7.3折 朝阳 | 花园 一拍 住宅 起拍时间 2024-05-01 10:30", String.join(" ", shown));
        // Row 1 is auction a and row 0 is b, which was created later. b's valuation of 0 and its
        // missing count and type hide these four parts.
        for (int id : new int[]{R.id.item_around_price_box, R.id.item_sale, R.id.item_count, R.id.item_type}) {
            assertEquals(View.VISIBLE, row(list, 1).findViewById(id).getVisibility());
            assertEquals(View.GONE, row(list, 0).findViewById(id).getVisibility());
        }
        // 5000 shows 0万. With no address fields and no start time, the address is empty and the
        // time row keeps only its label.
        assertEquals("0万|起拍时间 ", text(list, 0, R.id.item_start_price) + text(list, 0, R.id.item_address)
                + "|" + text(list, 0, R.id.item_time));
    }

    @Test
    public void loadMoreAfterAFailedPageAsksForThatPageAgain() throws Exception {
        for (int i = 0; i < 12; i++) {
            create("\"" + key + i + "\"}");
        }
        RecyclerView list = open();
        search(list, key, 10);
        // loadMoreOffline makes one page request fail. The loadMore after it must ask for that
        // same page, so all twelve rows arrive.
        loadMoreOffline(list);
        loadMore(list);
        waitFor(() -> list.getAdapter().getItemCount() == 12);
    }

    @Test
    public void rowWithoutPicturesDropsThePictureOfTheRowBefore() {
        // One auction has a picture served by the server and one has none. Each search below shows
        // just one of them in row 0.
        create("\"" + key + "p\",\"picture\":[\"" + SERVER.url() + "/files/banner-1.png\"]}");
        create("\"" + key + "n\"}");
        RecyclerView list = open();
        search(list, key + "p", 1);
        ImageView image = row(list, 0).findViewById(R.id.item_image);
        waitFor(() -> image.getDrawable() != null);
        search(list, key + "n", 1);
        // The same ImageView is reused for the second auction, and its drawable must be cleared
        // rather than keep the first auction's picture.
        assertEquals(image, row(list, 0).findViewById(R.id.item_image));
        assertNull(image.getDrawable());
    }
}
