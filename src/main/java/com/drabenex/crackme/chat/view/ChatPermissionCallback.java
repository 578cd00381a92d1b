/*
 * Single-method callback that receives the Activity and the recipient Contact of a permission
 * check.
 */
package com.drabenex.crackme.chat.view;

import android.app.Activity;

import com.drabenex.crackme.core.contact.Contact;

public interface ChatPermissionCallback {

    void onPermissionChecked(final Activity activity, final Contact recipient);
}
