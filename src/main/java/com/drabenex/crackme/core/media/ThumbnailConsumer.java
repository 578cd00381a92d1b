/*
 * Success consumer for the image thumbnail observable; it passes each finished message to
 * ThumbnailGenerator.saveMedia, which stores, announces and uploads it.
 */
package com.drabenex.crackme.core.media;

import com.drabenex.crackme.core.message.Message2;

final class ThumbnailConsumer implements io.reactivex.functions.Consumer<Message2> {

  private final ThumbnailGenerator generator;

  private ThumbnailConsumer(ThumbnailGenerator generator) {
    this.generator = generator;
  }

  public static io.reactivex.functions.Consumer create(ThumbnailGenerator generator) {
    return new ThumbnailConsumer(generator);
  }

  @Override
  public void accept(Message2 message) throws Exception {
    generator.saveMedia(message);
  }

}
