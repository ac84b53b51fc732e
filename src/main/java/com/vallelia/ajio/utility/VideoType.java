/*
 * Enumerates video source kinds: two named hosts and a catch-all OTHER.
 */
package com.vallelia.ajio.utility;

public enum VideoType {
    YOUTUBE, VIMEO, OTHER
}
