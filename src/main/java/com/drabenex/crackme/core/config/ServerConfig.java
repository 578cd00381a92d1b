/*
 * Holds process-wide server settings in static fields, which configure sets together and static
 * getters read. Until configure runs, the strings are null and the port is 0.
 */
package com.drabenex.crackme.core.config;

public class ServerConfig {

    private static String apiKey;
    private static String host;
    private static int port;
    private static String clientId;
    private static String appName;
    private static String deviceId;


    public static String getApiKey() {
        return apiKey;
    }

    public static int getPort() {
        return port;
    }

    public static String getDeviceId() {
        return deviceId;
    }

    public static String getAttachmentUploadUrl() {
        return "https://" + host + "/users/" + SessionConfig.getUserId() + "/attachment-upload";
    }

    /**
     * Example: appName "app" and clientId "c" give "app_c_v0".
     */
    public static String getStorageKey() {
        return appName + "_" + clientId + "_v0";
    }

    public static void configure(String apiKey, String virtualHost, int port, String clientId, String appName, String deviceId) {
        ServerConfig.apiKey = apiKey;
        ServerConfig.host = virtualHost;
        ServerConfig.port = port;
        ServerConfig.clientId = clientId;
        ServerConfig.appName = appName;
        ServerConfig.deviceId = deviceId;
    }
}
