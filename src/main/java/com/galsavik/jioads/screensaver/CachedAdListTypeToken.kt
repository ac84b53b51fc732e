/*
 * Gson type token for decoding JSON lists of CachedVideoAd.
 */
package com.galsavik.jioads.screensaver

import com.google.gson.reflect.TypeToken

class CachedAdListTypeToken : TypeToken<ArrayList<CachedVideoAd?>?>()
