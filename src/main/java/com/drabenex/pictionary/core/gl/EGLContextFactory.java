package com.drabenex.pictionary.core.gl;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * EGLHelper treats both null and EGL_NO_CONTEXT from createContext as failure, so an
 * implementation may return either one when creation fails.
 */
public interface EGLContextFactory {
    /**
     * Method to create an EGLContext.
     * @param egl          - EGL10.
     * @param display      - EGLDisplay.
     * @param eglConfig    - EGLConfig.
     * @param eglVersion   - GL version.
     * @return an EGLContext.
     */
    EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig eglConfig, int eglVersion);

    /**
     * Method to destroy an EGLContext.
     * @param egl          - EGL10.
     * @param display      - EGLDisplay.
     * @param context      - EGLContext.
     */
    void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context);
}
