/*
 * Turns a note's image list into one comma-joined string for storage and back again, dropping the
 * add-image entry both ways. It also wraps an article's HTML in a full page.
 */
package com.pelvoria.ioeyun.nuzai.util;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Stored forms of a note's images and an article's content.
 */
public final class DataUtils {
    /** The add-image cell's entry in an image list; it is never stored. */
    private static final String PLACEHOLDER = "0";
    private static final String SEPARATOR = ",";

    /** The stored image paths, without the placeholder. */
    public static List<String> splitImages(String images) {
        List<String> paths = new ArrayList<>();
        // Empty pieces are skipped, so "" gives an empty list and "a,,b" gives a and b.
        for (String path : images.split(SEPARATOR)) {
            if (!path.isEmpty() && !PLACEHOLDER.equals(path)) {
                paths.add(path);
            }
        }
        return paths;
    }

    /** Joins the paths for storing, leaving the placeholder out. */
    public static String joinImages(List<String> paths) {
        List<String> stored = new ArrayList<>();
        for (String path : paths) {
            if (!PLACEHOLDER.equals(path)) {
                stored.add(path);
            }
        }
        // For example, ["a.jpg", "0", "b.jpg"] gives "a.jpg,b.jpg".
        return TextUtils.join(SEPARATOR, stored);
    }

    /** Wraps an article's stored HTML body in a page that fits the phone's width. */
    public static String parseContent(String content) {
        // The viewport tag makes the page lay out at the device's width instead of a desktop
        // width, and the charset declares the Chinese text as UTF-8.
        return "<html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "</head><body>" + content + "</body></html>";
    }

    private DataUtils() {
    }
}
