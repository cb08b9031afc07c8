/*
 * Unlike the library, whose toolbar also has heading, list, media and expand buttons, this stub
 * adds only three, so the listener hears no other clicks.
 */
package org.wordpress.aztec;

import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.Button;

import org.wordpress.aztec.source.SourceViewEditText;
import org.wordpress.aztec.toolbar.AztecToolbar;
import org.wordpress.aztec.toolbar.IAztecToolbarClickListener;

/**
 * Stand-in for the editor library's Aztec: joins the visual editor, the HTML source view and the
 * toolbar. The toolbar gets "B" and "I" (bold / italic on the visual selection) and "HTML"
 * (switches between the visual editor and the source view, carrying the HTML across).
 */
public class Aztec {

    /** The formats the stand-in's buttons apply. */
    private enum Format implements ITextFormat {
        BOLD(Typeface.BOLD),
        ITALIC(Typeface.ITALIC);

        final int style;

        Format(int style) {
            this.style = style;
        }
    }

    private final AztecText visual;
    private final SourceViewEditText source;
    private final IAztecToolbarClickListener listener;

    private Aztec(AztecText visual, SourceViewEditText source, AztecToolbar toolbar,
                  IAztecToolbarClickListener listener) {
        this.visual = visual;
        this.source = source;
        this.listener = listener;
        visual.setVisibility(View.VISIBLE);
        source.setVisibility(View.GONE);
        toolbar.addView(button(toolbar, "B", v -> format(Format.BOLD)));
        toolbar.addView(button(toolbar, "I", v -> format(Format.ITALIC)));
        toolbar.addView(button(toolbar, "HTML", v -> toggleHtml()));
    }

    public static Aztec with(AztecText visual, SourceViewEditText source, AztecToolbar toolbar,
                             IAztecToolbarClickListener listener) {
        return new Aztec(visual, source, toolbar, listener);
    }

    private static Button button(AztecToolbar toolbar, String text, View.OnClickListener onClick) {
        Button button = new Button(toolbar.getContext());
        button.setText(text);
        button.setOnClickListener(onClick);
        return button;
    }

    private void format(Format format) {
        int start = visual.getSelectionStart();
        int end = visual.getSelectionEnd();
        // Only adds a span over a non-empty selection; the library's button also toggles an
        // applied style off.
        if (start < end) {
            visual.getText().setSpan(new StyleSpan(format.style), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        listener.onToolbarFormatButtonClicked(format, false);
    }

    private void toggleHtml() {
        if (visual.getVisibility() == View.VISIBLE) {
            source.setText(visual.toPlainHtml(false));
            visual.setVisibility(View.GONE);
            source.setVisibility(View.VISIBLE);
        } else {
            visual.fromHtml(source.getText().toString(), false);
            source.setVisibility(View.GONE);
            visual.setVisibility(View.VISIBLE);
        }
        listener.onToolbarHtmlButtonClicked();
    }
}
