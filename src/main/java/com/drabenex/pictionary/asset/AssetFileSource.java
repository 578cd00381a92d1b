/*
 * Opens files from the app's assets under a fixed folder, so the name a.png with base path anim
 * opens anim/a.png. The caller must close the returned stream.
 */
package com.drabenex.pictionary.asset;

import android.content.res.AssetManager;

import com.drabenex.animation.density.StreamSource;

import java.io.IOException;
import java.io.InputStream;

public class AssetFileSource implements StreamSource {

    private AssetManager assets;
    private String basePath;

    public AssetFileSource(AssetManager assetManager, String basePath) {
        this.assets = assetManager;
        this.basePath = basePath;
    }

    @Override
    public InputStream open(String filename) throws IOException {
        return assets.open(basePath + "/" + filename);
    }

}
