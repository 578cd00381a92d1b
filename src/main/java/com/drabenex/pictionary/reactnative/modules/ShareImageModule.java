/*
 * React Native module named "ShareImage" that shares a local image. It turns the given file URI
 * into a File and copies it to a new public image file in the "Pictionary" directory, built from
 * "share" and "png". That copy is then handed to the share action. The outcome reaches JavaScript
 * only through the promise: it is resolved with an empty map, or rejected with the exception that
 * was thrown.
 */
package com.drabenex.pictionary.reactnative.modules;

import com.drabenex.pictionary.image.file.PublicImageFileCreator;
import com.drabenex.pictionary.data.share.ImageShareAction;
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
    private final ImageShareAction shareAction;

    private PublicImageFileCreator imageFileGenerator;

    public ShareImageModule(ReactApplicationContext reactContext) {
        super(reactContext);
        shareAction = new ImageShareAction(reactContext);
        imageFileGenerator = new PublicImageFileCreator();
    }

    @ReactMethod
    public void shareLocalImage(String file, Promise promise) throws URISyntaxException, IOException {
        try {
            File copyOnExternalStorage = getCopyOnExternalStorage(file);

            shareAction.share(copyOnExternalStorage);
            promise.resolve(Arguments.createMap());
        } catch (Exception e) {
            promise.reject(e);
        }
    }

    private File getCopyOnExternalStorage(String file) throws IOException, URISyntaxException {
        File sourceFile = new File(new URI(file));
        File targetFile = imageFileGenerator.createImageFile(DIRECTORY, FILE_NAME, EXTENSION);
        copy(sourceFile, targetFile);
        return targetFile;
    }

    private void copy(File source, File target) throws IOException {
        try (FileInputStream inStream = new FileInputStream(source);
             FileOutputStream outStream = new FileOutputStream(target)) {
            FileChannel inChannel = inStream.getChannel();
            FileChannel outChannel = outStream.getChannel();
            // transferTo copies from position 0 for the source's full size in one call.
            // Try-with-resources closes both streams, and with them their channels, even when the
            // copy throws.
            inChannel.transferTo(0, inChannel.size(), outChannel);
        }
    }

    @Override
    public String getName() {
        return SHARE_MODULE_NAME;
    }
}
