/*
 * Stores lists as JSON strings with Gson in the private "json_cache" preferences file, under keys
 * the caller chooses.
 */
package com.allara.live.weather.widget.channel.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.allara.live.weather.widget.channel.App;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class JsonCache {

    private static final Gson GSON = new Gson();

    private JsonCache() {
    }

    public static <T> List<T> getList(String key, Class<T[]> arrayType) {
        String json = prefs().getString(key, null);
        // Returns null for a missing key, a stored JSON null or text Gson rejects; otherwise it
        // returns a fresh, mutable ArrayList.
        if (json == null) return null;
        try {
            T[] items = GSON.fromJson(json, arrayType);
            return items == null ? null : new ArrayList<>(Arrays.asList(items));
        } catch (JsonParseException e) {
            return null;
        }
    }

    public static void putList(String key, List<?> list) {
        // apply() writes asynchronously; a null list is stored as the text "null", which getList
        // reads back as null.
        prefs().edit().putString(key, GSON.toJson(list)).apply();
    }

    private static SharedPreferences prefs() {
        return App.getAppContext().getSharedPreferences("json_cache", Context.MODE_PRIVATE);
    }
}
