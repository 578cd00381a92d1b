/*
 * Turns a BasicUser into a photo URL for Glide. getUrl casts the model and buildPhotoUrl picks a
 * URL scaled to the requested width. The download itself is delegated to the
 * GlideUrl-to-InputStream loader that the Factory obtains from Glide.
 */
package com.drabenex.gamescommon.glide.loader;

import android.content.Context;
import android.text.TextUtils;

import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader;
import com.drabenex.gamescommon.BasicUser;
import com.drabenex.gamescommon.user.UserPhotoUrls;

import java.io.InputStream;

public class PhotoUrlLoader extends BaseGlideUrlLoader {

    public PhotoUrlLoader(ModelLoader<GlideUrl, InputStream> glideLoader) {
        super(glideLoader);
    }

    @Override
    protected String getUrl(Object object, int width, int height) {
        // The Factory is typed for BasicUser models, so this cast matches what Glide passes for
        // that registration.
        BasicUser user = (BasicUser) object;
        return buildPhotoUrl(user, width, height);
    }

    /**
     * An explicit photo URL wins. A Facebook id is used only when the user allows the Facebook
     * picture to be shown. Height is not used in either case, and null is returned when neither
     * source applies.
     */
    protected String buildPhotoUrl(BasicUser user, int width, int height) {
        String url;
        if (!TextUtils.isEmpty(user.getPhotoUrl())) {
            url = UserPhotoUrls.fromPhotoUrl(user.getPhotoUrl(), width);
        } else if (user.isFbShowPicture() && !TextUtils.isEmpty(user.getFacebookId())) {
            url = UserPhotoUrls.fromFacebookId(user.getFacebookId(), width);
        } else {
            url = null;
        }
        return url;
    }

    public static class Factory implements ModelLoaderFactory<BasicUser, InputStream> {
        public Factory() {
        }

        @Override
        public ModelLoader<BasicUser, InputStream> build(Context context, GenericLoaderFactory multiFactory) {
            // Asks Glide for its own GlideUrl-to-InputStream loader, so this class only supplies
            // the URL and reuses Glide's fetching.
            return new PhotoUrlLoader(multiFactory.buildModelLoader(GlideUrl.class, InputStream.class));
        }

        @Override
        public void teardown() {
            // Do nothing.
        }

    }
}
