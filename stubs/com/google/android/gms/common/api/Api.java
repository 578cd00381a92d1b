/* Stand-in for Play Services' Api (sign-in services are stand-ins here): names an API a client is built with. */
package com.google.android.gms.common.api;

public final class Api<O> {

    private final String name;

    public Api(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
