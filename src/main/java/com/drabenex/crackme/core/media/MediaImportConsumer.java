/*
 * Success consumer for the audio import observable; it hands each built message to
 * MediaImporter.saveMedia on the scheduler the pipeline observes on.
 */
package com.drabenex.crackme.core.media;

import com.drabenex.crackme.core.message.Message2;

final class MediaImportConsumer implements io.reactivex.functions.Consumer<Message2> {
  
  private final MediaImporter importer;
  
  private MediaImportConsumer(MediaImporter importer) {
    this.importer = importer;
  }

  public static io.reactivex.functions.Consumer create(MediaImporter importer) {
    return new MediaImportConsumer(importer);
  }

  @Override
  public void accept(Message2 message) throws Exception {
    importer.saveMedia(message);
  }

}
