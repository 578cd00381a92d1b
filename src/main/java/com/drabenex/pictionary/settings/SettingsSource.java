/*
 * Read-only view of sound, chat and notification flags; GameSettings implements it.
 */
package com.drabenex.pictionary.settings;

public interface SettingsSource {

    boolean isSoundEnabled();

    boolean isChatEnabled();

    boolean areNotificationsEnabled();
}
