/*
 * Keeps React Native's cookie jar type but gives OkHttp no stored cookies for any request; saving
 * is inherited unchanged.
 */
package com.drabenex.pictionary.api.cookie;

import com.facebook.react.modules.network.ReactCookieJarContainer;

import java.util.Collections;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class EmptyCookieJar extends ReactCookieJarContainer {
    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        return Collections.emptyList();
    }
}
