/*
 * Looks up file-name providers by id and exposes file creation as a lazy Single. Nothing runs
 * until subscription, and each subscription calls createFile again.
 */
package com.drabenex.crackme.core.thumbnail.cache;

import com.drabenex.crackme.core.usecases.media.storage.naming.MediaFileName;

import io.reactivex.Single;

import java.io.File;
import java.util.Map;

public class MediaFileCache {

  final Map<String, MediaFileName> entries;

  public MediaFileCache(Map<String, MediaFileName> entries) {
    this.entries = entries;
  }

  public Single<File> getFile(String id) {
    return Single.create(FileCacheSubscriber.create(this, id));
  }

}
