/*
 * Callable that does MediaImporter's audio loading on the importer's scheduler. It turns the
 * stored path into a File and builds the audio message along with the image path.
 */
package com.drabenex.crackme.core.media;

import java.util.concurrent.Callable;

final class MediaImportCallable implements Callable {
  
  private final MediaImporter importer;
  private final String path;
  private final String imagePath;
  
  private MediaImportCallable(MediaImporter importer, String path, String imagePath) {
    this.importer = importer;
    this.path = path;
    this.imagePath = imagePath;
  }

  public static Callable create(MediaImporter importer, String path, String imagePath) {
    return new MediaImportCallable(importer, path, imagePath);
  }

  @Override
  public Object call() throws Exception {
    // Any exception thrown here, such as one from missing duration metadata, becomes the
    // observable's error instead of a success value.
    return importer.loadMedia(imagePath, importer.toFile(path));
  }
}
