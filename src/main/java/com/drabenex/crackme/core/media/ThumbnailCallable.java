/*
 * Background step of the image pipeline. It hashes a small decode of the image, writes the
 * thumbnail through the generator's subclass-specific writer, registers the file with the media
 * scanner and builds the image message.
 */
package com.drabenex.crackme.core.media;

import android.net.Uri;

import com.drabenex.crackme.core.infrastructure.media.ExternalStorage.ImageOrientation;

import java.io.File;
import java.util.concurrent.Callable;

final class ThumbnailCallable implements Callable {

  private final ThumbnailGenerator generator;
  private final String path;
  private final ImageOrientation orientation;
  private final Uri uri;

  private ThumbnailCallable(ThumbnailGenerator generator, Uri uri, String path, ImageOrientation callback) {
    this.generator = generator;
    this.uri = uri;
    this.path = path;
    this.orientation = callback;
  }

  public static Callable create(ThumbnailGenerator generator, Uri uri, String path, ImageOrientation callback) {
    return new ThumbnailCallable(generator, uri, path, callback);
  }

  @Override
  public Object call() throws Exception {
    // The hash is computed first from its own 256x256 decode, so a null decode stops the pipeline
    // before any file is written.
    String hash = generator.computeHash(uri);
    File file = generator.createThumbnailFile(uri);
    generator.fileManager.scanMediaFile(file);
    return generator.buildMedia(path, orientation, file, hash);
  }

}
