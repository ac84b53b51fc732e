/*
 * Empty class with no members, used as the type of Ads.videoClicks.
 */
package com.galsavik.jioads.screensaver.model

class VideoClicks
