/*
 * Typed access to the "remote_settings" preferences, the file AppSettings also reads. Every read
 * goes through a(), which picks the getter from the requested class, and every write goes through
 * h(), which picks the putter from the value's runtime type; the other get and put methods only
 * forward. getConnectedTokens decodes a map of pairing tokens stored as one JSON string.
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** The app's saved settings (SharedPreferences). A missing boolean reads false, a missing number 0. */
public final class ControlSettings {
    public final SharedPreferences prefs;

    public ControlSettings(Context context) {
        this.prefs = context.getSharedPreferences("remote_settings", Context.MODE_PRIVATE);
    }

    @SuppressWarnings("unchecked")
    public <T> T a(Class<T> type, String key) {
        // A missing key gives false, 0, 0L, 0f or null; for example get(Integer.class,
        // "type_control") on a fresh install gives 0.
        Object value;
        // Primitive and boxed classes both match, so boolean.class and Boolean.class read the same
        // way; any other class reads a string, and a key stored with a different type makes the
        // preferences getter throw ClassCastException.
        if (type == boolean.class || type == Boolean.class) {
            value = prefs.getBoolean(key, false);
        } else if (type == int.class || type == Integer.class) {
            value = prefs.getInt(key, 0);
        } else if (type == long.class || type == Long.class) {
            value = prefs.getLong(key, 0L);
        } else if (type == float.class || type == Float.class) {
            value = prefs.getFloat(key, 0f);
        } else {
            value = prefs.getString(key, null);
        }
        return (T) value;
    }

    public <T> T getValue(Class<T> type, String key) {
        return a(type, key);
    }

    public <T> T get(Class<T> type, String key) {
        return a(type, key);
    }

    /** Saves a Boolean, Integer, Long, Float or String (null removes the key). */
    public void h(Object value, String key) {
        SharedPreferences.Editor editor = prefs.edit();
        // Null is tested after the typed branches; a Double such as 1.5, or any other object, is
        // saved as its toString, here "1.5", and must be read back as a String.
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value == null) {
            editor.remove(key);
        } else {
            editor.putString(key, value.toString());
        }
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // read right after sees the new value.
        editor.apply();
    }

    public void put(Object value, String key) {
        h(value, key);
    }

    /**
     * Autoboxing sends these through the Integer and Boolean branches of h.
     */
    public void putInt(int value, String key) {
        h(value, key);
    }

    public void putString(String value, String key) {
        h(value, key);
    }

    public void setBoolean(boolean value, String key) {
        h(value, key);
    }

    /** The saved control type of the remote screen ("type_control"). */
    public int getControlType() {
        return prefs.getInt("type_control", 0);
    }

    /** Fire TV pairing tokens by device id, saved as one JSON object. */
    public Map<String, String> getConnectedTokens() {
        Map<String, String> tokens = new HashMap<>();
        String json = prefs.getString("firetv_connected_token", null);
        if (json == null) {
            return tokens;
        }
        try {
            // Expects an object such as {"id":"token"}; each value is read with getString.
            JSONObject object = new JSONObject(json);
            Iterator<String> keys = object.keys();
            while (keys.hasNext()) {
                String id = keys.next();
                tokens.put(id, object.getString(id));
            }
        } catch (JSONException e) {
            // A damaged entry reads as no tokens.
        }
        return tokens;
    }
}
