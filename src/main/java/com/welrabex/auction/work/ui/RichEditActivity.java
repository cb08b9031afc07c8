/*
 * Opens an Aztec rich-text editor filled with HTML passed in under CONTENT_KEY and returns the
 * edited HTML under the same key when the save menu item is chosen. The visual view, the source
 * view and the formatting toolbar are joined by Aztec.with, and every toolbar callback is left
 * empty. Only the save action sets RESULT_OK; leaving any other way returns the platform default,
 * RESULT_CANCELED, with no data.
 */
package com.welrabex.auction.work.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.welrabex.auction.R;
import com.welrabex.auction.base.main.BaseActivity;

import org.wordpress.aztec.Aztec;
import org.wordpress.aztec.AztecText;
import org.wordpress.aztec.ITextFormat;
import org.wordpress.aztec.source.SourceViewEditText;
import org.wordpress.aztec.toolbar.AztecToolbar;
import org.wordpress.aztec.toolbar.IAztecToolbarClickListener;

public class RichEditActivity extends BaseActivity {
    @BindView(R.id.formatting_toolbar)
    AztecToolbar aztecToolbar;
    @BindView(R.id.source)
    SourceViewEditText editText;
    @BindView(R.id.visual)
    AztecText aztecText;

    /**
     * The same key carries the starting HTML in the launch intent and the edited HTML in the
     * result intent.
     */
    public static final String CONTENT_KEY = "content_key";

    public static void start(Context context, String content) {
        Intent intent = new Intent(context, RichEditActivity.class);
        intent.putExtra(CONTENT_KEY, content);
        context.startActivity(intent);
    }

    /**
     * Use this overload when the caller needs the edited content back through onActivityResult
     * with requestCode.
     */
    public static void start(Activity activity, int requestCode, String content) {
        Intent intent = new Intent(activity, RichEditActivity.class);
        intent.putExtra(CONTENT_KEY, content);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initialize() {
        setToolbar("文本编辑", true);
        Aztec.with(aztecText, editText, aztecToolbar, new IAztecToolbarClickListener() {
            @Override
            public void onToolbarExpandButtonClicked() {

            }

            @Override
            public void onToolbarCollapseButtonClicked() {

            }

            @Override
            public void onToolbarFormatButtonClicked(ITextFormat iTextFormat, boolean b) {


            }

            @Override
            public void onToolbarHeadingButtonClicked() {

            }

            @Override
            public void onToolbarListButtonClicked() {

            }

            // Returning false reports that the media button click was not handled here.
            @Override
            public boolean onToolbarMediaButtonClicked() {
                return false;
            }

            @Override
            public void onToolbarHtmlButtonClicked() {

            }
        });
        aztecText.setTextColor(Color.BLACK);
        String content = getIntent().getStringExtra(CONTENT_KEY);
        // TextUtils.isEmpty covers both a missing extra (null) and an empty string, so the editor
        // then starts blank.
        if (!TextUtils.isEmpty(content)) {
            // Loading is posted to the view's queue, so it runs on a later main-thread pass
            // instead of during initialize.
            aztecText.post(() -> aztecText.fromHtml(content, false));
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.rich_edit_save, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.rich_edit_save) {
            // The result is taken from the visual editor only.
            String content = aztecText.toPlainHtml(true);
            Intent intent = new Intent();
            intent.putExtra(CONTENT_KEY, content);
            setResult(Activity.RESULT_OK, intent);
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected int getContentLayout() {
        return R.layout.activity_rich_edit;
    }
}
