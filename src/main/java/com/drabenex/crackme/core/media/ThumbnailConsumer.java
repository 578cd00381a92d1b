package com.drabenex.crackme.core.media;

import com.drabenex.crackme.core.domain.message.Message;

/**
 * Passes each built image message to ThumbnailGenerator for saving.
 */
final class ThumbnailConsumer implements io.b.d.f_2<Message> {

  private final ThumbnailGenerator generator;

  private ThumbnailConsumer(ThumbnailGenerator generator) {
    this.generator = generator;
  }

  public static io.b.d.f_2 create(ThumbnailGenerator generator) {
    return new ThumbnailConsumer(generator);
  }

  @Override
  public void a(Message message) {
    // Runs the save, announce and upload sequence.
    generator.saveMedia(message);
  }

}
