/*
 * Tests the about screen opened from the mine tab. It checks the version text. It checks that each
 * of two rows starts the web screen with a title and a URL passed as intent extras. It then checks
 * that the web screen puts that title in its toolbar, loads that URL, and shows or hides a
 * progress box from its WebViewClient callbacks. assertOpens performs one row click and reads the
 * next started intent from the application's shadow.
 */
package com.welrabex.auction.work.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.welrabex.auction.AppTestCase;
import com.welrabex.auction.R;

import org.junit.Test;

/** The about screen's version and links, and the web page they open. */
public class AboutActivityTest extends AppTestCase {

    private void assertOpens(AboutActivity about, int row, String title, String url) {
        // Runs pending main-looper work before the click so the screen has settled. The started
        // intent is then checked by its class name and two string extras.
        idle();
        about.findViewById(row).performClick();
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(title, intent.getStringExtra(WebActivity.ENTRY_TITLE_KEY));
        assertEquals(url, intent.getStringExtra(WebActivity.ENTRY_URL_KEY));
    }

    @Test
    public void showsTheVersionAndOpensAgreementAndPrivacy() {
        AboutActivity about = fromMine(R.id.mine_about);
        assertEquals("V1.0.0", ((TextView) about.findViewById(R.id.about_version)).getText().toString());
        // Both rows are checked one after the other on the same screen. Each check takes one
        // intent off the shadow's queue of started activities.
        assertOpens(about, R.id.about_user_box, "用户协议", "http://app.auction.example/user");
        assertOpens(about, R.id.about_privacy_box, "隐私政策", "http://app.auction.example/userPrivacy");
    }

    @Test
    public void webPageShowsTheTitleLoadsTheUrlAndShowsProgressWhileLoading() {
        // Here the click's started screen is taken with next(), typed as WebActivity, so its views
        // can be read rather than only the intent.
        this.<AboutActivity>fromMine(R.id.mine_about).findViewById(R.id.about_privacy_box).performClick();
        WebActivity web = next();
        assertEquals("隐私政策", ((Toolbar) web.findViewById(R.id.toolbar)).getTitle().toString());
        WebView view = web.findViewById(R.id.web_view);
        String url = "http://app.auction.example/userPrivacy";
        assertEquals(url, shadowOf(view).getLastLoadedUrl());
        View box = web.findViewById(R.id.web_progress_box);
        WebViewClient client = shadowOf(view).getWebViewClient();
        // The client's callbacks are called directly, with a null favicon. The progress box must
        // be visible between start and finish, and gone after finish.
        client.onPageStarted(view, url, null);
        assertEquals(View.VISIBLE, box.getVisibility());
        client.onPageFinished(view, url);
        assertEquals(View.GONE, box.getVisibility());
    }
}
