/*
 * Stores each key in its own file under cache/ACache, named by the key's hashCode. The file holds
 * an expiry time in ms followed by the Java-serialized value. Every put overload ends in the
 * three-argument put. getAsObject checks the expiry before it deserializes. get creates the folder
 * on each call.
 */
package com.ralvinia.quavorio.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A small file cache under the app's cache folder: strings and Serializable objects by key,
 * optionally for a number of seconds.
 */
public class ACache {

    private final File dir;

    private ACache(File dir) {
        this.dir = dir;
    }

    public static ACache get(Context context) {
        File dir = new File(context.getCacheDir(), "ACache");
        dir.mkdirs();
        return new ACache(dir);
    }

    private File file(String key) {
        // Keys with equal hashCode share one file, so a later put of one key overwrites the other
        // key's value.
        return new File(dir, String.valueOf(key.hashCode()));
    }

    public void put(String key, String value) {
        put(key, (Serializable) value);
    }

    public void put(String key, Serializable value) {
        put(key, value, -1);
    }

    /** Keeps the value for saveTime seconds (for ever when negative). */
    public void put(String key, Serializable value, int saveTime) {
        // saveTime 60 at time T stores T + 60000. saveTime 0 stores T itself, so any read after
        // that millisecond finds the entry expired. Long.MAX_VALUE is never passed.
        long expires = saveTime < 0 ? Long.MAX_VALUE : System.currentTimeMillis() + saveTime * 1000L;
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeLong(expires);
            out.writeObject(value);
        } catch (IOException e) {
            // Removes the partly written file so a later read does not find a broken entry.
            file(key).delete();
        }
    }

    /** The value, or null when absent or expired. */
    public Object getAsObject(String key) {
        File f = file(key);
        if (!f.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(f))) {
            // An entry whose expiry is before now is deleted during this read.
            if (in.readLong() < System.currentTimeMillis()) {
                in.close();
                f.delete();
                return null;
            }
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            // A corrupt or unreadable file reads as absent but stays on disk.
            return null;
        }
    }

    public String getAsString(String key) {
        Object value = getAsObject(key);
        return value instanceof String ? (String) value : null;
    }

    public boolean remove(String key) {
        // true only when a file existed and was deleted.
        return file(key).delete();
    }
}
