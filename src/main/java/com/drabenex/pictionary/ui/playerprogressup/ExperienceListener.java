/*
 * Single-method callback that passes an int experience value to a listener.
 */
package com.drabenex.pictionary.ui.playerprogressup;

public interface ExperienceListener {
    void onExperienceChanged(int newLevelXP);
}
