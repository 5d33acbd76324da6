// Stand-in for an audio recorder library (not the real library): records PCM with AudioRecord to a WAV file.
package l.a.a;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.os.Handler;
import android.os.Looper;
import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public class a {
    private static final a INSTANCE = new a();
    private Context context;
    private String path;
    private i_2 config;
    private int maxMs = Integer.MAX_VALUE;
    private b listener = new b();
    private volatile AudioRecord current; // non-null while recording

    public static class i_2 {
        final int source, rate, channel, format;

        public i_2(int audioSource, int sampleRate, int channelConfig, int audioFormat) {
            source = audioSource;
            rate = sampleRate;
            channel = channelConfig;
            format = audioFormat;
        }
    }

    public static a k() { return INSTANCE; }

    public void l(Context c) { context = c.getApplicationContext(); }

    public a s(String p) { path = p; return this; }

    public a r(i_2 c) { config = c; return this; }

    public a q(int ms) { maxMs = ms; return this; }

    public a u(int ms) { return this; } // no volume callbacks

    public a t(b l) { listener = l == null ? new b() : l; return this; }

    public synchronized boolean v() {
        if (current != null || context == null || path == null || config == null
                || context.checkSelfPermission(android.Manifest.permission.RECORD_AUDIO)
                        != PackageManager.PERMISSION_GRANTED) return false;
        i_2 c = config;
        int size = AudioRecord.getMinBufferSize(c.rate, c.channel, c.format);
        if (size <= 0) size = c.rate / 10 * 2;
        AudioRecord rec;
        try {
            rec = new AudioRecord(c.source, c.rate, c.channel, c.format, size);
            rec.startRecording();
        } catch (RuntimeException e) {
            return false;
        }
        current = rec;
        b l = listener;
        String p = path;
        onMain(l::g);
        byte[] buf = new byte[size];
        new Thread(() -> record(rec, c, p, l, buf), "recorder").start();
        return true;
    }

    public void w() { current = null; }

    private void record(AudioRecord rec, i_2 c, String p, b l, byte[] buf) {
        long end = System.currentTimeMillis() + maxMs;
        String error = null;
        try {
            File f = new File(p);
            if (f.getParentFile() != null) f.getParentFile().mkdirs();
            try (RandomAccessFile out = new RandomAccessFile(f, "rw")) {
                out.setLength(0);
                out.write(new byte[44]); // placeholder header
                long start = System.currentTimeMillis(), written = 0, rate = c.rate * channels(c) * bits(c) / 8L;
                while (current == rec && System.currentTimeMillis() < end) {
                    // never run ahead of real time (a shadowed AudioRecord answers instantly)
                    int n = written * 1000 > (System.currentTimeMillis() - start) * rate
                            ? 0 : rec.read(buf, 0, buf.length);
                    if (n > 0) {
                        out.write(buf, 0, n);
                        written += n;
                    } else {
                        Thread.sleep(10);
                    }
                }
                rec.stop();
                out.seek(0);
                out.write(header(c, out.length() - 44));
            }
        } catch (Exception e) {
            error = String.valueOf(e.getMessage());
        } finally {
            if (current == rec) current = null; // v() only replaces a null
            try { rec.release(); } catch (RuntimeException ignored) {}
        }
        String err = error;
        onMain(() -> {
            l.h();
            if (err == null) l.b(p); else l.a(err);
        });
    }

    private static void onMain(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

    private static int channels(i_2 c) { return c.channel == AudioFormat.CHANNEL_IN_STEREO ? 2 : 1; }

    private static int bits(i_2 c) { return c.format == AudioFormat.ENCODING_PCM_8BIT ? 8 : 16; }

    private static byte[] header(i_2 c, long dataLen) {
        int align = channels(c) * bits(c) / 8;
        ByteBuffer h = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        h.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt((int) (36 + dataLen))
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16)
                .putShort((short) 1).putShort((short) channels(c)).putInt(c.rate).putInt(c.rate * align)
                .putShort((short) align).putShort((short) bits(c))
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt((int) dataLen);
        return h.array();
    }
}
