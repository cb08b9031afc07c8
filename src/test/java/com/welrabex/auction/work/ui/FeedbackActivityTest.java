/*
 * Tests the feedback screens. The list, reached from the mine tab, shows the account and content
 * of feedback added through the API, and opens a detail screen with the same fields. The help
 * screen opens the create screen, which toasts on empty content; after a submit it toasts and
 * finishes, and the new entry comes first in the server's list. The list also pages on correctly
 * after a refresh that follows a failed page. account reads the signed-in user's account from
 * /api/user/me so it can be compared.
 */
package com.welrabex.auction.work.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welrabex.auction.AppTestCase;
import com.welrabex.auction.R;

import org.junit.Test;

/** The feedback list, its paging (again after the last page or a failed page) and its detail; the help screen's way to send feedback. */
public class FeedbackActivityTest extends AppTestCase {


    private String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private String account(String token) {
        return call("/api/user/me", null, token).getAsJsonObject("data").get("account").getAsString();
    }

    @Test
    public void listShowsFeedbackAndOpensItsDetail() {
        String token = signIn();
        String content = "反馈" + System.nanoTime();
        call("/api/feedback/add", "{\"content\":\"" + content + "\"}", token);
        FeedbackListActivity list = fromMine(R.id.mine_feedback);
        RecyclerView rows = list.findViewById(R.id.item_list);
        // Waits only for some rows to exist. Row 0 must be the entry just added.
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        // Lets the layout bind row 0 before its holder is read.
        idle();
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(account(token), text(row, R.id.feedback_account));
        assertEquals(content, text(row, R.id.feedback_content));

        row.findViewById(R.id.feedback_box).performClick();
        // The detail's fields are read through its window's decor view, so the screen's own class
        // is not needed.
        View detail = next().getWindow().getDecorView();
        assertEquals(account(token), text(detail, R.id.feedback_detail_account));
        assertEquals(content, text(detail, R.id.feedback_detail_content));
    }

    @Test
    public void helpOpensCreateWhichChecksSubmitsAndCloses() {
        String token = signIn();
        fromMine(R.id.mine_help).findViewById(R.id.create_feedback).performClick();
        FeedbackCreateActivity create = next();
        create.findViewById(R.id.feedback_submit).performClick();
        waitForToast("请输入反馈内容");
        String content = "建议" + System.nanoTime();
        ((TextView) create.findViewById(R.id.feedback_content)).setText(content);
        create.findViewById(R.id.feedback_submit).performClick();
        waitForToast("提交反馈成功");
        assertTrue(create.isFinishing());
        // Entry 0 of the first page must be the one just submitted, so the server lists newest
        // first.
        JsonObject first = call("/api/feedback/list?pageSize=20&pageNum=1", null, token).getAsJsonObject("data")
                .getAsJsonArray("data").get(0).getAsJsonObject();
        assertEquals(content, first.get("content").getAsString());
        assertEquals(account(token), first.get("account").getAsString());
    }

    @Test
    public void refreshAfterTheLastPageAndAFailedLoadMorePagesOnFromThatPage() throws Exception {
        String token = signIn();
        call("/api/feedback/add", "{\"content\":\"分页\"}", token);
        RecyclerView rows = fromMine(R.id.mine_feedback).findViewById(R.id.item_list);
        // With pageSize 1, the reported page count equals the number of entries, and loadAll gets
        // it as the row count to reach. The extra 分页 entry makes that count at least one.
        loadAll(rows, call("/api/feedback/list?pageSize=1&pageNum=1", null, token).getAsJsonObject("data").get("pages").getAsInt());
        String content = "分页" + System.nanoTime() + "-";
        // 21 entries are added after the last page was reached.
        for (int i = 0; i < 21; i++) {
            call("/api/feedback/add", "{\"content\":\"" + content + i + "\"}", token);
        }
        // Afterwards, position 20 must hold content + 0. That is the oldest of the 21 new entries,
        // placed just after the 20 newer ones.
        refreshAndPageOnAfterAFailure(rows, 20);
        rows.scrollToPosition(20);
        idle();
        assertEquals(content + 0, text(rows.findViewHolderForAdapterPosition(20).itemView, R.id.feedback_content));
    }
}
