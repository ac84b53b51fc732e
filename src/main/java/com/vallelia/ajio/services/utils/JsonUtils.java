package com.vallelia.ajio.services.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import unnamed.AppLogger;

/**
 * JSON helpers of the app around one shared Gson instance. Parsing never throws to the caller: a
 * null or malformed input gives null.
 */
public final class JsonUtils {

    public static final Gson gson = new Gson();

    private JsonUtils() {
    }

    /** Null when the text is null, empty or does not parse into the class. */
    public static <T> T fromJson(String jsonString, Class<T> clazz) {
        if (jsonString == null || jsonString.isEmpty()) {
            return null;
        }
        try {
            return gson.fromJson(jsonString, clazz);
        } catch (Exception e) {
            AppLogger.e(e);
            return null;
        }
    }

    /** The text must hold a JSON array of the class; null when it does not parse. */
    public static <T> List<T> fromJsonArray(String jsonString, Class<T> clazz) {
        if (jsonString == null || jsonString.isEmpty()) {
            return null;
        }
        try {
            JsonElement element = JsonParser.parseString(jsonString);
            if (!element.isJsonArray()) {
                return null;
            }
            JsonArray array = element.getAsJsonArray();
            Type listType = TypeToken.getParameterized(ArrayList.class, clazz).getType();
            return gson.fromJson(array, listType);
        } catch (Exception e) {
            AppLogger.e(e);
            return null;
        }
    }

    public static String toJson(Object object) {
        return gson.toJson(object);
    }
}
