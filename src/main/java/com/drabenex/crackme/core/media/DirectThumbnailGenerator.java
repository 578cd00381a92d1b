/*
 * Writes the scaled PNG over the file at the source URI's path, so the message points at the
 * original location, which now holds the thumbnail.
 */
package com.drabenex.crackme.core.media;

import android.graphics.Bitmap;
import android.net.Uri;

import com.drabenex.crackme.core.message.MessageEvent;
import com.drabenex.crackme.core.message.MessageRepository;
import com.drabenex.crackme.core.infrastructure.media.MediaFiles;

import java.io.File;

public class DirectThumbnailGenerator extends ThumbnailGenerator {

  public DirectThumbnailGenerator(BitmapDecoder bitmapLoader, MediaUploader repository,
                                  MessageRepository mediaStore, io.reactivex.subjects.PublishSubject<MessageEvent> subject,
                                  io.reactivex.Scheduler scheduler, MediaFiles fileManager) {
    super(bitmapLoader, repository, mediaStore, subject, scheduler, fileManager);
  }

  @Override
  protected File writeThumbnail(Uri uri, Bitmap bitmap) {
    // The target comes only from uri.getPath(), so the returned file is always the source path,
    // whatever saveBitmapAsPng returns.
    fileManager.saveBitmapAsPng(bitmap, new File(uri.getPath()));
    return new File(uri.getPath());
  }

}
