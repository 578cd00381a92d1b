/* Stand-in for Ogury's Presage SDK entry point (not served): holds the context and the started api key. */
package io.presage;

import android.content.Context;

public final class Presage {

    private static final Presage instance = new Presage();

    private Context context;
    private String apiKey;

    public static Presage getInstance() {
        return instance;
    }

    public void setContext(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void start(String apiKey) {
        this.apiKey = apiKey;
    }

    public boolean isStarted() {
        return apiKey != null;
    }
}
