package com.zhihu.matisse;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the picker library's Matisse: opens the system's image picker and turns its
 * result into file paths.
 */
public final class Matisse {

    /** Kept from {@link #from(Activity)} to read picked content in {@link #obtainPathResult(Intent)}. */
    private static Context appContext;

    private final Activity activity;

    private Matisse(Activity activity) {
        this.activity = activity;
    }

    public static Matisse from(Activity activity) {
        appContext = activity.getApplicationContext();
        return new Matisse(activity);
    }

    /** Starts the options for a pick of the given types. */
    public SelectionCreator choose(Set<MimeType> mimeTypes, boolean mediaTypeExclusive) {
        return new SelectionCreator(activity, mimeTypes);
    }

    /**
     * The picked files' paths: a file: Uri gives its own path, a content: Uri is copied to a file
     * in the cache dir. Empty when nothing came back or the content can't be read.
     */
    public static List<String> obtainPathResult(Intent data) {
        List<String> paths = new ArrayList<>();
        Uri uri = data == null ? null : data.getData();
        if (uri == null) {
            return paths;
        }
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            paths.add(uri.getPath());
            return paths;
        }
        try {
            // The file takes the extension of the content's type, so the upload keeps a usable name.
            ContentResolver resolver = appContext.getContentResolver();
            String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(resolver.getType(uri));
            File file = File.createTempFile("picked", extension == null ? null : "." + extension,
                    appContext.getCacheDir());
            try (InputStream in = resolver.openInputStream(uri);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            paths.add(file.getPath());
        } catch (IOException e) {
            // Nothing readable came back.
        }
        return paths;
    }
}
