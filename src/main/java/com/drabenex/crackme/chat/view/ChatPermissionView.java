/*
 * Contract for a screen that shows denied Dexter permissions and supplies the Dexter permission
 * request to run.
 */
package com.drabenex.crackme.chat.view;

import java.util.List;

public interface ChatPermissionView {

    void showDeniedPermissions(final List<com.karumi.dexter.listener.PermissionDeniedResponse> permissions);

    com.karumi.dexter.DexterBuilder.Permission getPermissionRequest();
}
