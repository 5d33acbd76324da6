// Stand-in for a media picker library's folder helper (not the real library).
package com.quexin.pickmedialib;

import java.io.File;

public class h_2 {
    // Makes sure the folder exists; returns whether it exists now.
    public static boolean b(String path) {
        File dir = new File(path);
        return dir.isDirectory() || dir.mkdirs();
    }
}
