// Stand-in for a media picker library's MediaStore helper (not the real library).
package com.quexin.pickmedialib;

import android.content.Context;
import android.provider.MediaStore;

public class MediaStoreHelper {
    // Deletes the MediaStore rows whose file path equals path; failures are ignored.
    public static void delete(Context context, String path) {
        try {
            context.getContentResolver().delete(MediaStore.Files.getContentUri("external"),
                    MediaStore.MediaColumns.DATA + "=?", new String[]{path});
        } catch (Exception ignored) {
        }
    }
}
