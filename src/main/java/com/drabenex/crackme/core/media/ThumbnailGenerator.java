/*
 * Turns a picked image into an image message in the background. generateThumbnail runs
 * ThumbnailCallable on the scheduler, which calls computeHash, createThumbnailFile and buildMedia
 * in that order; ThumbnailConsumer then calls saveMedia. Subclasses only choose where the scaled
 * PNG is written through writeThumbnail, while decoding, hashing, orientation code and persistence
 * are shared. Errors from any step go to the caller's onError consumer.
 */
package com.drabenex.crackme.core.media;

import android.graphics.Bitmap;
import android.net.Uri;

import com.drabenex.crackme.core.config.SessionConfig;
import com.drabenex.crackme.core.message.Message2;
import com.drabenex.crackme.core.message.MessageEvent;
import com.drabenex.crackme.core.message.MessageRepository;
import com.drabenex.crackme.core.infrastructure.media.ExternalStorage;
import com.drabenex.crackme.core.infrastructure.media.ExternalStorage.ImageOrientation;
import com.drabenex.crackme.core.infrastructure.media.MediaFiles;

import java.io.File;

public abstract class ThumbnailGenerator {

  protected final MediaFiles fileManager;
  private final BitmapDecoder bitmapLoader;
  private final MediaUploader repository;
  protected final MessageRepository mediaStore;
  private final io.reactivex.subjects.PublishSubject<MessageEvent> subject;
  private final io.reactivex.Scheduler scheduler;

  ThumbnailGenerator(BitmapDecoder bitmapLoader, MediaUploader repository,
                     MessageRepository mediaStore, io.reactivex.subjects.PublishSubject<MessageEvent> subject,
                     io.reactivex.Scheduler scheduler, MediaFiles fileManager) {
    this.bitmapLoader = bitmapLoader;
    this.repository = repository;
    this.mediaStore = mediaStore;
    this.subject = subject;
    this.scheduler = scheduler;
    this.fileManager = fileManager;
  }

  /**
   * replyTo travels through the callable's path slot into buildMedia, where it becomes the
   * message's reply target.
   */
  public void generateThumbnail(String replyTo, Uri uri, ImageOrientation callback, io.reactivex.functions.Consumer<Throwable> onError) {
    io.reactivex.Observable
        .fromCallable(ThumbnailCallable.create(this, uri, replyTo, callback))
        .observeOn(scheduler)
        .subscribeOn(scheduler)
        .subscribe(ThumbnailConsumer.create(this), onError);
  }

  File createThumbnailFile(Uri uri) {
    // The two size arguments are the session config's connect and read timeout values.
    Bitmap bitmap = bitmapLoader.decodeScaled(uri, SessionConfig.getConnectTimeout(), SessionConfig.getReadTimeout());
    File file = writeThumbnail(uri, bitmap);
    // writeThumbnail must be done with the bitmap before this recycle frees its pixels.
    bitmap.recycle();
    return file;
  }

  final String computeHash(Uri uri) {
    // A null decode becomes a bare RuntimeException through ExceptionSupplier, which fails the
    // pipeline.
    Bitmap bitmap = com.annimon.stream.Optional
        .ofNullable(bitmapLoader.decodeScaled(uri, 256, 256))
        .orElseThrow(ExceptionSupplier.getInstance());
    String hash = ExternalStorage.encodeToBase64(bitmap);
    bitmap.recycle();
    return hash;
  }
  
  Message2 buildMedia(String replyTo, ImageOrientation callback, File file, String hash) {
    return Message2.createImageMessage(file.getAbsolutePath(),
                                                 orientationCode(callback), hash, replyTo, SessionConfig.getUserId());
  }

  void saveMedia(Message2 message) {
    mediaStore.saveMessage(message);
    subject.onNext(MessageEvent.newMessage(message));
    repository.upload(message);
  }

  private String orientationCode(ImageOrientation callback) {
    // Orientation is sent as one letter: l for landscape, p otherwise.
    return callback.isLandscape() ? "l" : "p";
  }

  protected abstract File writeThumbnail(Uri uri, Bitmap bitmap);
}
