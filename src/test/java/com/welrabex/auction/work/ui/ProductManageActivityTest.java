/*
 * Tests the manage list of the signed-in user's auctions. create() adds an auction through the
 * edit API and returns its id. row() idles the looper and returns a view inside a laid-out row,
 * and title() reads a row's title through it. The first test covers the first page, delete after
 * confirmation, the links to the edit screen and the reload on an event; the second covers paging
 * through helpers from AppTestCase.
 */
package com.welrabex.auction.work.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.WhichButton;
import com.afollestad.materialdialogs.actions.DialogActionExtKt;
import com.welrabex.auction.AppTestCase;
import com.welrabex.auction.R;
import com.welrabex.auction.work.event.EventBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The manage list, its delete after confirm, its links to the edit screen, its reload and its paging (again after the last page or a failed page). */
public class ProductManageActivityTest extends AppTestCase {


    private long create(String name, String token) {
        return call("/api/auction/edit", "{\"name\":\"" + name + "\"}", token)
                .getAsJsonObject("data").get("id").getAsLong();
    }

    private <V extends View> V row(RecyclerView list, int i, int id) {
        idle();
        return list.findViewHolderForAdapterPosition(i).itemView.findViewById(id);
    }

    private String title(RecyclerView list, int i) {
        return this.<TextView>row(list, i, R.id.item_title).getText().toString();
    }

    @Test
    public void listsTenDeletesAfterConfirmOpensEditAndReloads() {
        String token = signIn();
        String name = "管理" + System.nanoTime() + "-";
        // Eleven auctions, one more than the first page of ten can hold.
        long[] ids = new long[11];
        for (int i = 0; i < 11; i++) {
            ids[i] = create(name + i, token);
        }
        ProductManageActivity manage = fromMine(R.id.mine_product);
        RecyclerView list = manage.findViewById(R.id.item_list);
        waitFor(() -> list.getAdapter().getItemCount() == 10);
        // The list shows the newest first: row 0 is name+10 and row 1 is name+9.
        assertEquals(name + 9, title(list, 1));

        TextView menu = row(list, 1, R.id.item_collect_cancel);
        assertEquals("删除", menu.getText().toString());
        menu.performClick();
        // The delete runs only after the dialog's positive button is pressed.
        DialogActionExtKt.getActionButton((MaterialDialog) ShadowDialog.getLatestDialog(), WhichButton.POSITIVE)
                .performClick();
        waitForToast("删除成功");
        // The detail API now reports the auction missing, so the server deleted ids[9]. The list
        // drops to 9 items and name+8 moves up to row 1.
        assertEquals("拍品不存在", call("/api/auction/detail?id=" + ids[9], null, token).get("msg").getAsString());
        assertEquals(9, list.getAdapter().getItemCount());
        assertEquals(name + 8, title(list, 1));

        manage.findViewById(R.id.product_create).performClick();
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(ProductEditActivity.class.getName(), intent.getComponent().getClassName());
        // The create button opens the editor without key_id, while a row tap passes that auction's
        // id as key_id.
        assertFalse(intent.hasExtra("key_id"));
        row(list, 0, R.id.item_box).performClick();
        intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(ProductEditActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(ids[10], intent.getLongExtra("key_id", 0));

        create(name + "新", token);
        // Posting this event on the default bus makes the list reload, which brings the auction
        // just created to row 0.
        EventBus.getDefault().post(new EventBean(300, 301));
        waitFor(() -> (name + "新").equals(title(list, 0)));
    }

    @Test
    public void refreshAfterTheLastPageAndAFailedLoadMorePagesOnFromThatPage() throws Exception {
        String token = signIn();
        create("管理", token);
        ProductManageActivity manage = fromMine(R.id.mine_product);
        RecyclerView list = manage.findViewById(R.id.item_list);
        // With pageSize=1, the pages field equals the number of auctions at that moment, and this
        // count is given to loadAll.
        loadAll(list, call("/api/auction/list?pageSize=1&pageNum=1", null, null).getAsJsonObject("data").get("pages").getAsInt());
        String name = "分页" + System.nanoTime() + "-";
        for (int i = 0; i < 11; i++) {
            create(name + i, token);
        }
        // The 11 new auctions exceed one page of 10.
        refreshAndPageOnAfterAFailure(list, 10);
        list.scrollToPosition(10);
        // name+0, the oldest of the batch, sits at position 10, the first item after page one.
        assertEquals(name + 0, title(list, 10));
    }
}
