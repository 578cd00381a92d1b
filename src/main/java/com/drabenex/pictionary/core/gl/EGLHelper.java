/*
 * Static steps for setting up EGL: get the default display, initialize it, choose an 8-bit RGBA
 * config with no depth or stencil buffer for client version 2, create a context, and create or
 * destroy a window surface. Each step takes the display or config produced by an earlier one, so
 * they run in that order. Display, initialization and context failures throw RuntimeException,
 * with the EGL error code where one is read, while surface creation returns null instead.
 */
package com.drabenex.pictionary.core.gl;

import android.util.Log;

import java.util.Locale;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

/**
 * EGL helper functions.
 */
public final class EGLHelper {

    private static final String TAG = "EGLHelper";

    private static final int EGL_CLIENT_VERSION = 2;

    private static final int RED = 8;
    private static final int GREEN = 8;
    private static final int BLUE = 8;
    private static final int ALPHA = 8;
    private static final int DEPTH = 0;
    private static final int STENCIL = 0;

    private EGLHelper() {
        // Private constructor to prevent instantiation.
    }

    public static EGLContext createEglContext(EGL10 egl10, EGLDisplay eglDisplay, EGLConfig eglConfig) {

        EGLContextFactory factory = new DefaultContextFactory();
        EGLContext context = factory.createContext(egl10, eglDisplay, eglConfig, EGL_CLIENT_VERSION);
        // Both null and EGL_NO_CONTEXT count as a failed context.
        if (context == null || context == EGL10.EGL_NO_CONTEXT) {
            throw new RuntimeException(String.format(Locale.ENGLISH,"Egl context creation failed! ErrorCode: %d", egl10.eglGetError()));
        }
        return context;
    }


    public static void initializeEgl(EGL10 egl, EGLDisplay eglDisplay) {
        // eglInitialize writes the major and minor EGL version here; the values are not read
        // afterwards.
        int[] version = new int[2];
        if (!egl.eglInitialize(eglDisplay, version)) {
            throw new RuntimeException(String.format(Locale.ENGLISH,"Egl initialization failed! ErrorCode: %d", egl.eglGetError()));
        }
    }

    public static EGLDisplay getDefaultEglDisplay(EGL10 egl) {
        EGLDisplay eglDisplay = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        if (eglDisplay == EGL10.EGL_NO_DISPLAY) {
            throw new RuntimeException("eglGetDisplay failed");
        }
        return eglDisplay;
    }

    public static EGLConfig createEglConfig(EGL10 egl, EGLDisplay eglDisplay) {
        EGLConfigChooser configChooser = new ComponentSizeChooser(RED, GREEN, BLUE, ALPHA, DEPTH, STENCIL, EGL_CLIENT_VERSION);
        return configChooser.chooseConfig(egl, eglDisplay);
    }

    public static EGLSurface createEglSurface(EGL10 egl,  EGLDisplay eglDisplay,
                                              EGLConfig eglConfig, Object window) {
        EGLSurface result;
        // An IllegalArgumentException from EGL is logged and turned into a null return, so callers
        // must check for null.
        try {
            result = egl.eglCreateWindowSurface(eglDisplay, eglConfig, window, null);
        } catch (IllegalArgumentException e) {
            result = null;
            Log.e(TAG, "eglCreateWindowSurface", e);
        }
        return result;
    }

    public static void destroySurface(EGL10 egl, EGLDisplay eglDisplay, EGLSurface surface) {
        egl.eglDestroySurface(eglDisplay, surface);
    }
}
