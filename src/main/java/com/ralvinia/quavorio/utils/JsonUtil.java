package com.ralvinia.quavorio.utils;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class JsonUtil {

    private static final Gson GSON = new Gson();

    /** The JSON text as an object of that class, or null when the text does not fit it. */
    public static <T> T parseJsonToBean(String json, Class<T> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            Log.w("JsonUtil", "cannot read " + type.getSimpleName() + " from " + json, e);
            return null;
        }
    }
}
