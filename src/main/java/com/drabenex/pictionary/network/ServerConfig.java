package com.drabenex.pictionary.network;

import org.c.e.a.k_2;

/**
 * BaseServices.applyClient and applyBaseUrl push values into implementations.
 */
public interface ServerConfig {
    void setClient(k_2 client);
    void setBaseUrl(String baseUrl);
}
