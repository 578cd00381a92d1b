package com.drabenex.crackme.core.media;

import com.drabenex.crackme.core.domain.message.Message;

/**
 * Hands each loaded audio message back to MediaImporter for saving.
 */
final class MediaImportConsumer implements io.b.d.f_2<Message> {
  
  private final MediaImporter importer;
  
  private MediaImportConsumer(MediaImporter importer) {
    this.importer = importer;
  }

  public static io.b.d.f_2 create(MediaImporter importer) {
    return new MediaImportConsumer(importer);
  }

  @Override
  public void a(Message message) {
    // Runs the save, announce and upload sequence for the message.
    importer.saveMedia(message);
  }

}
