package com.drabenex.crackme.core.thumbnail.cache;

import io.b.v;
import io.b.x;

import java.io.IOException;

/**
 * Resolves one id to a new file and hands the outcome to the subscriber.
 */
final class FileCacheSubscriber implements x {

  private final MediaFileCache cache;
  private final String key;

  private FileCacheSubscriber(MediaFileCache cache, String key) {
    this.cache = cache;
    this.key = key;
  }

  public static x create(MediaFileCache cache, String key) {
    return new FileCacheSubscriber(cache, key);
  }

  @Override
  public void a(v subscriber) throws Exception {
    try {
      // An unknown id gives null from the map. The resulting NullPointerException is caught below
      // along with IOException.
      subscriber.a(cache.entries.get(key)
          .createFile());
    } catch (IOException | NullPointerException exception) {
      // The caught exception is handed to the subscriber instead of a File.
      subscriber.a(exception);
    }
  }

}
