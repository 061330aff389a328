// Stand-in for the app's backend (test scope): a small HTTP server on 127.0.0.1 that answers each
// API path with the JSON file of the same path under a data folder, and keeps what it was sent.
package com.quasanex.stubserver;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class GameServer implements AutoCloseable {
    /** The default data folder, with a few plain records for each path the app calls. */
    public static final Path DEFAULT_DATA = Paths.get("stubs/server/data");

    /** One request as received: its API path and form fields. */
    public static class Request {
        public final String path;
        public final Map<String, String> params;

        Request(String path, Map<String, String> params) {
            this.path = path;
            this.params = params;
        }

        @Override
        public String toString() {
            return path + " " + params;
        }
    }

    private final HttpServer server;
    private final Path data;
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private final List<Request> requests = new CopyOnWriteArrayList<>();
    private final AtomicInteger open = new AtomicInteger();

    public GameServer() throws IOException {
        this(DEFAULT_DATA);
    }

    public GameServer(Path data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            open.incrementAndGet();
            try {
                String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                requests.add(new Request(path, form(body)));
                byte[] reply = answer(path).getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
                exchange.sendResponseHeaders(200, reply.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(reply);
                }
            } finally {
                open.decrementAndGet();
            }
        });
        server.start();
    }

    /** The base URL to hand the app, ending in a slash. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Replaces the answer of one path. */
    public void answer(String path, String json) {
        answers.put(path, json);
    }

    public List<Request> requests() {
        return new ArrayList<>(requests);
    }

    /** The last request made to a path, or null. */
    public Request last(String path) {
        Request found = null;
        for (Request r : requests) {
            if (r.path.equals(path)) {
                found = r;
            }
        }
        return found;
    }

    /**
     * Runs the main looper until the requests settle: no exchange open, no main-looper work and no
     * new request for a short while, within a few seconds at most.
     */
    public void settle() {
        long end = System.currentTimeMillis() + 5000;
        int seen = -1;
        long quietSince = System.currentTimeMillis();
        while (System.currentTimeMillis() < end) {
            boolean ran = !shadowOf(Looper.getMainLooper()).isIdle();
            shadowOf(Looper.getMainLooper()).idle();
            if (ran || open.get() > 0 || requests.size() != seen) {
                seen = requests.size();
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - quietSince > 400) {
                break;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String answer(String path) throws IOException {
        String given = answers.get(path);
        if (given != null) {
            return given;
        }
        Path file = data.resolve(path + ".json").normalize();
        if (file.startsWith(data.normalize()) && Files.isRegularFile(file)) {
            return Files.readString(file);
        }
        return "{\"code\":404,\"msg\":\"no answer for " + path + "\"}";
    }

    private static Map<String, String> form(String body) {
        Map<String, String> fields = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (!pair.isEmpty()) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq);
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                fields.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
