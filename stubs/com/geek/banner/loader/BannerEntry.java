package com.geek.banner.loader;

/**
 * Stand-in for the banner library's BannerEntry: one page of a {@link com.geek.banner.Banner}.
 */
public interface BannerEntry<T> {

    /** What the loader loads into the page, e.g. a picture URL. */
    T getBannerPath();

    /** Text shown for the page; may be null. */
    String getIndicatorText();
}
