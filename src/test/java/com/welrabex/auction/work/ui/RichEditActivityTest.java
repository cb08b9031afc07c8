/*
 * Checks the round trip through the rich text editor. An auction is created with an HTML
 * description and opened in the edit screen. Tapping the description records a start of
 * RichEditActivity, and the test launches that intent itself. The editor shows the HTML as styled
 * text, the test types in front of it and saves, and the result must carry HTML holding both the
 * insert and the original bold tag.
 */
package com.welrabex.auction.work.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.welrabex.auction.AppTestCase;
import com.welrabex.auction.R;

import org.junit.Test;

/** The rich text screen opened from the auction's description, returning the edited HTML. */
public class RichEditActivityTest extends AppTestCase {

    @Test
    public void loadsTheHtmlEditsItAndReturnsItOnSave() {
        long id = call("/api/auction/edit", "{\"name\":\"描述\",\"auctionDescribeHtml\":\"<p><b>old</b> text</p>\"}",
                signIn()).getAsJsonObject("data").get("id").getAsLong();
        ProductEditActivity edit = launch(new Intent(app(), ProductEditActivity.class).putExtra("key_id", id));
        TextView describe = edit.findViewById(R.id.product_edit_describe);
        // The description loads asynchronously, so the test waits before tapping, so that the
        // editor opens with the loaded HTML.
        waitFor(() -> describe.getText().length() > 0);
        describe.performClick();
        // The shadow only records the started intent, so the test launches it by hand.
        RichEditActivity rich = launch(shadowOf(edit).getNextStartedActivityForResult().intent);
        TextView visual = rich.findViewById(R.id.visual);
        // The bold tag is rendered as styling, so the visible text is just old text.
        assertEquals("old text", visual.getText().toString().trim());

        visual.getEditableText().insert(0, "new ");
        shadowOf(rich).clickMenuItem(R.id.rich_edit_save);
        assertTrue(rich.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(rich).getResultCode());
        String html = shadowOf(rich).getResultIntent().getStringExtra(RichEditActivity.CONTENT_KEY);
        // The typed text stays outside the kept <b> tag.
        assertTrue(html, html.contains(">new <b>old</b> text<"));
    }
}
