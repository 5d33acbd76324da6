/*
 * Application subclass that holds the process-wide App instance, installs MultiDex, runs library
 * and database setup in onCreate, and provides clipboard and storage-path helpers. getInstance
 * returns null until onCreate has run, so code that runs earlier, such as attachBaseContext, must
 * not call it.
 */
package com.pelvoria.ioeyun.nuzai;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Environment;

import androidx.multidex.MultiDex;

import com.qmuiteam.qmui.arch.e_2;
import com.quexin.pickmedialib.h_2;
import com.pelvoria.ioeyun.nuzai.ad.AdConfig;
import com.pelvoria.ioeyun.nuzai.util.AppSetup;
import com.umeng.commonsdk.UMConfigure;

import g.d.a.j_2;

import java.io.File;

import org.litepal.LitePal;
import com.ewbi.diew.oij.R;

public class App extends Application {
    private static App instance;

    public static App getInstance(){
        return instance;
    }

    public void copyToClipboard(String text) {
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData mClipData = ClipData.newPlainText("text", text);
        cm.setPrimaryClip(mClipData);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate, so classes in secondary dex files can load during the library
        // setup that follows.
        MultiDex.install(this);

    }

    /**
     * Unlike getRootPath, the result ends in a slash, so callers can append a bare file name.
     */
    public String getRingtonePath() {
        File directory = getExternalFilesDir("ringtones");
        return directory.getPath() + "/";
    }
    public String getPicturesPath() {
        // The public Pictures folder plus a subfolder named after the app label; this method does
        // not create that folder.
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/" + getText(R.string.app_name);
        System.out.println(h_2.b(path));
        return path;
    }



    /**
     * The folder recordings are saved in, with no trailing slash.
     */
    public String getRootPath() {
        return getExternalFilesDir("record").getPath();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        instance=this;
        j_2.g(true);
        LitePal.initialize(this);

        e_2.d(this);
        AppSetup.init(this);
        l.a.a.a.k().l(this);
        UMConfigure.preInit(this, AdConfig.umengKey, getString(com.ewbi.diew.oij.R.string.channel));
    }



}
