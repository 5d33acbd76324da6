/*
 * Tests the settings tab (index 3) and the screens it opens: the personal recommendation switch,
 * the about and feedback screens, and the agreement and privacy pages. The same two pages are also
 * reached from the clickable links in the first-launch dialog. Icons are compared by the resource
 * id Robolectric records for each drawable.
 */
package com.pelvoria.ioeyun.nuzai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ewbi.diew.oij.R;
import com.pelvoria.ioeyun.nuzai.activty.AboutActivity;
import com.pelvoria.ioeyun.nuzai.activty.FeedbackActivity;
import com.pelvoria.ioeyun.nuzai.activty.PrivacyActivity;
import com.pelvoria.ioeyun.nuzai.ad.PersonalRecommendSettings;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * The recorded resource id tells the open icon from the closed one.
     */
    private static int icon(View page) {
        return shadowOf(((ImageView) page.findViewById(R.id.qib_user_notice)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void recommendationSwitchFlipsIconAndStoredValue() {
        View page = Robo.page(Robo.startMain(), 3).getView();
        assertEquals(View.VISIBLE, page.findViewById(R.id.qib_user_notice).getVisibility());
        assertEquals(R.mipmap.icon_set_notice_open, icon(page));
        page.findViewById(R.id.qib_user_notice).performClick();
        Robo.idle();
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.icon_set_notice_close, icon(page));
        assertFalse(PersonalRecommendSettings.isEnabled());
        // A newly started main screen must also show the closed icon, so the setting has to be
        // stored and not only held by the view.
        assertEquals(R.mipmap.icon_set_notice_close, icon(Robo.page(Robo.startMain(), 3).getView()));

        // Tapping again on the original page must restore the open icon, the toast and the stored
        // flag.
        page.findViewById(R.id.qib_user_notice).performClick();
        Robo.idle();
        assertEquals("个性化推荐已开启", ShadowToast.getTextOfLatestToast());
        assertEquals(R.mipmap.icon_set_notice_open, icon(page));
        assertTrue(PersonalRecommendSettings.isEnabled());
    }

    @Test
    public void aboutAndFeedback() {
        MainActivity main = Robo.startMain();
        View page = Robo.page(main, 3).getView();
        page.findViewById(R.id.layoutAbout).performClick();
        AboutActivity about = Robo.next(main, AboutActivity.class);
        assertEquals("关于我们", Robo.title(about.getWindow().getDecorView()).toString());
        assertEquals("V1.4", ((TextView) about.findViewById(R.id.version)).getText().toString());
        about.findViewById(R.id.topbar_right_btn).performClick();
        assertTrue(about.isFinishing());

        // Lets the about screen's pending finish run before the settings page is tapped again.
        Robo.idle();
        page.findViewById(R.id.feedback).performClick();
        FeedbackActivity feedback = Robo.next(main, FeedbackActivity.class);
        EditText content = feedback.findViewById(R.id.etContent);
        content.setText("希望增加提醒功能");
        // Submitting must show a QMUITipDialog whose visible texts include the success message,
        // empty the field, and finish the screen.
        feedback.findViewById(R.id.btnSubmit).performClick();
        Robo.idle();
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof QMUITipDialog && tip.isShowing());
        assertTrue(AppStart.texts(tip.getWindow().getDecorView()).contains("提交成功"));
        assertEquals("", content.getText().toString());
        assertTrue(feedback.isFinishing());
    }

    /**
     * The last started activity must be PrivacyActivity, with the given title and with content
     * equal to the string resource.
     */
    private static void assertPrivacyPage(android.app.Activity from, String title, int text) {
        PrivacyActivity privacy = Robo.next(from, PrivacyActivity.class);
        assertEquals(title, Robo.title(privacy.getWindow().getDecorView()).toString());
        assertEquals(from.getString(text), ((TextView) privacy.findViewById(R.id.content)).getText().toString());
    }

    @Test
    public void agreementAndPrivacyPagesFromSettingsAndDialog() {
        MainActivity main = Robo.startMain();
        View page = Robo.page(main, 3).getView();
        page.findViewById(R.id.policy).performClick();
        assertPrivacyPage(main, "用户协议", R.string.user_agreement);
        Robo.idle();
        page.findViewById(R.id.layoutPrivacy).performClick();
        assertPrivacyPage(main, "隐私政策", R.string.privacy_policy);

        // Clearing the stored flags turns the next launch into a first launch, so the dialog with
        // its links appears.
        main.getSharedPreferences("LuckyPrivacy", 0).edit().clear().commit();
        MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.message);
        Spanned text = (Spanned) message.getText();
        String[] titles = {"用户协议", "隐私政策"};
        int[] pages = {R.string.user_agreement, R.string.privacy_policy};
        for (int i = 0; i < 2; i++) {
            // The last occurrence of each title is taken as its link. Both titles are four
            // characters long, so at to at+4 spans the whole link.
            int at = text.toString().lastIndexOf(titles[i]);
            ClickableSpan[] spans = text.getSpans(at, at + 4, ClickableSpan.class);
            assertEquals(1, spans.length);
            // Exactly one ClickableSpan must start at that title, and clicking it with the message
            // view must open the matching page.
            assertEquals(at, text.getSpanStart(spans[0]));
            spans[0].onClick(message);
            assertPrivacyPage(first, titles[i], pages[i]);
        }
    }
}
