package com.drabenex.gamescommon.sound;

import java.util.ArrayList;

/**
 * The application names the raw sounds to load before they are played.
 */
public interface SoundResourceProvider {

    ArrayList<Integer> getAvailableItemIds();
}
