/*
 * Deletes a file by path, returning true only when a file was actually removed; a null path gives
 * false.
 */
package com.pelvoria.ioeyun.nuzai.util;

import java.io.File;

public final class FileUtil {

    /** Deletes the file at the path, if there is one. */
    public static boolean delete(String path) {
        return path != null && new File(path).delete();
    }

    private FileUtil() {
    }
}
