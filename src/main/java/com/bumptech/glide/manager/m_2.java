/*
 * Static holders for the app's shared objects. The settings store is built lazily from the current
 * application and rebuilt whenever that instance changes. One key helper is created on first
 * request and then shared by every instance of this class.
 */
package com.bumptech.glide.manager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.config.ControlSettings;
import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.helper.NDKNativeKeyHelper;

/** The app's companion helper: the settings store, the application, the key helper. */
public final class m_2 {
    private static ControlSettings settings;
    private static RemoteApplication settingsOwner;
    /**
     * Static, so all instances share one helper, and i and getInstance hand out the same object.
     */
    private static NDKNativeKeyHelper keyHelper;

    public m_2(int mode, int unused) {
    }

    /** The settings store, or null before the application exists. */
    public static synchronized ControlSettings f() {
        RemoteApplication app = h();
        if (app == null) {
            return null;
        }
        // A new application (a new process) gets a store over its own context.
        if (settingsOwner != app) {
            settings = new ControlSettings(app.getApplicationContext());
            settingsOwner = app;
        }
        return settings;
    }

    public static RemoteApplication h() {
        return RemoteApplication.instance;
    }

    /**
     * Drains the iterator, in order, into a new ArrayList; an empty iterator gives an empty list.
     */
    public static <T> List<T> a(Iterator<T> items) {
        ArrayList<T> list = new ArrayList<>();
        while (items.hasNext()) {
            list.add(items.next());
        }
        return list;
    }

    public synchronized NDKNativeKeyHelper i() {
        if (keyHelper == null) {
            keyHelper = new NDKNativeKeyHelper();
        }
        return keyHelper;
    }

    public NDKNativeKeyHelper getInstance() {
        return i();
    }
}
