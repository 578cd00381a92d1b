package com.drabenex.crackme.core.media;

import com.drabenex.crackme.core.domain.message.Message;

/**
 * Passes each built video message to VideoThumbnailImporter for saving.
 */
final class UploadSuccessConsumer implements io.b.d.f_2<Message> {

  private final VideoThumbnailImporter uploader;

  private UploadSuccessConsumer(VideoThumbnailImporter uploader) {
    this.uploader = uploader;
  }

  public static io.b.d.f_2 create(VideoThumbnailImporter uploader) {
    return new UploadSuccessConsumer(uploader);
  }

  @Override
  public void a(Message message) {
    // Runs the save, announce and upload sequence.
    uploader.saveVideo(message);
  }

}
