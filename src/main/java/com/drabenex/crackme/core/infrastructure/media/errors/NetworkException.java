/*
 * Unchecked error with no message or cause, thrown by the media uploader and downloader for
 * network failures.
 */
package com.drabenex.crackme.core.infrastructure.media.errors;

public class NetworkException extends RuntimeException {
}
