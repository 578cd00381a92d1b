/*
 * Lets Glide accept BasicUser objects directly as image sources by registering a custom loader;
 * builder options are left unchanged.
 */
package com.drabenex.gamescommon.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.module.GlideModule;
import com.drabenex.gamescommon.BasicUser;
import com.drabenex.gamescommon.glide.loader.PhotoUrlLoader;

import java.io.InputStream;

public class CommonGlideModule implements GlideModule {

    @Override
    public void registerComponents(Context context, Glide glide) {
        // From here on, Glide resolves a BasicUser model through PhotoUrlLoader.Factory, which
        // turns the user into a photo URL.
        glide.register(BasicUser.class, InputStream.class, new PhotoUrlLoader.Factory());
    }

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
    }
}
