/*
 * Declares uploading a file, given a MIME type, a string map and a progress listener, that returns
 * a MediaSource and can throw IOException or UnexpectedResponseException. Also declares a per-path
 * uploaded check.
 */
package com.drabenex.crackme.core.audio;

import com.drabenex.crackme.core.infrastructure.media.dto.MediaSource;
import com.drabenex.crackme.core.infrastructure.media.errors.UnexpectedResponseException;

import java.io.IOException;
import java.util.Map;

public interface MediaUploader extends AudioFileCallback {


    MediaSource upload(String mimeType, String filePath, Map<String, String> listener, AudioProgressListener progressListener) throws IOException, UnexpectedResponseException;


    boolean isUploaded(String path);
}
