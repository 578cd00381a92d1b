/* Stand-in for React Native (a JavaScript engine and renderer that cannot run here): the OkHttp client React Native's networking uses; the app hands its own in. */
package com.facebook.react.modules.network;

import okhttp3.OkHttpClient;

public class OkHttpClientProvider {

    private static OkHttpClient client;

    public static synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            client = new OkHttpClient.Builder().cookieJar(new ReactCookieJarContainer()).build();
        }
        return client;
    }

    public static synchronized void replaceOkHttpClient(OkHttpClient replacement) {
        client = replacement;
    }
}
