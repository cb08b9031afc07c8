package org.wordpress.aztec.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for the editor library's AztecToolbar: a row that {@link org.wordpress.aztec.Aztec}
 * fills with its buttons.
 */
public class AztecToolbar extends LinearLayout {

    public AztecToolbar(Context context) {
        super(context);
    }

    public AztecToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
