/*
 * Contract for one chat menu action. It adds its item to a Menu, shows a confirmation for a
 * MessageMedia, and supplies handlers for the confirm, dismiss, error and result steps.
 */
package com.drabenex.crackme.chat.options;

import android.support.v4.app.FragmentActivity;
import android.view.Menu;

import com.drabenex.crackme.core.media3.MessageMedia;

public interface ChatMenu {

    int getMenuItemId();

    void showConfirmation(FragmentActivity activity, MessageMedia mediaInfo, boolean isDeleteEnabled, ConfirmationListener listener);

    void addMenuItem(Menu menu, int order);

    void prepareMenu(Menu menu, MessageMedia info);

    ResultFunction getResultFunction();

    ConfirmHandler getConfirmHandler();

    DismissHandler getDismissHandler();

    ErrorHandler getErrorHandler();

    String getActionName();

    boolean isDeleteEnabled();

    boolean isDismissible();
}
