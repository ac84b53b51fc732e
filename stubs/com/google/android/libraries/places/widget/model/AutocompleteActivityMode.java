// Stand-in for AutocompleteActivityMode of the Google Places SDK (not usable from the registry, see Places).
package com.google.android.libraries.places.widget.model;

public enum AutocompleteActivityMode { FULLSCREEN, OVERLAY }
