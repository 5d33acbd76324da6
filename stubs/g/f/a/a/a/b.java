// Stand-in for a cloud speech SDK's flash recognizer (not the real SDK): it cannot recognise
// speech, so it reports facts read from the audio file, as JSON.
package g.f.a.a.a;

import android.os.Handler;
import android.os.Looper;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tencent.cloud.qcloudasrsdk.filerecognize.param.QCloudFlashRecognitionParams;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;

public class b {
    private c listener;

    /**
     * The three credentials are ignored in this stub, unlike the Tencent Cloud speech SDK, which
     * uses them to sign its recognition requests.
     */
    public b(String appId, String secretId, String secretKey) {}

    public void m(c l) { listener = l; }

    public void l(QCloudFlashRecognitionParams params) {
        String path = params == null ? null : params.getPath();
        new Thread(() -> {
            JsonObject json = new JsonObject();
            IOException error = null;
            try {
                if (path == null) throw new IOException("no audio file given");
                byte[] data = Files.readAllBytes(new File(path).toPath());
                JsonObject item = new JsonObject();
                item.addProperty("text", describe(data));
                JsonArray results = new JsonArray();
                results.add(item);
                json.addProperty("code", 0);
                json.addProperty("message", "success");
                json.add("flash_result", results);
            } catch (IOException e) {
                error = e;
                json.addProperty("code", 4002);
                json.addProperty("message", "无法读取音频文件: " + e.getMessage());
            }
            String result = json.toString();
            IOException ex = error;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) listener.c(this, result, ex);
            });
        }, "flash-recognizer").start();
    }

    // Duration from a canonical 44-byte WAV header when present, else just the size.
    private static String describe(byte[] d) {
        String tag = new String(d, 0, Math.min(d.length, 12), StandardCharsets.US_ASCII);
        if (d.length >= 44 && tag.startsWith("RIFF") && tag.endsWith("WAVE")) {
            ByteBuffer h = ByteBuffer.wrap(d).order(ByteOrder.LITTLE_ENDIAN);
            long byteRate = h.getInt(28) & 0xFFFFFFFFL;
            long dataLen = Math.min(h.getInt(40) & 0xFFFFFFFFL, d.length - 44);
            if (byteRate > 0) {
                return String.format(Locale.ROOT, "录音时长 %.1f 秒，共 %d 字节", dataLen / (double) byteRate, d.length);
            }
        }
        return String.format(Locale.ROOT, "共 %d 字节", d.length);
    }
}
