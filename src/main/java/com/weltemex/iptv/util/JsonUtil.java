package com.weltemex.iptv.util;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;

public class JsonUtil {
    private static final Gson GSON = new Gson();

    public static <T> T parseJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }

    /**
     * The array under key, each item as a clazz; empty when the key is missing or not an array.
     */
    public static <T> ArrayList<T> getJsonList(String json, String key, Class<T> clazz) {
        ArrayList<T> list = new ArrayList<>();
        // The body's top level is read as a JSON object.
        JsonElement array = parseJson(json, JsonObject.class).get(key);
        if (array != null && array.isJsonArray()) {
            for (JsonElement item : array.getAsJsonArray()) {
                // Each item is mapped onto clazz by field name, and unknown keys are ignored.
                list.add(GSON.fromJson(item, clazz));
            }
        }
        return list;
    }
}
