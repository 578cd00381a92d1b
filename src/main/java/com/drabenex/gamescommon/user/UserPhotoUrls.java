package com.drabenex.gamescommon.user;

import android.net.Uri;

/**
 * The address of a user's picture at a given width.
 */
public final class UserPhotoUrls {

    private UserPhotoUrls() {
    }

    /**
     * The user's own picture; the width is asked for as a query parameter.
     */
    public static String fromPhotoUrl(String photoUrl, int width) {
        return width > 0 ? Uri.parse(photoUrl).buildUpon().appendQueryParameter("width", String.valueOf(width)).build().toString() : photoUrl;
    }

    /**
     * The profile picture of a Facebook user.
     */
    public static String fromFacebookId(String facebookId, int width) {
        Uri.Builder url = Uri.parse("https://graph.facebook.com/").buildUpon().appendPath(facebookId).appendPath("picture");
        if (width > 0) {
            url.appendQueryParameter("width", String.valueOf(width)).appendQueryParameter("height", String.valueOf(width));
        }
        return url.build().toString();
    }
}
