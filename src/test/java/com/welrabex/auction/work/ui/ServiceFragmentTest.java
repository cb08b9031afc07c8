/*
 * Checks that the main screen's service tab shows the company summary and the case list from the
 * server. The test writes a unique summary and one case through the API and counts the cases the
 * server now holds. It then waits until the tab shows that summary and exactly that many rows.
 */
package com.welrabex.auction.work.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welrabex.auction.AppTestCase;
import com.welrabex.auction.R;

import org.junit.Test;

/** The service tab shows the server's company summary and cases. */
public class ServiceFragmentTest extends AppTestCase {

    @Test
    public void showsSummaryAndCases() {
        String token = register(newPhone());
        String summary = "简介" + System.nanoTime();
        call("/api/company/edit", "{\"value\":\"" + summary + "\"}", token);
        call("/api/case/add", "{\"content\":\"案例" + summary + "\"}", token);
        // Counted after adding, since the server may already hold other cases, so the test
        // compares with the server's count rather than 1.
        int cases = call("/api/case/list", null, null).getAsJsonArray("data").size();

        MainActivity main = launch(new Intent(app(), MainActivity.class));
        main.findViewById(R.id.main_tab_service).performClick();
        TextView text = main.findViewById(R.id.service_summary);
        RecyclerView list = main.findViewById(R.id.service_list);
        waitFor(() -> text.getText().toString().equals(summary) && list.getAdapter().getItemCount() == cases);
        // The added case is expected last, and scrolling lays that row out before it is read.
        list.scrollToPosition(cases - 1);
        idle();
        assertEquals("案例" + summary, ((TextView) list.findViewHolderForAdapterPosition(cases - 1).itemView
                .findViewById(R.id.list_service_example_text)).getText().toString());
    }
}
