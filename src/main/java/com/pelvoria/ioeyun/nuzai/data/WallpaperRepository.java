/*
 * Builds a category's wallpapers each time it is asked; nothing is cached, so every call returns a
 * fresh list.
 */
package com.pelvoria.ioeyun.nuzai.data;

import com.pelvoria.ioeyun.nuzai.entity.DataModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The wallpapers of each category. The art is a plain placeholder image per category; each
 * wallpaper's image names it with its number.
 */
public final class WallpaperRepository {
    private static final List<String> CATEGORIES = Arrays.asList("风景", "动物", "明星", "汽车", "游戏", "科幻", "美女", "动漫", "其他");
    private static final int PER_CATEGORY = 90;

    public static List<DataModel> getByCategory(String name) {
        // A name not in CATEGORIES gives index -1 and an empty list, never null.
        int index = CATEGORIES.indexOf(name);
        List<DataModel> list = new ArrayList<>();
        if (index < 0) {
            return list;
        }
        for (int i = 1; i <= PER_CATEGORY; i++) {
            // The category's place picks the drawable and the number changes only the query. For
            // example, "动物" (index 1) item 5 uses wallpaper_2 with n=5, so all 90 items share one
            // image but have distinct strings.
            String image = "android.resource://com.ewbi.diew.oij/drawable/wallpaper_" + (index + 1) + "?n=" + i;
            list.add(new DataModel(name + " " + i, image, null, 0));
        }
        return list;
    }

    private WallpaperRepository() {
    }
}
