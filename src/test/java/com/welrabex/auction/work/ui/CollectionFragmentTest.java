/*
 * Tests the collection tab against the server. Each test creates auctions under one owner account,
 * collects them with a signed-in token through the API, and then drives MainActivity's collection
 * tab. The tests cover a first page of ten that grows to eleven on scroll, cancelling through the
 * confirm dialog as rows move up, the login and empty covers, reloading after login and after
 * collecting on the detail screen, and paging on after a refresh that follows a failed load.
 * openTab must run before row, because row reads the list field that openTab sets.
 */
package com.welrabex.auction.work.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.google.gson.JsonArray;
import com.welrabex.auction.AppTestCase;
import com.welrabex.auction.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The collection tab's covers, paging (again after the last page or a failed page), cancel after confirm and reloads; row positions after a remove. */
public class CollectionFragmentTest extends AppTestCase {

    /**
     * Unique per test instance, so names created here are told apart from other auctions on the
     * shared server.
     */
    private final String key = "collect" + System.nanoTime();
    /**
     * Auctions are created by this separate account. The account from signIn only collects them.
     */
    private final String owner = register(newPhone());
    private MainActivity main;
    private RecyclerView list;

    private long create(String name) {
        return call("/api/auction/edit", "{\"picture\":[],\"name\":\"" + name + "\"}", owner)
                .getAsJsonObject("data").get("id").getAsLong();
    }

    private void openTab() {
        main = launch(new Intent(app(), MainActivity.class));
        main.findViewById(R.id.main_tab_collection).performClick();
        idle();
        // The list is looked up under the login cover's parent because the home tab also holds a
        // view with id item_list.
        list = ((View) main.findViewById(R.id.collection_login_cover).getParent()).findViewById(R.id.item_list);
    }

    private View row(int i) {
        // Scrolls first so the row at position i is bound. findViewHolderForAdapterPosition gives
        // null for positions that are not laid out.
        list.scrollToPosition(i);
        idle();
        return list.findViewHolderForAdapterPosition(i).itemView;
    }

    private String title(DetailActivity detail) {
        return ((TextView) detail.findViewById(R.id.detail_title)).getText().toString();
    }

    @Test
    public void pagesCollectedAndCancelsAfterConfirm() {
        String token = signIn();
        for (int i = 0; i < 11; i++) {
            call("/api/fabulous/add", "{\"id\":" + create(key + i) + "}", token);
        }
        openTab();
        // Eleven are collected but only ten appear at first, so the first page holds ten.
        // Scrolling far down loads the eleventh.
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        list.scrollBy(0, 100000);
        waitFor(() -> list.getAdapter().getItemCount() == 11);
        // Two cancels, each on row 0, with a wait until the count drops: 11 to 10, then 10 to 9.
        // rows copies left because the lambda needs an effectively final value.
        for (int left = 10; left > 8; left--) {
            TextView menu = row(0).findViewById(R.id.item_collect_cancel);
            assertEquals("取消收藏", menu.getText().toString());
            menu.performClick();
            DialogActionExtKt.getActionButton((MaterialDialog) ShadowDialog.getLatestDialog(), WhichButton.POSITIVE)
                    .performClick();
            int rows = left;
            waitFor(() -> list.getAdapter().getItemCount() == rows);
        }
        // Nine remain and key + 8 comes first. So the two cancelled rows were key + 10 and key +
        // 9, and the list and the server both put the latest collected first.
        JsonArray held = call("/api/fabulous/my?pageSize=20&pageNum=1", null, token)
                .getAsJsonObject("data").getAsJsonArray("data");
        assertEquals(9, held.size());
        assertEquals(key + 8, held.get(0).getAsJsonObject().get("name").getAsString());

        // After the removals, row 0 must open the auction now at that position, not the one that
        // was there before.
        row(0).performClick();
        DetailActivity detail = next();
        waitFor(() -> title(detail).equals(key + 8));
    }

    @Test
    public void coversAndReloadsOnLoginAndOnCollect() {
        openTab();
        View loginCover = main.findViewById(R.id.collection_login_cover);
        View emptyCover = main.findViewById(R.id.collection_empty_cover);
        // The login cover is asserted first. Logging in below must replace it.
        assertEquals(View.VISIBLE, loginCover.getVisibility());

        String phone = newPhone();
        register(phone);
        main.findViewById(R.id.mine_user_box).performClick();
        LoginActivity login = next();
        ((EditText) login.findViewById(R.id.login_account)).setText(phone);
        ((EditText) login.findViewById(R.id.login_password)).setText(PASSWORD);
        login.findViewById(R.id.login_login).performClick();
        // Logging in with an account that has collected nothing must hide the login cover and show
        // the empty cover without the tab being reopened.
        waitFor(() -> emptyCover.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, loginCover.getVisibility());

        DetailActivity.start(main, create(key));
        DetailActivity detail = next();
        waitFor(() -> title(detail).equals(key));
        detail.findViewById(R.id.detail_collect).performClick();
        // Collecting on the detail screen must reload the tab behind it, so that one row appears,
        // the empty cover goes and the list shows.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(View.GONE, emptyCover.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
    }

    @Test
    public void refreshAfterTheLastPageAndAFailedLoadMorePagesOnFromThatPage() throws Exception {
        String token = signIn();
        for (int i = 0; i < 11; i++) {
            call("/api/fabulous/add", "{\"id\":" + create(key + i) + "}", token);
        }
        openTab();
        // Pages through all eleven rows so the last page is reached before ten more are added.
        loadAll(list, 11);
        for (int i = 11; i < 21; i++) {
            call("/api/fabulous/add", "{\"id\":" + create(key + i) + "}", token);
        }
        // That makes 21 collected, key + 20 down to key + 0. After the refresh and the failed
        // page, position 10 is the first row of the second page of ten and must hold key + 10.
        refreshAndPageOnAfterAFailure(list, 10);
        assertEquals(key + 10, ((TextView) row(10).findViewById(R.id.item_title)).getText().toString());
    }
}
