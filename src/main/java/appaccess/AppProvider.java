/*
 * Static shortcuts to m_2: the running RemoteApplication comes from m_2.h, and the settings store
 * from m_2.f, which is null until an application exists.
 */
package appaccess;

import com.bumptech.glide.manager.m_2;

import app.config.ControlSettings;
import solmenia.app.tvremote.application.RemoteApplication;

/** Reaches the application and its settings store. */
public final class AppProvider {
    private AppProvider() {
    }

    public static RemoteApplication getApplication() {
        return m_2.h();
    }

    public static ControlSettings getSettings() {
        return m_2.f();
    }
}
