/*
 * Thin wrappers that load an image into an ImageView with Glide. Each method takes its Glide
 * request manager from a Context, Activity or Fragment, so the load follows that owner's
 * lifecycle, and takes either a String path or an Integer resource id. The circle overloads differ
 * from show only by applying circleCrop before display.
 */
package com.welrabex.auction.base.util;

import android.app.Activity;
import android.content.Context;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

public class ImageUtils{
    public static void show(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
    public static void show(Activity activity, String path, ImageView imageView) {
        Glide.with(activity).load(path).into(imageView);
    }
    /**
     * The Fragment overloads bind the load to that fragment, so it stops when the fragment is
     * destroyed.
     */
    public static void show(Fragment fragment, String path, ImageView imageView) {
        Glide.with(fragment).load(path).into(imageView);
    }
    /**
     * The Integer overloads load a drawable resource id instead of a path.
     */
    public static void show(Context context, Integer resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }
    public static void show(Activity activity, Integer resId, ImageView imageView) {
        Glide.with(activity).load(resId).into(imageView);
    }
    public static void show(Fragment fragment, Integer resId, ImageView imageView) {
        Glide.with(fragment).load(resId).into(imageView);
    }


    /**
     * circleCrop scales and crops the image to a circle inside its bounds before it is drawn.
     */
    public static void circle(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).circleCrop().into(imageView);
    }
    public static void circle(Activity activity, String path, ImageView imageView) {
        Glide.with(activity).load(path).circleCrop().into(imageView);
    }
    public static void circle(Fragment fragment, String path, ImageView imageView) {
        Glide.with(fragment).load(path).circleCrop().into(imageView);
    }
    public static void circle(Context context, Integer resId, ImageView imageView) {
        Glide.with(context).load(resId).circleCrop().into(imageView);
    }
    public static void circle(Activity activity, Integer resId, ImageView imageView) {
        Glide.with(activity).load(resId).circleCrop().into(imageView);
    }
    public static void circle(Fragment fragment, Integer resId, ImageView imageView) {
        Glide.with(fragment).load(resId).circleCrop().into(imageView);
    }
}
