/*
 * Tests the company summary editor reached from the mine tab. It seeds a unique summary through
 * the API and waits for the screen to load it. It then checks that an empty summary is refused,
 * saves an edited one and reads it back with /api/company/get, and finally taps the example box
 * and expects ExampleListActivity to start.
 */
package com.welrabex.auction.work.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.welrabex.auction.AppTestCase;
import com.welrabex.auction.R;

import org.junit.Test;

/** Loading and saving the company summary, and the way to the case list. */
public class ServiceManageActivityTest extends AppTestCase {

    @Test
    public void loadsChecksAndSavesTheSummaryAndOpensTheCases() {
        String token = signIn();
        String old = "简介" + System.nanoTime();
        call("/api/company/edit", "{\"value\":\"" + old + "\"}", token);
        MainActivity main = launch(new Intent(app(), MainActivity.class));
        main.findViewById(R.id.main_tab_mine).performClick();
        // Idling lets the mine page lay out before its service entry is tapped.
        idle();
        main.findViewById(R.id.mine_service).performClick();
        ServiceManageActivity manage = next();
        EditText summary = manage.findViewById(R.id.service_manage_company_summary);
        waitFor(() -> old.equals(summary.getText().toString()));

        summary.setText("");
        shadowOf(manage).clickMenuItem(R.id.service_manage_save);
        // Empty text is refused with a toast, and no save succeeds.
        waitForToast("内容为空，请输入");
        summary.setText(old + "新");
        shadowOf(manage).clickMenuItem(R.id.service_manage_save);
        waitForToast("保存简介成功");
        // The server now holds the edited summary.
        assertEquals(old + "新", call("/api/company/get", null, null).getAsJsonObject("data").get("value").getAsString());

        // Idling clears the pending work from the save before the example box is tapped.
        idle();
        manage.findViewById(R.id.service_manage_example_box).performClick();
        assertEquals(ExampleListActivity.class.getName(),
                shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }
}
