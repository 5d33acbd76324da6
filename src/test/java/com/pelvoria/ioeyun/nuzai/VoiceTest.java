/*
 * Tests VideoActivity, the recording and speech-to-text screen. Recording with permission writes a
 * WAV file, and stopping fills the text field and stores a ToTextRecordModel row. Leaving the
 * screen must end the recorder thread, and copy and clear act on the text field. Without the audio
 * permission recording never starts, and SignUtil's hashes must give fixed digests. The recorder
 * runs on real threads, so the tests mix real sleeps with main-looper idling.
 */
package com.pelvoria.ioeyun.nuzai;

import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.ewbi.diew.oij.R;
import com.pelvoria.ioeyun.nuzai.activty.VideoActivity;
import com.pelvoria.ioeyun.nuzai.entity.ToTextRecordModel;
import com.pelvoria.ioeyun.nuzai.util.SignUtil;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class VoiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by start and by the leaving test, so that icon and view read the screen under test.
     */
    private VideoActivity act;

    @After
    public void stopRecorder() throws Exception {
        l.a.a.a.k().w(); // the recorder is a process-wide singleton
        // Waits until no thread named recorder or flash-recognizer remains, so none carries over
        // into the next test.
        Robo.waitFor(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> t.getName().equals("recorder") || t.getName().equals("flash-recognizer")));
    }

    private VideoActivity start(String... granted) {
        // Grants only the listed permissions, so leaving out RECORD_AUDIO exercises the request
        // path.
        shadowOf(app).grantPermissions(granted);
        return act = Robolectric.buildActivity(VideoActivity.class).setup().get();
    }

    private int icon() {
        return shadowOf(((ImageView) act.findViewById(R.id.recordButton)).getDrawable()).getCreatedFromResId();
    }

    private TextView view(int id) {
        return act.findViewById(id);
    }

    private File[] recordings() {
        // listFiles returns null when the root directory is missing, and that becomes an empty
        // array.
        File[] f = new File(App.getInstance().getRootPath()).listFiles((d, n) -> n.matches("record_.+\\.wav"));
        return f == null ? new File[0] : f;
    }

    @Test
    public void recordStopRecognizeAndStore() throws Exception {
        app.getSharedPreferences("sp", Context.MODE_PRIVATE).edit().putInt("times", 5).commit(); // a fifth take too
        start(RECORD_AUDIO, WRITE_EXTERNAL_STORAGE);
        act.findViewById(R.id.recordButton).performClick();
        Robo.idle();
        assertEquals(R.mipmap.pause_icon, icon());
        assertEquals("00:00:00", view(R.id.tvSoundRecordDuration).getText().toString());
        // Moves the looper clock 2 seconds forward so the duration timer ticks without a real
        // wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNotEquals("00:00:00", view(R.id.tvSoundRecordDuration).getText().toString());
        Thread.sleep(300); // real time, so the recorder writes some audio

        act.findViewById(R.id.recordButton).performClick();
        // The icon change and the filled text both come after background work, so the test polls
        // for them.
        Robo.waitFor(() -> icon() == R.mipmap.start_icon && view(R.id.edToText).length() > 0);
        File[] files = recordings();
        assertEquals(1, files.length);
        byte[] wav = Files.readAllBytes(files[0].toPath());
        ByteBuffer h = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        // The file must be longer than its 44-byte header, carry the RIFF and WAVE markers, and
        // hold consistent little-endian sizes. The size at offset 4 is the length minus 8 and the
        // size at offset 40 is the length minus 44, so a 1044-byte file gives 1036 and 1000.
        assertTrue(wav.length > 44);
        assertEquals("RIFF", new String(wav, 0, 4, StandardCharsets.US_ASCII));
        assertEquals("WAVE", new String(wav, 8, 4, StandardCharsets.US_ASCII));
        assertEquals(wav.length - 8, h.getInt(4));
        assertEquals(wav.length - 44, h.getInt(40));

        String text = view(R.id.edToText).getText().toString();
        // The row stored for this file must have status 2 and exactly the text shown on screen.
        ToTextRecordModel rec = LitePal.where("path=?", files[0].getPath()).findFirst(ToTextRecordModel.class);
        assertNotNull(rec);
        assertEquals(2, rec.getStatus());
        assertEquals(text, rec.getText());
    }

    @Test
    public void leavingWhileRecordingStopsTheRecorder() throws Exception {
        shadowOf(app).grantPermissions(RECORD_AUDIO, WRITE_EXTERNAL_STORAGE);
        ActivityController<VideoActivity> screen = Robolectric.buildActivity(VideoActivity.class).setup();
        act = screen.get();
        act.findViewById(R.id.recordButton).performClick();
        Robo.idle();
        assertEquals(R.mipmap.pause_icon, icon());
        // Pausing, stopping and destroying the screen mid-recording must end the recorder thread
        // within the wait.
        screen.pause().stop().destroy();
        Robo.waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().equals("recorder")));
    }

    @Test
    public void copyAndClear() {
        start(RECORD_AUDIO, WRITE_EXTERNAL_STORAGE);
        ClipboardManager cb = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clipboard is seeded so the test can show that copying an empty field leaves it
        // unchanged.
        cb.setPrimaryClip(ClipData.newPlainText("old", "旧内容"));
        act.findViewById(R.id.copyButton).performClick();
        assertEquals("没有可以复制的内容！", ShadowToast.getTextOfLatestToast());
        assertEquals("旧内容", cb.getPrimaryClip().getItemAt(0).getText().toString());

        view(R.id.edToText).setText("你好世界");
        act.findViewById(R.id.copyButton).performClick();
        assertEquals("复制成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("你好世界", cb.getPrimaryClip().getItemAt(0).getText().toString());

        act.findViewById(R.id.clearButton).performClick();
        assertEquals("清除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", view(R.id.edToText).getText().toString());
    }

    @Test
    public void noRecordPermissionNoRecording() throws Exception {
        start(WRITE_EXTERNAL_STORAGE);
        act.findViewById(R.id.recordButton).performClick();
        Robo.idle();
        // Without RECORD_AUDIO the tap must request the permission instead of recording.
        assertTrue(Arrays.asList(shadowOf(act).getLastRequestedPermission().requestedPermissions)
                .contains(RECORD_AUDIO));
        // A short real sleep gives any recorder thread time to start, so an unchanged start icon
        // and no files mean recording never began.
        Thread.sleep(200);
        Robo.idle();
        assertEquals(R.mipmap.start_icon, icon());
        assertEquals(0, recordings().length);
    }

    @Test
    public void signKnownVectors() {
        // Each hash helper is checked against fixed hex strings for fixed inputs, including an
        // HMAC whose key is 20 bytes of 0x0b.
        assertEquals("e3b0c44298fc1c149afbf4c8996fb92427ae41e4649b934ca495991b7852b855", SignUtil.sha256Hex(""));
        byte[] key = new byte[20];
        Arrays.fill(key, (byte) 0x0b);
        assertEquals("b0344c61d8db38535ca8afceaf0bf12b881dc200c9833da726e9376c2e32cff7",
                SignUtil.toHex(SignUtil.hmacSha256(key, "Hi There")));
        assertEquals("5bdcc146bf60754e6a042426089575c75a003f089d2739839dec58b964ec3843",
                SignUtil.toHex(SignUtil.hmacSha256("Jefe".getBytes(StandardCharsets.UTF_8), "what do ya want for nothing?")));
    }
}
