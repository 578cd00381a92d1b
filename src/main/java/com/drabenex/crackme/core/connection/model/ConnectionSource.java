/*
 * Immutable label naming where a connection originates, either "Client" or "API", built only
 * through factory methods.
 */
package com.drabenex.crackme.core.connection.model;

public class ConnectionSource {
    private final String name;

    private ConnectionSource(String name) {
        this.name = name;
    }

    public static ConnectionSource client() {
        return new ConnectionSource("Client");
    }

    public static ConnectionSource api() {
        return new ConnectionSource("API");
    }
}
