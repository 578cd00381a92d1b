/*
 * Static resource helpers that go through the application instance. They resolve dimensions,
 * strings and identifiers built from format strings, and they build android.resource URIs.
 */
package com.drabenex.pictionary.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;

import com.drabenex.pictionary.PictionaryApplication;

import java.util.Locale;

@Deprecated
public class ResourceUtils {

    /**
     * Returns the dimension converted to whole pixels for the current display.
     */
    public static int getPixelDimension(int resourceId) {
        return PictionaryApplication.getInstance().getResources().getDimensionPixelSize(resourceId);
    }

    @Deprecated
    public static int getDrawableId(String formattedIdentifier, Object... args) {
        // Formatting uses Locale.ENGLISH so numeric arguments stay ASCII digits; getIdentifier
        // returns 0 when no drawable has the built name.
        return PictionaryApplication
                .getInstance()
                .getResources()
                .getIdentifier(
                        String.format(Locale.ENGLISH, formattedIdentifier, args),
                        "drawable",
                        PictionaryApplication.getInstance().getPackageName()
                );
    }

    @Deprecated
    public static int getStringId(String formattedIdentifier, Object... args) {
        // For example, "level_%d" with 3 resolves the string resource named "level_3", or 0 if
        // none exists.
        String identifier = String.format(Locale.ENGLISH, formattedIdentifier, args);
        return PictionaryApplication
                .getInstance()
                .getResources()
                .getIdentifier(
                        identifier,
                        "string",
                        PictionaryApplication.getInstance().getPackageName()
                );
    }

    public static String getString(int resourceId) {
        return PictionaryApplication.getInstance().getString(resourceId);
    }

    public static Uri getResourceUri(Context context, int resourceId) throws Resources.NotFoundException {
        Resources resources = context.getResources();
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE +
                "://" + resources.getResourcePackageName(resourceId)
                + '/' + resources.getResourceTypeName(resourceId)
                + '/' + resources.getResourceEntryName(resourceId) );
    }

}
