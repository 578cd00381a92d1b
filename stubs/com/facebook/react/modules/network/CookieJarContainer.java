/* Stand-in for React Native (a JavaScript engine and renderer that cannot run here): a cookie jar that holds another one, which can be set and removed. */
package com.facebook.react.modules.network;

import okhttp3.CookieJar;

public interface CookieJarContainer extends CookieJar {

    void setCookieJar(CookieJar cookieJar);

    void removeCookieJar();
}
