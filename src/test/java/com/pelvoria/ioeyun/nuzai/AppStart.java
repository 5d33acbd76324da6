/*
 * Launches MainActivity on a 360x640dp xhdpi screen with native graphics and lets the main looper
 * settle. It then prints the visible texts of the window and of any dialog that is showing, and
 * renders the decor view into a PNG. The recursive collect walk is also shared with other tests
 * through the package-private texts helper.
 */
package com.pelvoria.ioeyun.nuzai;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.app.Dialog;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The README's start command: boots App and the launcher activity, prints the texts on the screen
 * and saves target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        // Runs work posted during setup so the screen and any dialog are settled before they are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("SCREEN " + activity.getClass().getSimpleName() + ":" + texts);
        // Only the most recent dialog is checked, and the builder is reset so the DIALOG line
        // holds only that dialog's texts.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            texts.setLength(0);
            collect(dialog.getWindow().getDecorView(), texts);
            System.out.println("DIALOG " + dialog.getClass().getSimpleName() + ":" + texts);
        }
        // createBitmap throws on a zero width or height, so the activity must already be visible
        // and laid out.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // FileOutputStream does not create the target directory, so it must already exist.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("SCREENSHOT target/start.png " + root.getWidth() + "x" + root.getHeight());
    }

    /** The texts a view shows on the screen, each in brackets. */
    static String texts(View root) {
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        return texts.toString();
    }

    private static void collect(View view, StringBuilder texts) {
        // A hidden view, or one with no on-screen area, is skipped together with its whole
        // subtree.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return;
        }
        // QMUIQQFaceView is not a TextView, so its text is read separately; every other view
        // contributes nothing here.
        CharSequence text = view instanceof TextView ? ((TextView) view).getText()
                : view instanceof QMUIQQFaceView ? ((QMUIQQFaceView) view).getText() : null;
        if (text != null && text.length() > 0) {
            texts.append(" [").append(text).append(']');
        }
        // Tab titles are read by index from the segment's tab objects and prefixed with "tab", in
        // addition to whatever child views the walk reaches.
        if (view instanceof QMUITabSegment) {
            for (int i = 0; i < ((QMUITabSegment) view).getTabCount(); i++) {
                texts.append(" [tab ").append(((QMUITabSegment) view).getTab(i).getText()).append(']');
            }
        }
        if (view instanceof ViewGroup) {
            // Children are visited depth-first in index order, so the output follows the view
            // tree, not the layout on screen.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
