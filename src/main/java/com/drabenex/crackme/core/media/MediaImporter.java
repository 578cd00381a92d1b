/*
 * Imports an audio recording as a chat message. A background observable reads the recording's
 * duration and builds an audio message with the file path, image path and current user id. It then
 * stores the message, publishes a new-message event and hands it to the uploader. The callable and
 * consumer helpers call back into the package-private toFile, loadMedia and saveMedia, and
 * failures go to a shared error-logging consumer.
 */
package com.drabenex.crackme.core.media;

import android.media.MediaMetadataRetriever;

import com.drabenex.crackme.core.config.SessionConfig;
import com.drabenex.crackme.core.message.Message2;
import com.drabenex.crackme.core.message.MessageEvent;
import com.drabenex.crackme.core.message.MessageRepository;
import com.drabenex.crackme.core.infrastructure.media.MediaFiles;

import java.io.File;

public class MediaImporter {

  protected final MediaFiles fileManager;
  private final MediaUploader repository;
  protected final MessageRepository mediaStore;
  private final io.reactivex.subjects.PublishSubject<MessageEvent> subject;
  private final io.reactivex.Scheduler scheduler;

  public MediaImporter(MediaUploader repository, MessageRepository mediaStore,
                       io.reactivex.subjects.PublishSubject<MessageEvent> subject, io.reactivex.Scheduler scheduler, MediaFiles fileManager) {
    this.repository = repository;
    this.mediaStore = mediaStore;
    this.subject = subject;
    this.scheduler = scheduler;
    this.fileManager = fileManager;
  }

  /**
   * Subscribe and observe both use the injected scheduler, so the metadata read and the save both
   * run there and this call returns at once.
   */
  public void importMedia(String imagePath, String audioPath) {
    io.reactivex.Observable
        .fromCallable(MediaImportCallable.create(this, audioPath, imagePath))
        .observeOn(scheduler)
        .subscribeOn(scheduler)
        .subscribe(MediaImportConsumer.create(this), ErrorLogConsumer.getInstance());
  }

  File toFile(String path) {
    return new File(path);
  }

  Message2 loadMedia(String imagePath, File file) {
    MediaMetadataRetriever mmr = new MediaMetadataRetriever();
    String durationStr;
    try {
      mmr.setDataSource(file.getAbsolutePath());
      durationStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
    } finally {
      try {
        mmr.release();
      } catch (java.io.IOException ignored) {
        // Only newer platforms declare this; the metadata was already read.
      }
    }
    // When the duration key is absent, extractMetadata gives null and Long.valueOf throws
    // NumberFormatException, which fails the import.
    long duration = Long.valueOf(durationStr);

    return Message2
        .createAudioMessage(file.getAbsolutePath(), imagePath, SessionConfig.getUserId(), duration);
  }

  /**
   * The message is stored before the event is published and before upload is requested.
   */
  void saveMedia(Message2 message) {
    mediaStore.saveMessage(message);
    subject.onNext(MessageEvent.newMessage(message));
    repository.upload(message);
  }

}
