// Stand-in for an Rx-style HTTP request builder: JSON POST over OkHttp, Gson parsing (not the real library).
package k.f.i;

import android.os.Handler;
import android.os.Looper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.rxjava.rxlife.h_2;
import java.io.IOException;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class t {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final String url;
    private final Headers.Builder headers = new Headers.Builder();
    private final JsonObject body = new JsonObject();

    private t(String url) {
        this.url = url;
    }

    public static t p(String url) {
        return new t(url);
    }

    public t g(String name, String value) {
        headers.add(name, value);
        return this;
    }

    public t d(String key, Object value) {
        body.add(key, GSON.toJsonTree(value));
        return this;
    }

    public <T> Call<T> b(Class<T> type) {
        return new Call<>(this, type);
    }

    // System property nuzai.http.base replaces scheme, host and port.
    private HttpUrl target() {
        HttpUrl u = HttpUrl.get(url);
        String base = System.getProperty("nuzai.http.base");
        if (base == null || base.isEmpty()) return u;
        HttpUrl b = HttpUrl.get(base);
        return u.newBuilder().scheme(b.scheme()).host(b.host()).port(b.port()).build();
    }

    public static class Call<T> {
        private static final Handler MAIN = new Handler(Looper.getMainLooper());
        private final t req;
        private final Class<T> type;
        private h_2 life;

        Call(t req, Class<T> type) {
            this.req = req;
            this.type = type;
        }

        public Call<T> g(h_2 life) {
            this.life = life;
            return this;
        }

        public void a(h.a.a.g.a<? super T> observer) {
            Request request;
            try {
                request = new Request.Builder().url(req.target()).headers(req.headers.build())
                        .post(RequestBody.create(req.body.toString(), JSON)).build();
            } catch (RuntimeException e) {
                post(() -> observer.onError(e));
                return;
            }
            CLIENT.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(okhttp3.Call call, IOException e) {
                    post(() -> observer.onError(e));
                }

                @Override
                public void onResponse(okhttp3.Call call, Response response) {
                    T value;
                    try (Response r = response) {
                        if (!r.isSuccessful()) throw new IOException("HTTP " + r.code());
                        value = GSON.fromJson(r.body().string(), type);
                    } catch (Exception e) {
                        post(() -> observer.onError(e));
                        return;
                    }
                    post(() -> {
                        observer.d(value);
                        observer.onComplete();
                    });
                }
            });
        }

        // Runs on the main thread unless the bound lifecycle is destroyed by then.
        private void post(Runnable r) {
            MAIN.post(() -> {
                if (life == null || !life.isDestroyed()) r.run();
            });
        }
    }
}
