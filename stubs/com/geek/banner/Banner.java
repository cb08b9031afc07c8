/*
 * A ViewPager whose adapter makes one CENTER_CROP ImageView per entry and passes it to the loader,
 * if one is set. startAutoPlay posts a page turn on the main thread that reposts itself every
 * three seconds and wraps from the last page to the first. Only stopAutoPlay removes it.
 */
package com.geek.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.geek.banner.loader.BannerEntry;
import com.geek.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the banner library's Banner view: a ViewPager with one ImageView page per entry,
 * filled by the ImageLoader, that turns pages while auto-play runs.
 */
public class Banner extends ViewPager {

    /** Time each page stays before auto-play turns to the next one. */
    private static final long DELAY_MILLIS = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ImageLoader loader;
    private List<? extends BannerEntry> entries = new ArrayList<>();
    private boolean autoPlay;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            int count = entries.size();
            if (count > 1) {
                setCurrentItem((getCurrentItem() + 1) % count, true);
            }
            handler.postDelayed(this, DELAY_MILLIS);
        }
    };

    public Banner(Context context) {
        super(context);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBannerLoader(ImageLoader loader) {
        this.loader = loader;
    }

    /** Shows one page per entry, each filled by the loader. */
    public void loadImagePaths(List<? extends BannerEntry> list) {
        entries = list;
        setAdapter(new BannerAdapter());
    }

    public void startAutoPlay() {
        if (!autoPlay) {
            autoPlay = true;
            handler.postDelayed(turnPage, DELAY_MILLIS);
        }
    }

    public void stopAutoPlay() {
        autoPlay = false;
        handler.removeCallbacks(turnPage);
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return entries.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            container.addView(imageView);
            if (loader != null) {
                loader.loadView(getContext(), entries.get(position), position, imageView);
            }
            return imageView;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
