package com.drabenex.tools.storage.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.drabenex.tools.R;

import java.util.UUID;

/**
 * Device id and the chat server addresses. The device id is made once and kept in the
 * preferences; the addresses are settings (string resources).
 */
public class CacheManager {

    static final String PREFS = "com.drabenex.tools.storage.cache";
    static final String DEVICE_ID = "device_id";

    protected Context context;

    public String getDeviceId() {
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(DEVICE_ID, null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            prefs.edit().putString(DEVICE_ID, id).apply();
        }
        return id;
    }

    public String getEndPoint() {
        return context.getString(R.string.chat_end_point);
    }

    public int getPort() {
        return context.getResources().getInteger(R.integer.chat_port);
    }

    public String getAttachmentsEndPoint() {
        return context.getString(R.string.chat_attachments_end_point);
    }
}
