/*
 * Reports whether any network connection exists; AutoDownloadGate denies downloads when it returns
 * false.
 */
package com.drabenex.crackme.core.config;

public interface ConnectivityChecker {

    boolean isConnected();

}
