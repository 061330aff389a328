// Stand-in for the RxVolley HTTP client (not served by a registry): a plain form POST on a
// background thread whose answer is handed to the callback on the main looper.
package com.kymjs.rxvolley;

import android.os.Handler;
import android.os.Looper;

import com.kymjs.rxvolley.client.HttpCallback;
import com.kymjs.rxvolley.client.HttpParams;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RxVolley {
    private static final ExecutorService POOL = Executors.newCachedThreadPool();

    public static void post(String url, HttpParams params, HttpCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        POOL.execute(() -> {
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setConnectTimeout(10000);
                c.setReadTimeout(20000);
                c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                byte[] body = (params == null ? "" : params.getUrlParams().toString()).getBytes(StandardCharsets.UTF_8);
                try (OutputStream out = c.getOutputStream()) {
                    out.write(body);
                }
                int status = c.getResponseCode();
                // Any status below 400 counts as success here, while Volley, which RxVolley builds
                // on, fails any status outside 200–299.
                InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream();
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                if (in != null) {
                    try (InputStream i = in) {
                        i.transferTo(buf);
                    }
                }
                String text = buf.toString(StandardCharsets.UTF_8.name());
                // Only onSuccess or onFailure is called; the library also calls onPreStart and
                // onFinish.
                if (status < 400) {
                    main.post(() -> callback.onSuccess(text));
                } else {
                    main.post(() -> callback.onFailure(status, text));
                }
            } catch (Exception e) {
                main.post(() -> callback.onFailure(-1, String.valueOf(e.getMessage())));
            }
        });
    }
}
