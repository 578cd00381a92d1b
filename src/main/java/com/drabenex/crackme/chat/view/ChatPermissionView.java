package com.drabenex.crackme.chat.view;

import java.util.List;

/**
 * Permission half of ChatView. Any ChatView implementer must provide both methods.
 */
public interface ChatPermissionView {

    void showPermissions(final List<com.karumi.dexter.a.c_2> permissions);

    com.karumi.dexter.c_2.b_2 getPermissionListener();
}
