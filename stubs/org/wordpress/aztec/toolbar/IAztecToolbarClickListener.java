package org.wordpress.aztec.toolbar;

import org.wordpress.aztec.ITextFormat;

/**
 * Stand-in for the editor library's IAztecToolbarClickListener: told about toolbar clicks.
 * The stand-in's toolbar reports only format and HTML clicks.
 */
public interface IAztecToolbarClickListener {

    void onToolbarExpandButtonClicked();

    void onToolbarCollapseButtonClicked();

    void onToolbarFormatButtonClicked(ITextFormat format, boolean isKeyboardShortcut);

    void onToolbarHeadingButtonClicked();

    void onToolbarListButtonClicked();

    boolean onToolbarMediaButtonClicked();

    void onToolbarHtmlButtonClicked();
}
