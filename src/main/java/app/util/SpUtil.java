/*
 * Reads, writes and removes SharedPreferences values in a named private file, taking the
 * application context from AppContext. The Java type of the default or of the value chooses the
 * typed accessor.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.AppContext;

/**
 * SharedPreferences by file name and key; the type of the default (or value) picks the store.
 */
public class SpUtil {

    private static SharedPreferences prefs(String file) {
        return AppContext.getContext().getSharedPreferences(file, Context.MODE_PRIVATE);
    }

    /**
     * A null or String default reads a string; for example, 0 reads an int and 0L reads a long.
     * Reading a key with a type other than the one it was stored as throws ClassCastException, and
     * a default of any other type fails the String cast.
     */
    public static Object get(String file, String key, Object defaultValue) {
        SharedPreferences sp = prefs(file);
        if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        return sp.getString(key, (String) defaultValue);
    }

    public static void put(String file, String key, Object value) {
        SharedPreferences.Editor editor = prefs(file).edit();
        if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other object is stored as its toString text; a null value removes the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates memory at once and writes to disk in the background.
        editor.apply();
    }

    public static void remove(String file, String key) {
        prefs(file).edit().remove(key).apply();
    }
}
