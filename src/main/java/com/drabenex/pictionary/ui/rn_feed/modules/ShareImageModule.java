/*
 * Shares a local image from JavaScript as the "ShareImage" module. shareLocalImage parses the
 * given path as a URI, copies that file into a new file from ImageFileGenerator (directory
 * "Pictionary", name "share", extension "png"), hands the copy to ShareAction and resolves with an
 * empty map. Any exception along the way, such as a malformed URI or a failed copy, rejects the
 * promise instead of propagating.
 */
package com.drabenex.pictionary.ui.rn_feed.modules;

import com.drabenex.pictionary.infrastructure.file.image.ImageFileGenerator;
import com.drabenex.pictionary.infrastructure.share.ShareAction;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.channels.FileChannel;

public class ShareImageModule extends ReactContextBaseJavaModule {
    private static final String SHARE_MODULE_NAME = "ShareImage";
    private static final String DIRECTORY = "Pictionary";
    private static final String FILE_NAME = "share";
    private static final String EXTENSION = "png";

    private final ShareAction shareAction;
    private ImageFileGenerator imageFileGenerator;

    public ShareImageModule(ReactApplicationContext reactContext) {
        super(reactContext);
        shareAction = new ShareAction(reactContext);
        imageFileGenerator = new ImageFileGenerator();
    }

    @Override
    public String getName() {
        return SHARE_MODULE_NAME;
    }

    @ReactMethod
    public void shareLocalImage(String path, Promise promise) throws URISyntaxException, IOException {
        try {
            // The source file is copied first, so ShareAction always receives the generated file
            // rather than the caller's path.
            File imageFile = getCopyOnExternalStorage(path);

            shareAction.share(imageFile);
            promise.resolve(Arguments.createMap());
        } catch (Exception e) {
            promise.reject(e);
        }
    }

    private File getCopyOnExternalStorage(String path) throws IOException, URISyntaxException {
        // The path must be an absolute hierarchical "file" URI; other forms make the URI or File
        // constructor throw, and the catch in shareLocalImage turns that into a rejection.
        File file = new File(new URI(path));
        File fileCopy = imageFileGenerator.generate(DIRECTORY, FILE_NAME, EXTENSION);
        copy(file, fileCopy);
        return fileCopy;
    }

    /**
     * The FileOutputStream truncates any existing file at dst. Both streams are closed, also when
     * an exception is thrown.
     */
    private void copy(File src, File dst) throws IOException {
        try (FileInputStream inStream = new FileInputStream(src);
             FileOutputStream outStream = new FileOutputStream(dst)) {
            FileChannel inChannel = inStream.getChannel();
            FileChannel outChannel = outStream.getChannel();
            // Transfers from position 0 for the source's current size, so the copy covers the
            // whole file as it stands when the size is read.
            inChannel.transferTo(0, inChannel.size(), outChannel);
        }
    }
}
