/*
 * Chat push notification built from data.* extras. It reads game, opponent, user and message
 * fields, renders ticker, content and stacked text, and on tap opens either the chat or the chat
 * list depending on the stack type. All chats share the CHAT category code 1020 as their
 * notification id, and isStackable reports them as stackable. A read action starts the
 * chat-cleaning service with that same id, and getData adds the user and message details to the
 * base data.
 */
package com.drabenex.pictionary.notification.types;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.SpannableString;

import com.drabenex.crackme.core.contact.Contact;
import com.drabenex.gamescommon.notification.ChatNotificationCleanningService_;
import com.drabenex.gamescommon.notification.NotificationReceiver;
import com.drabenex.gamescommon.notification.model.NotificationModel;
import com.drabenex.gamescommon.push.data.NotificationData;
import com.drabenex.pictionary.R;
import com.drabenex.pictionary.activity.DashboardTabsActivity;

public class ChatNotification extends NotificationModel {

    protected String opponentName;
    protected long gameId;
    protected long userId;
    protected String messageId;
    protected String messageText;
    
    public ChatNotification(Context context, Bundle extras) {
        super(context, extras);
        gameId = getLongExtra(bundle, "data.GID");
        opponentName = sanitize(getStringExtra(bundle, "data.OPP"));
        userId = getLongExtra(bundle, "data.U");
        messageId = sanitize(getStringExtra(bundle, "data.MID"));
        // Unlike the fields above, the message is read straight from the bundle rather than
        // through the getStringExtra helper.
        messageText = sanitize(bundle.getString("data.M"));
    }

    @Override
    public SpannableString getTickerText() {
        return SpannableString.valueOf(
                context.getString(R.string.notification_new_message, opponentName, messageText));
    }

    @Override
    public SpannableString getContentText() {
        return SpannableString.valueOf(messageText);
    }

    @Override
    public SpannableString getStackedText(NotificationReceiver.StackType stackType, Object... args) {

        // Multi-info stacking formats the conversations string with all args.
        if (stackType == NotificationReceiver.StackType.STACKED_MULTI_INFO){
            return SpannableString.valueOf(
                    context.getString(R.string.new_messages_conversations, args));
        } else if (stackType == NotificationReceiver.StackType.STACKED_SAME_INFO){
            // Same-info stacking expects args[0] to be the Integer message count, which picks the
            // plural form, and the full args array fills its placeholders. Any other stack type
            // gives null.
            Integer messagesQty = (Integer) args[0];
            return SpannableString.valueOf(
                    context.getResources().getQuantityString(R.plurals.new_messages, messagesQty, args));
        }
        return null;
    }

    @Override
    public boolean isStackable() {
        return true;
    }

    public PendingIntent createChatIntent(){
      Intent intent = DashboardTabsActivity.createIntent(context);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("type", type);
        intent.putExtra("gameId", gameId);
        intent.putExtra("contact", buildContact());
        // go_to_chat and from_notification make NotificationTracker.trackIntent report this open
        // with action chat.
        intent.putExtra("go_to_chat", true);
        intent.putExtra("from_notification", true);

        // The request code is the current time truncated to int, so each notification gets its own
        // PendingIntent instead of updating an earlier one. FLAG_ONE_SHOT lets it be sent once.
        return PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_ONE_SHOT);
    }

    public PendingIntent createChatListIntent(){
        Intent intent = DashboardTabsActivity.createIntent(context);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("go_to_chat_list", true);
        intent.putExtra("from_notification", true);
        // Passes the shared chat notification id 1020 along to the dashboard.
        intent.putExtra("NOTIFICATION_ID", getNotificationId());

        return PendingIntent.getActivity(context, (int) System.currentTimeMillis(), intent, PendingIntent.FLAG_ONE_SHOT);
    }

    @Override
    public int getNotificationId() {
        return NotificationCategory.Kind.CHAT.getCode();
    }

    @Override
    public void setupBuilder(NotificationCompat.Builder builder, NotificationReceiver.StackType stackType) {
        PendingIntent pendingIntent;
        // With several conversations stacked, a tap opens the chat list. Otherwise it opens the
        // single chat.
        if(stackType == NotificationReceiver.StackType.STACKED_MULTI_INFO){
            pendingIntent = createChatListIntent();
        } else {
            pendingIntent = createChatIntent();
        }
        builder.setContentIntent(pendingIntent);
        Intent intent = ChatNotificationCleanningService_.builder(context).get();
        intent.putExtra("notiId", getNotificationId());

        // The time-based request code keeps each read action's service intent distinct, and the
        // extra carries the id 1020.
        PendingIntent readPendingIntent = PendingIntent.getService(context, (int) System.currentTimeMillis(), intent, 0);
        builder.addAction(R.drawable.icono_notif_leido, context.getString(R.string.message_read), readPendingIntent);
    }

    @Override
    public NotificationData getData() {
        // Extends the base data with the opponent's user id, name and message id through chained
        // setters.
        NotificationData styles = super.getData();
        styles.setUserId(Long.valueOf(userId))
                .setUserName(opponentName)
                .setMessageId(messageId);

        return styles;
    }

    /**
     * The two branches differ only in whether the contact shows its Facebook picture: only with a
     * social name.
     */
    private Contact buildContact(){

        Contact contact;
        if (socialName!=null) {
            contact = new Contact(
                    String.valueOf(userId),
                    opponentName,
                    opponentName,
                    facebookId,
                    avatarUrl,
                    0L,
                    true,
                    false,
                    false,
                    true);
        } else {
            contact = new Contact(
                    String.valueOf(userId),
                    opponentName,
                    opponentName,
                    facebookId,
                    avatarUrl,
                    0L,
                    true,
                    false,
                    false,
                    false);
        }

        return contact;
    }
}
