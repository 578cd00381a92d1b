/*
 * Request body naming the tool to upgrade.
 */
package com.drabenex.pictionary.service.request;

public class UpgradeToolRequest {

    private String toolName;

    public UpgradeToolRequest(String toolName) {
        this.toolName = toolName;
    }
}
