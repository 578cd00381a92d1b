/*
 * Picks an EGL configuration matching a fixed attribute list with a two-pass eglChooseConfig: one
 * call counts the matches, a second fills an array of that size, and the subclass's chooseConfig
 * picks one. Any failed call, zero matches or a null pick throws IllegalArgumentException. For
 * OpenGL ES version 2, the attribute list is extended at construction to require an ES 2
 * renderable type.
 */
package com.drabenex.pictionary.core.gl;

import android.opengl.EGL14;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLDisplay;

public abstract class BaseConfigChooser implements EGLConfigChooser {
    protected int[] mConfigSpec;

    public BaseConfigChooser(int[] configSpec, double openGlVersion) {
        this.mConfigSpec = filterConfigSpec(configSpec, openGlVersion);
    }

    @Override
    public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display) {
        int[] num_config = new int[1];

        if (!egl.eglChooseConfig(display, this.mConfigSpec, null, 0, num_config)) {
            throw new IllegalArgumentException("eglChooseConfig failed");
        } else {
            int numConfigs = num_config[0];
            if (numConfigs <= 0) {
                throw new IllegalArgumentException("No configs match configSpec");
            } else {
                EGLConfig[] configs = new EGLConfig[numConfigs];
                if (!egl.eglChooseConfig(display, this.mConfigSpec, configs, numConfigs, num_config)) {
                    throw new IllegalArgumentException("eglChooseConfig#2 failed");
                } else {
                    EGLConfig config = chooseConfig(egl, display, configs);
                    if (config == null) {
                        throw new IllegalArgumentException("No config chosen");
                    } else {
                        return config;
                    }
                }
            }
        }
    }

    /**
     * Subclass hook that receives every matching config and returns the one to use.
     */
    abstract EGLConfig chooseConfig(EGL10 egl, EGLDisplay display, EGLConfig[] configs);

    private int[] filterConfigSpec(int[] configSpec, double glVersion) {
        // Only a version of exactly 2 changes the list; any other version keeps it as given.
        if (glVersion != 2) {
            return configSpec;
        }

        // Replaces the trailing EGL_NONE with a renderable type requirement for OpenGL ES 2.
        int len = configSpec.length;
        // For example, a 5-entry list of four values and EGL_NONE becomes 7 entries: the four
        // values, EGL_RENDERABLE_TYPE, EGL_OPENGL_ES2_BIT and EGL_NONE. The input must end in
        // EGL_NONE, since that slot is overwritten.
        int[] newConfigSpec = new int[len + 2];
        System.arraycopy(configSpec, 0, newConfigSpec, 0, len - 1);
        newConfigSpec[len - 1] = EGL10.EGL_RENDERABLE_TYPE;
        newConfigSpec[len] = EGL14.EGL_OPENGL_ES2_BIT;
        newConfigSpec[len + 1] = EGL10.EGL_NONE;
        return newConfigSpec;
    }
}
