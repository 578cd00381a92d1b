/*
 * Implements the delete-chat menu action. It adds a menu item, shows a ConfirmationDialog carrying
 * the media in a Bundle, and, once the confirm handler gets the result, deletes through one of two
 * collaborators chosen by a checkbox state. The helper classes in this package are shared
 * singletons or per-call adapters that call back into the package-private methods here. The
 * dismiss step does nothing, errors are printed and the media returned unchanged, and the result
 * step returns the media as is.
 */
package com.drabenex.crackme.chat.options.delete;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;

import com.drabenex.crackme.R;
import com.drabenex.crackme.chat.options.ChatMenu;
import com.drabenex.crackme.chat.options.ConfirmHandler;
import com.drabenex.crackme.chat.options.ConfirmationListener;
import com.drabenex.crackme.chat.options.DismissHandler;
import com.drabenex.crackme.chat.options.ErrorHandler;
import com.drabenex.crackme.chat.options.ResultFunction;
import com.drabenex.crackme.core.media3.MessageMedia;
import com.drabenex.crackme.core.mapping.ContactSyncManager;
import com.drabenex.crackme.core.mapping.ProfileSynchronizer;
import com.drabenex.crackme.ui.dialog.ConfirmationDialog;

public class DeleteChatOption implements ChatMenu {

    /**
     * These keys name entries in the dialog Bundle and in the confirmation result.
     * confirmIfChecked expects the media under CONVERSATION_INFO_KEY inside a nested bundle stored
     * at INFO_KEY.
     */
    private static final String CONVERSATION_INFO_KEY = "conversation_info_key";
    private static final String CONFIRMATION_DIALOG_FRAGMENT = "confirmation_dialog_fragment";
    private static final String INFO_KEY = "info_key";
    private static final String CHECKBOX_STATE_KEY = "checkbox_state";

    private final int menuItemId;
    private final String title;
    private final ProfileSynchronizer chatDeleter;
    private final ContactSyncManager fileDeleter;

    public DeleteChatOption(int menuItemId,
                            String title,
                            ProfileSynchronizer chatDeleter,
                            ContactSyncManager fileDeleter) {
        this.menuItemId = menuItemId;
        this.title = title;
        this.chatDeleter = chatDeleter;
        this.fileDeleter = fileDeleter;
    }

    @Override
    public int getMenuItemId() {
        return menuItemId;
    }

    @Override
    public void addMenuItem(Menu menu, int order) {
        menu.add(Menu.NONE, menuItemId, order, title);
    }

    @Override
    public void showConfirmation(FragmentActivity activity, MessageMedia mediaInfo, boolean isDeleteEnabled, ConfirmationListener listener) {
        // The media goes into a fresh Bundle via putSerializable, so MessageMedia must be
        // serializable for the dialog to carry it.
        Bundle info = new Bundle();
        info.putSerializable(CONVERSATION_INFO_KEY, mediaInfo);
        ConfirmationDialog confirmation = createConfirmationDialog(activity, info, isDeleteEnabled, listener);
        confirmation.show(activity.getSupportFragmentManager(), CONFIRMATION_DIALOG_FRAGMENT);
    }

    private ConfirmationDialog createConfirmationDialog(Context context, Bundle info, boolean isDeleteEnabled, ConfirmationListener listener) {
        return ConfirmationDialog.newInstance(
                context.getString(R.string.are_you_sure_delete_chat),
                context.getString(R.string.ok),
                context.getString(R.string.cancel),
                context.getString(R.string.delete_file_too_plural),
                isDeleteEnabled,
                info,
                listener
        );
    }

    private MessageMedia getConversationInfo(final Bundle info) {
        // Throws NullPointerException if the INFO_KEY entry is not a Bundle, because
        // confirmIfChecked only checks that the key exists.
        return (MessageMedia) info.getBundle(INFO_KEY)
                .getSerializable(CONVERSATION_INFO_KEY);
    }

    void deleteConversationAndFiles(MessageMedia mediaInfo) {
        // subscribe() is called without handlers, so nothing here observes the outcome or any
        // error of the deletion.
        fileDeleter.deleteConversationAndFiles(mediaInfo.getPath()).subscribe();
    }

    void deleteConversation(final MessageMedia mediaInfo) {
        chatDeleter.deleteConversation(mediaInfo.getPath()).subscribe();
    }

    @Override
    public void prepareMenu(Menu menu, MessageMedia info) { }

    @Override
    public ResultFunction getResultFunction() {
        return IdentityResultFunction.getInstance();
    }

    @Override
    public ConfirmHandler getConfirmHandler() {
        // Builds a new adapter on each call, bound to this option.
        return ConfirmHandlerAdapter.create(this);
    }

    static void dismiss(FragmentActivity activity, MessageMedia mediaInfo, Bundle confirmationInfo) { }

    @Override
    public DismissHandler getDismissHandler() {
        return NoOpDismissHandler.getInstance();
    }

    /**
     * Prints the stack trace and returns the media unchanged, so the error step leaves the
     * caller's media as it was.
     */
    static MessageMedia logError(FragmentActivity activity, Throwable throwable, MessageMedia mediaInfo, Bundle confirmationInfo) {
        throwable.printStackTrace();
        return mediaInfo;
    }

    @Override
    public ErrorHandler getErrorHandler() {
        return LoggingErrorHandler.getInstance();
    }

    @Override
    public String getActionName() {
        return "delete";
    }

    @Override
    public boolean isDeleteEnabled() {
        return true;
    }

    @Override
    public boolean isDismissible() {
        return true;
    }

    void confirmIfChecked(Bundle result) {
        // Without INFO_KEY in the result, nothing is deleted.
        if (!result.containsKey(INFO_KEY)) {
            return;
        }
        // getBoolean yields false when CHECKBOX_STATE_KEY is absent, so a missing state takes the
        // deleteConversation branch. Boxing the primitive means the Optional is never empty before
        // the filter. Trace: true goes to ConfirmedDeleteConsumer and then
        // fileDeleter.deleteConversationAndFiles(path); false goes to DeleteFilesRunnable and then
        // chatDeleter.deleteConversation(path).
        MessageMedia mediaInfo = getConversationInfo(result);
        // A checked box goes through fileDeleter, an unchecked one through chatDeleter
        com.annimon.stream.Optional.ofNullable(result.getBoolean(CHECKBOX_STATE_KEY))
                .filter(CheckedPredicate.getInstance())
                .ifPresentOrElse(
                        ConfirmedDeleteConsumer.create(this, mediaInfo),
                        DeleteFilesRunnable.create(this, mediaInfo)
                );
    }
}
