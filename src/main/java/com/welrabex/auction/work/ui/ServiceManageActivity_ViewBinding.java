/*
 * Connects a ServiceManageActivity to its layout. The constructor finds the company-summary
 * EditText by id and stores it in the activity's field, and sends clicks on the example box to the
 * activity's onClick. unbind undoes both steps, so the views no longer point back to the activity.
 */
package com.welrabex.auction.work.ui;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welrabex.auction.R;

public class ServiceManageActivity_ViewBinding implements Unbinder {
    private ServiceManageActivity target;

    private View view2131296691;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set when this runs.
     */
    public ServiceManageActivity_ViewBinding(ServiceManageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ServiceManageActivity_ViewBinding(final ServiceManageActivity target, View source) {
        this.target = target;

        View view;
        target.companySummary = Utils.findRequiredViewAsType(source, R.id.service_manage_company_summary, "field 'companySummary'", EditText.class);
        view = Utils.findRequiredView(source, R.id.service_manage_example_box, "method 'onClick'");
        view2131296691 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ServiceManageActivity target = this.target;
        // A second unbind call throws here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.companySummary = null;

        view2131296691.setOnClickListener(null);
        view2131296691 = null;
    }
}
