/*
 * Unchecked exception that createRandomMatch emits when the server answers 400 with error code
 * 1003.
 */
package com.drabenex.pictionary.service.search_friends.datasource.exception;

public class RandomMatchNotAllowedException extends RuntimeException {
}
