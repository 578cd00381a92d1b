/*
 * Imports a video as a chat message. A background callable built from this importer produces the
 * message, and on success saveVideo stores it, publishes a new-message event and uploads it.
 * Errors go to a shared logging consumer. computeThumbnailHash encodes a mini frame of the video
 * as Base64 for the preview. createVideoMedia packs the file path, orientation code, hash, path
 * argument, user id and duration.
 */
package com.drabenex.crackme.core.media;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;

import com.drabenex.crackme.core.config.SessionConfig;
import com.drabenex.crackme.core.message.Message2;
import com.drabenex.crackme.core.message.MessageEvent;
import com.drabenex.crackme.core.message.MessageRepository;
import com.drabenex.crackme.core.infrastructure.media.ExternalStorage;
import com.drabenex.crackme.core.infrastructure.media.ExternalStorage.ImageOrientation;
import com.drabenex.crackme.core.infrastructure.media.MediaFiles;

import java.io.File;

public class VideoThumbnailImporter {

  final MediaFiles fileManager;
  private final MediaUploader repository;
  private final MessageRepository mediaStore;
  private final io.reactivex.subjects.PublishSubject<MessageEvent> subject;
  private final io.reactivex.Scheduler scheduler;

  public VideoThumbnailImporter(MediaUploader repository, MessageRepository mediaStore,
                                io.reactivex.subjects.PublishSubject<MessageEvent> subject, io.reactivex.Scheduler scheduler, MediaFiles fileManager) {
    this.repository = repository;
    this.mediaStore = mediaStore;
    this.subject = subject;
    this.scheduler = scheduler;
    this.fileManager = fileManager;
  }

  /**
   * Subscribe and observe both use the injected scheduler, so building and saving run off the
   * caller's thread and this method returns immediately.
   */
  public void importVideo(String path, Uri uri, ImageOrientation callback) {
    io.reactivex.Observable
        .fromCallable(UploadMediaCallable.create(this, uri, path, callback))
        .observeOn(scheduler)
        .subscribeOn(scheduler)
        .subscribe(UploadSuccessConsumer.create(this), ErrorLogConsumer.getInstance());
  }

  final Message2 createVideoMedia(String path, ImageOrientation callback, File file,
                                                     String hash, long videoDuration) {
    return Message2.createVideoMessage(file.getAbsolutePath(), orientationCode(callback),
                                                 hash, path, SessionConfig.getUserId(), videoDuration);
  }

  String computeThumbnailHash(Uri uri) {
    // MINI_KIND asks the platform for a small frame, and the extractor reads from uri.getPath() as
    // a local file path.
    Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(uri.getPath(),
                                                        MediaStore.Images.Thumbnails.MINI_KIND);
    if (bitmap == null) {
      // No frame could be extracted: the video goes without a preview.
      return "";
    }
    // The bitmap is recycled right after encoding because only the Base64 string is kept.
    String hash = ExternalStorage.encodeToBase64(bitmap);
    bitmap.recycle();
    return hash;
  }

  /**
   * This is the same store, announce and upload sequence used for image and audio messages.
   */
  void saveVideo(Message2 message) {
    mediaStore.saveMessage(message);
    subject.onNext(MessageEvent.newMessage(message));
    repository.upload(message);
  }

  private String orientationCode(ImageOrientation callback) {
    // l for landscape, p otherwise, the same code used for image messages.
    return callback.isLandscape() ? "l" : "p";
  }

}
