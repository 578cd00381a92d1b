/*
 * Lets the application object supply a support id for support links.
 */
package com.drabenex.gamescommon.webview;

public interface SupportIdProvider {

    String getSupportId();
}
