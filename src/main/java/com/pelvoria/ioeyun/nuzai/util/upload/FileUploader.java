/*
 * Sends one file per call on a shared OkHttp client and reports the outcome to the listener on the
 * main thread, so callers may touch views from it. A missing file, a network error, a non-2xx
 * reply or a reply without a readable "url" all end in onFailure.
 */
package com.pelvoria.ioeyun.nuzai.util.upload;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.ewbi.diew.oij.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pelvoria.ioeyun.nuzai.App;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads a file as multipart "file" to the address in R.string.upload_url. The reply is JSON
 * whose "url" is where the stored file can be fetched. Listeners are called on the main thread.
 */
public final class FileUploader {
    private static final FileUploader INSTANCE = new FileUploader();
    private final OkHttpClient client = new OkHttpClient();
    private final Handler main = new Handler(Looper.getMainLooper());

    public static FileUploader getInstance() {
        return INSTANCE;
    }

    public void upload(String path, UploadListener listener) {
        File file = new File(path);
        // A missing path or a folder fails without sending a request. The failure is still posted,
        // so the listener is never called back inside upload.
        if (!file.isFile()) {
            main.post(listener::onFailure);
            return;
        }
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(file, MediaType.get("application/octet-stream")))
                .build();
        Request request = new Request.Builder().url(App.getInstance().getString(R.string.upload_url)).post(body).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                main.post(listener::onFailure);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                String url = null;
                // try-with-resources closes the reply however parsing ends, which frees the
                // connection.
                try (Response r = response) {
                    if (r.isSuccessful()) {
                        JsonObject reply = JsonParser.parseString(r.body().string()).getAsJsonObject();
                        // If the key is missing, url stays null. If its value cannot be read as a
                        // string, Gson throws and the exception is caught below.
                        url = reply.has("url") ? reply.get("url").getAsString() : null;
                    }
                } catch (RuntimeException | IOException ignored) {
                    // a reply that is not the expected JSON counts as a failure
                }
                // The lambda needs an effectively final copy, because url is reassigned inside the
                // try.
                String stored = url;
                main.post(() -> {
                    if (stored == null) {
                        listener.onFailure();
                    } else {
                        listener.onSuccess(stored);
                    }
                });
            }
        });
    }
}
