/*
 * Fills WebActivity's progressBox and webView fields from the layout and clears them on unbind. It
 * attaches no listeners, so unbind only has to null the fields.
 */
package com.welrabex.auction.work.ui;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welrabex.auction.R;

public class WebActivity_ViewBinding implements Unbinder {
    private WebActivity target;

    public WebActivity_ViewBinding(WebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each lookup throws an exception naming the field if the id is absent or the view has a
     * different type.
     */
    public WebActivity_ViewBinding(WebActivity target, View source) {
        this.target = target;

        target.progressBox = Utils.findRequiredViewAsType(source, R.id.web_progress_box, "field 'progressBox'", ViewGroup.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        WebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.progressBox = null;
        target.webView = null;
    }
}
