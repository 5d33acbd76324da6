/*
 * Makes sure the folder at the app's root path exists, creating parent folders too; mkdirs returns
 * false without throwing when the folder is already there.
 */
package com.pelvoria.ioeyun.nuzai.util;

import com.pelvoria.ioeyun.nuzai.App;

import java.io.File;

/**
 * Start-up work that App.onCreate hands over: the recordings folder is made ready.
 */
public final class AppSetup {

    public static void init(App app) {
        new File(app.getRootPath()).mkdirs();
    }

    private AppSetup() {
    }
}
