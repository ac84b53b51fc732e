package com.galsavik.jioads.controller

import com.google.gson.reflect.TypeToken
import java.util.ArrayList

/**
 * Type token for deserializing ArrayList<String> from JSON.
 */
class StringListTypeToken : TypeToken<ArrayList<String>>()
