/*
 * Tests MainActivity's bottom tabs and its first-launch privacy dialog. The tab test uses
 * Robo.startMain, which stores the agreement first. The dialog tests build the activity directly,
 * so no agreement is stored yet and PrivacyDialog appears.
 */
package com.pelvoria.ioeyun.nuzai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.fragment.app.Fragment;

import com.ewbi.diew.oij.R;
import com.pelvoria.ioeyun.nuzai.fragment.HomeFrament;
import com.pelvoria.ioeyun.nuzai.fragment.SettingFragment;
import com.pelvoria.ioeyun.nuzai.fragment.Tab2Frament;
import com.pelvoria.ioeyun.nuzai.fragment.Tab3Frament;
import com.pelvoria.ioeyun.nuzai.view.PrivacyDialog;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

    @Test
    public void fourTabsEachOpenTheirPage() {
        MainActivity activity = Robo.startMain();
        QMUITabSegment tabs = activity.findViewById(R.id.tabs);
        String[] names = {"首页", "短文", "壁纸", "我的"};
        Class<?>[] pages = {HomeFrament.class, Tab2Frament.class, Tab3Frament.class, SettingFragment.class};
        assertEquals(4, tabs.getTabCount());
        // Walking from the last tab down means tab 0 is also reached through a change from tab 1,
        // not only through the initial selection.
        for (int i = 3; i >= 0; i--) {
            assertEquals(names[i], tabs.getTab(i).getText().toString());
            Fragment page = Robo.page(activity, i);
            assertTrue(pages[i].isInstance(page));
            assertEquals(names[i], Robo.title(page.getView()).toString());
        }
    }

    @Test
    public void privacyDialogOnFirstLaunchOnly() {
        // Agreeing must dismiss the dialog and keep the activity running. The second launch in the
        // same test then finds the stored agreement, so it shows no dialog.
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog && dialog.isShowing());
        dialog.findViewById(R.id.positive).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(first.get().isFinishing());

        // Clears Robolectric's record of dialogs so getLatestDialog reflects only the second
        // launch.
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void disagreeClosesTheApp() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // Tapping the negative button must both finish the activity and close the dialog.
        dialog.findViewById(R.id.negtive).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(dialog.isShowing());
    }
}
