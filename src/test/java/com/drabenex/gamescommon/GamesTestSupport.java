package com.drabenex.gamescommon;

import android.app.Activity;

import com.drabenex.gamescommon.datasource.dto.AdUnitDTO;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Test application for the shared code (the game's application is not in the build yet), a
 * small local HTTP server that answers through a test's own route, and a reset of the shared
 * singletons between tests.
 */
public final class GamesTestSupport {

    public static class App extends DrabenexGamesApplication {
        @Override public void openDashboard(Activity activity) { }
        @Override public String getAuthority() { return getPackageName(); }
        @Override public String getPackageAuthority() { return getPackageName(); }
        @Override public AdUnitDTO[] getDefaultMediation() { return new AdUnitDTO[0]; }
        @Override public String getLabel(int mode) { return ""; }
        @Override public void resetState() { }
        @Override public boolean isDebugBuild() { return true; }
        @Override public String getUrlForPlatform(int platform) { return "127.0.0.1"; }
        @Override public String getPreferencesName() { return "test.preferences"; }
        @Override public String getGameId() { return "test"; }
        @Override public int getUnknownErrorMessageId() { return R.string.error_login_failed; }
        @Override public String getFacebookAppId() { return "test"; }
        @Override public String getFacebookNamespace() { return ""; }
        @Override public String getMarketName() { return "market_google"; }
        @Override public String getApiKey() { return ""; }
        @Override public String getApiSecret() { return ""; }
        @Override public String getTrackingKey() { return ""; }
        @Override public String getAppPrefix() { return "test"; }
    }

    public interface Route {
        /** The answer to a request: {status, json body, Set-Cookie or null}. */
        String[] answer(String method, String path, String body);
    }

    public static final class Server {
        private final HttpServer http;
        public final List<String> requests = new CopyOnWriteArrayList<>();

        Server(final Route route) throws IOException {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            http.createContext("/", exchange -> {
                String path = exchange.getRequestURI().toString().substring(1);
                String body = read(exchange.getRequestBody());
                requests.add(exchange.getRequestMethod() + " " + path + " " + body);
                String[] answer = route.answer(exchange.getRequestMethod(), path, body);
                if (answer.length > 2 && answer[2] != null) {
                    exchange.getResponseHeaders().add("Set-Cookie", answer[2]);
                }
                byte[] bytes = answer[1].getBytes(StandardCharsets.UTF_8);
                exchange.getResponseHeaders().add("Content-Type", "application/json");
                exchange.sendResponseHeaders(Integer.parseInt(answer[0]), bytes.length == 0 ? -1 : bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            });
            http.start();
        }

        public String url() {
            return "http://127.0.0.1:" + http.getAddress().getPort() + "/api";
        }

        public void stop() {
            http.stop(0);
        }
    }

    private GamesTestSupport() {
    }

    public static Server server(Route route) throws IOException {
        return new Server(route);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    /** Forgets the singletons, as a new process would. */
    public static void resetSingletons(Class<?>... classes) throws Exception {
        for (Class<?> type : classes) {
            Field field = type.getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        }
    }
}
