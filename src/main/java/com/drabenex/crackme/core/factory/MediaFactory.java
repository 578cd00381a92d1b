package com.drabenex.crackme.core.factory;

import com.drabenex.crackme.core.autodownload.AutoDownloadGate;
import com.drabenex.crackme.core.media.FileDeleter;
import com.drabenex.crackme.core.media.ImageDownloader;
import com.drabenex.crackme.core.media.MediaUploader;
import com.drabenex.crackme.core.media.ProgressReporter;
import com.drabenex.crackme.core.media.UploadTracker;
import com.drabenex.crackme.core.thumbnail.cache.MediaFileCache;
import com.drabenex.crackme.core.usecases.media.storage.naming.AudioFileName;
import com.drabenex.crackme.core.usecases.media.storage.naming.ImageFileName;
import com.drabenex.crackme.core.usecases.media.storage.naming.MediaFileName;
import com.drabenex.crackme.core.usecases.media.storage.naming.VideoFileName;
import com.drabenex.crackme.core.config.AutoDownloadSettings;
import com.drabenex.crackme.core.c.i.di.ServiceLocator;
import com.drabenex.crackme.core.audio.AudioFileManager;
import com.drabenex.crackme.core.audio.AudioPlayerEvent;
import com.drabenex.crackme.core.audio.AudioRecorderListener;
import com.drabenex.crackme.core.audio.AudioViewEvent;
import com.drabenex.crackme.core.infrastructure.platform.context.AppContextProvider;
import com.drabenex.crackme.core.infrastructure.media.MediaFiles;
import com.drabenex.crackme.core.audio.AudioPlayer;
import com.drabenex.crackme.core.infrastructure.media.audio.AudioRecorderService;
import com.drabenex.crackme.core.infrastructure.media.audio.MediaPlayerServiceClient;
import com.drabenex.crackme.core.infrastructure.registry.ServiceRegistry;
import com.drabenex.crackme.core.infrastructure.connection.ConnectionProvider;
import com.drabenex.crackme.core.download.FileDownloadTask;
import com.drabenex.crackme.core.download.MediaDownloader;
import com.drabenex.crackme.core.download.MediaLoadTask;

import java.util.HashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * Static wiring for media download, upload, file naming and audio. The two subjects below are its
 * only state and are created once when the class loads.
 */
public class MediaFactory {

    // Shared subjects for audio player and audio view events.
    private static final io.reactivex.subjects.PublishSubject<AudioPlayerEvent> audioPlayerEventSubject = io.reactivex.subjects.PublishSubject.create();
    private static final io.reactivex.subjects.PublishSubject<AudioViewEvent> audioViewEventSubject = io.reactivex.subjects.PublishSubject.create();

    /**
     * Builds its own ImageDownloader and AutoDownloadGate; createMediaLoadTask builds separate ones.
     */
    static FileDownloadTask createFileDownloadTask() {
        return new FileDownloadTask(
                ServiceLocator.getMessageEventSubject(),
                createImageDownloader(),
                createAutoDownloadGate(),
                ServiceLocator.getMediaRepository(),
                ServiceFactory.createReadAction());
    }

    /**
     * Settings are read from AutoDownloadSettings each time a gate is built, not captured once.
     */
    private static AutoDownloadGate createAutoDownloadGate() {
        return new AutoDownloadGate(
                AutoDownloadSettings.getWifiTypesByName(),
                AutoDownloadSettings.getDataTypesByName(),
                AutoDownloadSettings.getAutoDownloadSettings(),
                ServiceFactory.createReadAction());
    }

    public static ImageDownloader createImageDownloader() {
        return new ImageDownloader(
                createAudioFileManager(),
                ServiceLocator.getMessageEventSubject(),
                ServiceLocator.getMediaRepository(),
                createProgressReporter(),
                createHandlerMap());
    }

    public static MediaUploader createMediaUploader() {
        return new MediaUploader(
                createMediaDataApi(),
                ServiceLocator.getMessageEventSubject(),
                createProgressReporter(),
                ServiceLocator.getMediaRepository());
    }

    /**
     * New on every call, so the downloader and the uploader each get their own reporter over the
     * same media items subject.
     */
    private static ProgressReporter createProgressReporter() {
        return new ProgressReporter(ServiceLocator.getMessageEventSubject());
    }

