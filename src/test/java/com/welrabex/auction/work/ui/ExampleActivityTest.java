/*
 * Tests the case list, reached from the service manage screen. A case added through the API must
 * appear as the last row. The create screen refuses an empty save with a toast. Saving through the
 * menu item and then the dialog's positive button closes the edit screen, after which the list
 * shows the new or edited text last. Counts from /api/case/list check that creating adds one case
 * and editing adds none.
 */
package com.welrabex.auction.work.ui;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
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
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** The case list, creating a case and editing one, each saved after the confirm dialog. */
public class ExampleActivityTest extends AppTestCase {

    private String lastText(RecyclerView rows) {
        // With an empty adapter, last is -1. The scroll is clamped to 0, and the null holder makes
        // this return null, which the waits' equals calls treat as not yet matched.
        int last = rows.getAdapter().getItemCount() - 1;
        rows.scrollToPosition(Math.max(last, 0));
        idle();
        RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(last);
        return holder == null ? null
                : ((TextView) holder.itemView.findViewById(R.id.list_service_example_text)).getText().toString();
    }

    /**
     * Clicking save only opens the confirm dialog. The change is sent after its positive button,
     * and only then does the screen finish.
     */
    private void save(ExampleEditActivity edit, String content) {
        ((EditText) edit.findViewById(R.id.example_content)).setText(content);
        Shadows.shadowOf(edit).clickMenuItem(R.id.service_manage_save);
        DialogActionExtKt.getActionButton((MaterialDialog) ShadowDialog.getLatestDialog(), WhichButton.POSITIVE)
                .performClick();
        waitFor(edit::isFinishing);
    }

    private JsonArray cases() {
        // Read with no token.
        return call("/api/case/list", null, null).getAsJsonArray("data");
    }

    @Test
    public void listsCreatesAndEditsCasesAfterConfirm() {
        String token = signIn();
        String old = "案例" + System.nanoTime();
        call("/api/case/add", "{\"content\":\"" + old + "\"}", token);
        launch(new Intent(app(), ServiceManageActivity.class)).findViewById(R.id.service_manage_example_box)
                .performClick();
        ExampleListActivity list = next();
        RecyclerView rows = list.findViewById(R.id.item_list);
        waitFor(() -> old.equals(lastText(rows)));
        // count includes the seeded case, so the created case is expected at position count, just
        // past the old last row.
        int count = rows.getAdapter().getItemCount();

        list.findViewById(R.id.example_create).performClick();
        ExampleEditActivity create = next();
        // Saving with empty content gives a toast and no dialog.
        Shadows.shadowOf(create).clickMenuItem(R.id.service_manage_save);
        waitForToast("案例内容为空");
        save(create, old + "新");
        waitFor(() -> (old + "新").equals(lastText(rows)));
        assertEquals(count + 1, cases().size());

        // The created case at position count opens the edit screen, which must be prefilled with
        // its text.
        rows.findViewHolderForAdapterPosition(count).itemView.performClick();
        ExampleEditActivity edit = next();
        assertEquals(old + "新", ((TextView) edit.findViewById(R.id.example_content)).getText().toString());
        save(edit, old + "改");
        waitFor(() -> (old + "改").equals(lastText(rows)));
        // Editing replaces the case in place, so the total stays at count + 1.
        assertEquals(count + 1, cases().size());
    }
}
