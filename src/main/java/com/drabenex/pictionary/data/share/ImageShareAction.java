package com.drabenex.pictionary.data.share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.drabenex.pictionary.R;

import java.io.File;

/**
 * Offers an image file to the apps that can share it, through the app's file provider.
 */
public class ImageShareAction {

    private final Context context;

    public ImageShareAction(Context context) {
        this.context = context;
    }

    public void share(File image) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", image);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/png");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(intent, context.getString(R.string.share));
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
