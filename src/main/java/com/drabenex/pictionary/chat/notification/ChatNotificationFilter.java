/*
 * Decides whether a push payload belongs to the chat: only a NEW_MESSAGE type qualifies, and then
 * the URL-decoded data.C value must pass CrackmeBuilder.isUserValid for the notification to count
 * as handled.
 */
package com.drabenex.pictionary.chat.notification;

import android.os.Bundle;
import android.text.TextUtils;

import com.drabenex.crackme.CrackmeBuilder;
import com.drabenex.gamescommon.notification.NotificationFilter;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class ChatNotificationFilter implements NotificationFilter {

    @Override
    public boolean handles(Bundle extras) {
        boolean filteredNotification = false;
        // A missing bundle or a missing type key means the notification is not handled.
        if ( (extras == null) || (extras.getString("data.TYPE") == null) ) {
            return false;
        }
        String type = extras.getString("data.TYPE");
        if (!TextUtils.isEmpty(type) && type.equals("NEW_MESSAGE")) {
                String c = getDecodedString(extras, "data.C");
                filteredNotification = CrackmeBuilder.isUserValid(c);
        }
        return filteredNotification;
    }
    
    /**
     * Returns null for a null bundle, key or value, and for a value URLDecoder rejects, such as a
     * truncated percent escape. For example, "a%20b+c" decodes to "a b c".
     */
    private String getDecodedString(Bundle extras, String key) {
        String
        decodedString = null;
        try {
            if (extras == null || key == null) return null;
            decodedString = extras.getString(key);
            if (decodedString == null) return null;
            decodedString = URLDecoder.decode(decodedString, "UTF-8");
        }
        catch (UnsupportedEncodingException e) {
            // UTF-8 is a standard charset, but if this branch is ever reached it falls back to the
            // raw, undecoded value.
            decodedString = extras.getString(key);
        }
        catch (Exception e) {
            decodedString = null;
        }
        return decodedString;
    }


}
