package com.drabenex.tools.api.client;

import org.springframework.web.client.RestTemplate;

/**
 * Owns the legacy REST client.
 */
public class ClientProvider {

    private RestTemplate client;

    public RestTemplate getClient() {
        if (client == null) {
            client = new RestTemplate();
        }
        return client;
    }
}