    static OkHttpClient createOkHttpClient() {
        return ServiceRegistry.get(OkHttpClient.class, OkHttpProvider.getInstance());
    }

    private static AudioFileManager createAudioFileManager() {
        return ServiceRegistry.get(AudioFileManager.class, MediaProvider.getInstance());
    }

    private static com.drabenex.crackme.core.audio.MediaUploader createMediaDataApi() {
        return ServiceRegistry.get(com.drabenex.crackme.core.audio.MediaUploader.class, MediaCacheProvider.getInstance());
    }

    /**
     * Returns a new map on every call with exactly the keys "image", "video" and "audio". Any
     * other key gets null from HashMap.get. Each handler gets its own MediaFiles.
     */
    private static Map<String, MediaFileName> createHandlerMap() {
        Map<String, MediaFileName> handlerMap = new HashMap<>();
        handlerMap.put("image", createImageHandler());
        handlerMap.put("video", createVideoHandler());
        handlerMap.put("audio", createAudioHandler());
        return handlerMap;
    }

    public static MediaFileName createAudioHandler() {
        return new AudioFileName(createMediaFiles());
    }

    private static MediaFileName createVideoHandler() {
        return new VideoFileName(createMediaFiles());
    }

    public static MediaFileName createImageHandler() {
        return new ImageFileName(createMediaFiles());
    }

    /**
     * This deleter wraps the upload service, while createMediaStore wraps the AudioFileManager
     * from the download provider.
     */
    public static FileDeleter createMediaSource() {
        return new FileDeleter(createMediaDataApi());
    }

    public static FileDeleter createMediaStore() {
        return new FileDeleter(createAudioFileManager());
    }

    public static MediaFiles createMediaFiles() {
        return new MediaFiles(AppContextProvider.getContext());
    }

    public static UploadTracker createUploadTracker() {
        return new UploadTracker(ServiceLocator.getMessageEvents());
    }

    public static MediaFileCache createMediaFileCache() {
        return new MediaFileCache(createHandlerMap());
    }

    /**
     * The lookup is keyed by MediaPlayerServiceClient.class, while the caller sees only
     * AudioPlayer.
     */
    public static AudioPlayer createAudioProvider() {
        return ServiceRegistry.get(MediaPlayerServiceClient.class, ImageProvider.getInstance());
    }

    public static AudioRecorderListener createAudioDataProvider() {
        return ServiceRegistry.get(AudioRecorderService.class, AudioStreamProvider.getInstance());
    }

    /**
     * Returns the same object as getAudioPlayerEventSubject, typed as io.reactivex.Observable.
     */
    public static io.reactivex.Observable<AudioPlayerEvent> getAudioPlayerEvents() {
        return audioPlayerEventSubject;
    }

    public static io.reactivex.subjects.PublishSubject<AudioPlayerEvent> getAudioPlayerEventSubject() {
        return audioPlayerEventSubject;
    }

    /**
     * Returns the same object as getAudioViewEventSubject, typed as io.reactivex.Observable.
     */
    public static io.reactivex.Observable<AudioViewEvent> getAudioViewEvents() {
        return audioViewEventSubject;
    }

    public static io.reactivex.subjects.PublishSubject<AudioViewEvent> getAudioViewEventSubject() {
        return audioViewEventSubject;
    }

    public static AudioPlayer createAudioPlayer() {
        return ServiceRegistry.get(AudioPlayer.class, AudioSessionProvider.getInstance());
    }

    /**
     * Like createFileDownloadTask, but takes the shared connection subject instead of the files
     * directory, and builds its own downloader and gate.
     */
    public static MediaLoadTask createMediaLoadTask() {
        return new MediaLoadTask(
                createImageDownloader(),
                createAutoDownloadGate(),
                ServiceLocator.getMessageEventSubject(),
                ServiceLocator.getMediaRepository(),
                ConnectionProvider.getSharedSubject());
    }

    /**
     * Gets a new MediaFiles that is not shared with the naming handlers.
     */
    public static MediaDownloader createMediaDownloader() {
        return new MediaDownloader(ServiceLocator.getMessageEvents(), createMediaFiles());
    }

}
