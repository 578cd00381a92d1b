/*
 * Emits, for one key, the file created by the MediaFileName registered under that key in the
 * cache's map.
 */
package com.drabenex.crackme.core.thumbnail.cache;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.io.IOException;

final class FileCacheSubscriber implements SingleOnSubscribe {

  private final MediaFileCache cache;
  private final String key;

  private FileCacheSubscriber(MediaFileCache cache, String key) {
    this.cache = cache;
    this.key = key;
  }

  public static SingleOnSubscribe create(MediaFileCache cache, String key) {
    return new FileCacheSubscriber(cache, key);
  }

  @Override
  public void subscribe(SingleEmitter subscriber) throws Exception {
    try {
      // A missing key makes get return null and the chained call throw NullPointerException. That
      // is caught and delivered as the Single's error, like an IOException from file creation.
      subscriber.onSuccess(cache.entries.get(key)
          .createFile());
    } catch (IOException | NullPointerException exception) {
      subscriber.onError(exception);
    }
  }

}
