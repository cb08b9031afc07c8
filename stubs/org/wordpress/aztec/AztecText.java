package org.wordpress.aztec;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Stand-in for the editor library's AztecText: the visual editor, an EditText reading and
 * writing HTML through android.text.Html.
 */
public class AztecText extends AppCompatEditText {

    public AztecText(Context context) {
        super(context);
    }

    public AztecText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows html styled; isInit is not used here. */
    public void fromHtml(String html, boolean isInit) {
        setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY));
    }

    /** The text as HTML; withCursor is not used here (no cursor mark is written). */
    public String toPlainHtml(boolean withCursor) {
        return Html.toHtml(getText(), Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE);
    }
}
