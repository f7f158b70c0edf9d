/*
 * Both fields are mutable, and the class is open, so it can be extended.
 */
package solmenia.app.tvremote.model

/** A saved IPTV playlist: its shown name (null = none given) and its M3U address. */
open class IPTVPlaylist {
    var name: String? = null
    var url: String = ""
}
