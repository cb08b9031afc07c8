/*
 * Binds StartPrivacyActivity to its views by filling the content TextView field and routing clicks
 * from the agree and disagree buttons to the single onClick, which tells them apart by view id.
 * Each button is kept in its own field so unbind can detach its listener before clearing the
 * fields and target.
 */
package com.welrabex.auction.work.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrabex.auction.R;

public class StartPrivacyActivity_ViewBinding implements Unbinder {
    private StartPrivacyActivity target;

    private View view2131296838;

    private View view2131296839;

    public StartPrivacyActivity_ViewBinding(StartPrivacyActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StartPrivacyActivity_ViewBinding(final StartPrivacyActivity target, View source) {
        this.target = target;

        View view;
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        view = Utils.findRequiredView(source, R.id.start_privacy_agree, "method 'onClick'");
        view2131296838 = view;
        // The debouncing listener drops a tap that arrives before the previous tap's reset has
        // run, so a quick double tap does not call onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.start_privacy_disagree, "method 'onClick'");
        view2131296839 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        StartPrivacyActivity target = this.target;
        // Calling unbind twice fails here, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.content = null;

        view2131296838.setOnClickListener(null);
        view2131296838 = null;
        view2131296839.setOnClickListener(null);
        view2131296839 = null;
    }
}
