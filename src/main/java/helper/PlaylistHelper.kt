/*
 * Stores an IPTV playlist in the default Realm inside one write transaction, and use closes the
 * Realm instance afterwards.
 */
package helper

import io.realm.Realm
import solmenia.app.tvremote.model.IPTVPlaylist

/** Saves IPTV playlists in the app's database. */
object PlaylistHelper {
    @JvmStatic
    fun addPlaylist(playlist: IPTVPlaylist) {
        Realm.getDefaultInstance().use { realm ->
            realm.beginTransaction()
            realm.copyToRealm(playlist)
            realm.commitTransaction()
        }
    }
}
