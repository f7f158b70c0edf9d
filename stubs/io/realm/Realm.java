// Stand-in for Realm (io.realm.Realm): a small object store. The objects of each database file are kept by class,
// written with gson as JSON to the file (in the app's files dir) on every commit and read back in a new process.
package io.realm;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public final class Realm extends BaseRealm implements Closeable {
    private static final Gson gson = new Gson();
    /** Per database file: its objects by class name. */
    private static final Map<File, Map<String, List<Object>>> files = new HashMap<>();
    private static final Map<File, ReentrantLock> locks = new HashMap<>();
    private static File defaultFile;

    private final File file;
    private final Map<String, List<Object>> objects;
    private boolean inTransaction;

    private Realm(File file) throws IOException, ClassNotFoundException {
        this.file = file;
        Map<String, List<Object>> loaded = files.get(file);
        // Read the file when this process has not, or when it is gone (a new test's files dir).
        if (loaded == null || !file.exists()) {
            loaded = new LinkedHashMap<>();
            if (file.exists()) {
                JsonObject root = JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
                for (Map.Entry<String, JsonElement> entry : root.entrySet()) {
                    List<Object> list = new ArrayList<>();
                    for (JsonElement item : entry.getValue().getAsJsonArray()) {
                        list.add(gson.fromJson(item, Class.forName(entry.getKey())));
                    }
                    loaded.put(entry.getKey(), list);
                }
            }
            files.put(file, loaded);
            locks.putIfAbsent(file, new ReentrantLock());
        }
        this.objects = loaded;
    }

    public static synchronized void init(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static synchronized void setDefaultConfiguration(RealmConfiguration configuration) {
        defaultFile = configuration.file;
    }

    /**
     * Opens a new instance on every call, while real Realm hands back a cached, reference-counted
     * instance per thread.
     */
    public static synchronized Realm getDefaultInstance() {
        if (defaultFile == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` and set a default configuration first.");
        }
        try {
            return new Realm(defaultFile);
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("Could not read " + defaultFile, e);
        }
    }

    public void beginTransaction() {
        if (inTransaction) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        locks.get(file).lock();
        inTransaction = true;
    }

    public void commitTransaction() {
        checkInTransaction();
        JsonObject root = new JsonObject();
        synchronized (objects) {
            for (Map.Entry<String, List<Object>> entry : objects.entrySet()) {
                JsonArray array = new JsonArray();
                for (Object object : entry.getValue()) {
                    array.add(gson.toJsonTree(object));
                }
                root.add(entry.getKey(), array);
            }
        }
        try {
            Files.write(file.toPath(), root.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("Could not write " + file, e);
        } finally {
            inTransaction = false;
            locks.get(file).unlock();
        }
    }

    private void checkInTransaction() {
        if (!inTransaction) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    /** Stores the object and answers it. */
    public <E> E copyToRealm(E object) {
        checkInTransaction();
        synchronized (objects) {
            objects.computeIfAbsent(object.getClass().getName(), k -> new ArrayList<>()).add(object);
        }
        return object;
    }

    /**
     * Copies the list now, so objects stored after this call are never seen by the query, unlike
     * Realm's live, auto-updating results.
     */
    public <E> RealmQuery<E> where(Class<E> type) {
        synchronized (objects) {
            List<?> list = objects.get(type.getName());
            return new RealmQuery<>(list == null ? new ArrayList<>() : new ArrayList<>(list));
        }
    }

    /** An open write transaction ends unwritten. */
    @Override
    public void close() {
        if (inTransaction) {
            inTransaction = false;
            locks.get(file).unlock();
        }
    }
}
