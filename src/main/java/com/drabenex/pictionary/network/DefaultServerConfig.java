package com.drabenex.pictionary.network;

import android.content.Context;

import org.c.c.b.j_2;
import org.c.e.a.k_2;

public final class DefaultServerConfig implements ServerConfig {

    private k_2 client;
    private String baseUrl;

    /**
     * The constructor empties the collection from c() and adds two entries in this order.
     */
    public DefaultServerConfig(final Context context) {
        client = new k_2();
        baseUrl = "";

        client.c().clear();
        client.c().add(new org.c.c.b.c_2());
        client.c().add(new j_2());
    }

    /**
     * Replacing the client discards the setup done in the constructor.
     */
    @Override
    public void setClient(final k_2 client) {
        this.client = client;
    }

    @Override
    public void setBaseUrl(final String baseUrl) {
        this.baseUrl = baseUrl;
    }
}
