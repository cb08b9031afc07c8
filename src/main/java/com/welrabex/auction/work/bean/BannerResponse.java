/*
 * Adapts a banner record to the banner library: picture becomes the image path to load and title
 * the indicator text.
 */
package com.welrabex.auction.work.bean;

import com.geek.banner.loader.BannerEntry;

public class BannerResponse implements BannerEntry<String> {
    private String picture;
    private String title;

    @Override
    public String getBannerPath() {
        return picture;
    }

    @Override
    public String getIndicatorText() {
        return title;
    }
}
