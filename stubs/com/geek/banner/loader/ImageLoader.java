package com.geek.banner.loader;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the banner library's ImageLoader: fills one page view of a
 * {@link com.geek.banner.Banner}.
 */
public interface ImageLoader {

    /** Loads the entry at position into view, an ImageView made by the banner. */
    void loadView(Context context, BannerEntry entry, int position, View view);
}
