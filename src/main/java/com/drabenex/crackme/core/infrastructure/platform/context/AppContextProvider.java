/*
 * Static accessors that fetch the application Context from ServiceRegistry on every call and
 * derive platform services from it. context, getContext and get return the same object.
 */
package com.drabenex.crackme.core.infrastructure.platform.context;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.media.MediaPlayer;

import com.drabenex.crackme.core.config.PermissionChecker;
import com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry;
import com.drabenex.crackme.core.infrastructure.settings.AndroidPermissionChecker;

import java.io.File;

public class AppContextProvider {

    public static Application application() {
        // The cast throws ClassCastException unless the Context stored under Context.class is an
        // Application.
        return (Application) ServiceRegistry.find(Context.class);
    }

    public static Context context() {
        return ServiceRegistry.find(Context.class);
    }

    public static Context getContext() {
        return context();
    }

    public static Context get() {
        return context();
    }

    public static File getFilesDirectory() {
        return context().getFilesDir();
    }

    public static File getCacheDirectory() {
        return context().getCacheDir();
    }

    public static ClipboardManager getClipboardManager() {
        return clipboardManager();
    }

    public static MediaPlayer mediaPlayer()  {
        // The first call stores one MediaPlayer from MediaPlayerFactory and later calls return
        // that same player. If a factory was registered for MediaPlayer through register, find
        // builds a fresh player on every call instead.
        return ServiceRegistry.get(MediaPlayer.class, MediaPlayerFactory.getInstance());
    }

    public static ClipboardManager clipboardManager() {
        return (ClipboardManager) context().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public static PermissionChecker permissionChecker() {
        // Builds a new checker around the current context on each call.
        return new AndroidPermissionChecker(context());
    }
}
