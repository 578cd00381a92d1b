package com.drabenex.tools.login;

/**
 * Marks an application that keeps the login status and takes the login screen callbacks.
 */
public interface LoginStatusHolder {
}
