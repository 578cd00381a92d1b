/*
 * Writes each scaled thumbnail as a PNG into a new file obtained from a MediaFileName, instead of
 * at the source location. The base class handles decoding, hashing and building the message, and
 * this subclass only picks the target file. The returned file's absolute path becomes the image
 * message's path.
 */
package com.drabenex.crackme.core.media;

import android.graphics.Bitmap;
import android.net.Uri;

import com.drabenex.crackme.core.usecases.media.storage.naming.MediaFileName;
import com.drabenex.crackme.core.message.MessageEvent;
import com.drabenex.crackme.core.message.MessageRepository;
import com.drabenex.crackme.core.infrastructure.media.MediaFiles;

import java.io.File;
import java.io.IOException;

public class CacheThumbnailGenerator extends ThumbnailGenerator {

  private final MediaFileName fileProvider;

  public CacheThumbnailGenerator(BitmapDecoder bitmapLoader, MediaUploader repository,
                                 MessageRepository store, io.reactivex.subjects.PublishSubject<MessageEvent> subject,
                                 io.reactivex.Scheduler scheduler, MediaFiles fileManager, MediaFileName fileProvider) {
    super(bitmapLoader, repository, store, subject, scheduler, fileManager);
    this.fileProvider = fileProvider;
  }

  @Override
  protected File writeThumbnail(Uri uri, Bitmap bitmap) {
    File file;
    try {
      file = fileProvider.createFile();
    } catch (IOException | NullPointerException exception) {
      throw new RuntimeException("Can't generate image path");
    }

    return fileManager.saveBitmapAsPng(bitmap, file);
  }

}
