package com.velvodor.fenster.controller;

/**
 * Stand-in for the Fenster video player library's controller visibility listener (the library is
 * not served by a registry): a player screen is told when the playback controls show or hide.
 */
public interface FensterPlayerControllerVisibilityListener {
    void onControlsVisibilityChange(boolean value);
}
