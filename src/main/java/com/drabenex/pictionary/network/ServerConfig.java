/*
 * Receives the HTTP client and base URL used by service calls.
 */
package com.drabenex.pictionary.network;

import org.springframework.web.client.RestTemplate;

public interface ServerConfig {
    void setClient(RestTemplate client);
    void setBaseUrl(String baseUrl);
}
