package com.drabenex.pictionary.ui.feed;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

/**
 * What the feed opens from its page: the share chooser for a sketch, the storage permission
 * request, and the device gallery where a sketch is saved.
 */
public class FeedNavigator {

    private final Fragment fragment;

    public FeedNavigator(Fragment fragment) {
        this.fragment = fragment;
    }

    public void shareImage(Bitmap image, String title) {
        String uri = saveImage(image, title);
        if (uri != null) {
            Intent share = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, Uri.parse(uri));
            fragment.startActivity(Intent.createChooser(share, title));
        }
    }

    /**
     * Returns the saved image's uri, or null where it could not be saved.
     */
    public String saveImage(Bitmap image, String title) {
        return MediaStore.Images.Media.insertImage(fragment.getActivity().getContentResolver(), image, title, null);
    }

    public void requestStoragePermission(int requestCode) {
        fragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
    }
}
