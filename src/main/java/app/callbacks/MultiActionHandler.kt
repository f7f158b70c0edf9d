/*
 * Puts two unrelated two-argument callbacks and an equality check behind one class, with owner and
 * extra cast to a type fixed by mode. Mode 0 delivers a connection result to ListDeviceActivity.
 * Mode 1 validates and stores a new IPTV playlist, updates the fragment's list, logs an analytics
 * event and then asks for an interstitial ad. Modes 0 and 1 return Unit, and any other mode
 * returns a Boolean.
 */
package app.callbacks

import android.content.Context
import android.os.Bundle
import android.webkit.URLUtil
import android.widget.Toast
import ads.AdManager
import com.connectsdk.device.ConnectableDevice
import dialogs.DialogHelper
import solmenia.app.tvremote.model.IPTVPlaylist
import solmenia.app.tvremote.ui.activity.ListDeviceActivity
import solmenia.app.tvremote.ui.fragment.iptv.IPTVFragment
import solmenia.vizio.smartcast.remote.R
import io.realm.Realm
import iptv.IptvAdCallback
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Two-argument callbacks selected by [mode].
 *
 * mode 0 = connection result in ListDeviceActivity (owner = activity, extra = ref to the device)
 * mode 1 = new IPTV playlist entered in IPTVFragment (owner = fragment, extra = context)
 * other  = checks that both arguments equal [owner] and [extra]
 */
class MultiActionHandler(
    @JvmField val mode: Int,
    @JvmField val owner: Any?,
    @JvmField val extra: Any?
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(param1: Any?, param2: Any?): Any? {
        when (mode) {
            0 -> {
                val connected = param1 as Boolean
                val th = param2 as Throwable?
                if (connected) {
                    val activity = owner as ListDeviceActivity
                    // The device is read from the ObjectRef when the result arrives, so it is
                    // whatever the ref holds at that moment, not at construction.
                    val device = (extra as Ref.ObjectRef<*>).element as ConnectableDevice
                    activity.onDeviceConnected(device)
                } else {
                    // A failure without a Throwable does nothing.
                    if (th != null) {
                        val activity = owner as ListDeviceActivity
                        if (!activity.isFinishing && !activity.isDestroyed) {
                            DialogHelper.showAlert(
                                activity,
                                activity.getString(R.string.error),
                                th.localizedMessage,
                                null,
                                null,
                                40
                            )
                        }
                    }
                }
                return Unit
            }
            1 -> {
                val name = param1 as String
                val url = param2 as String
                // An invalid URL only shows a long toast, and nothing is stored.
                if (URLUtil.isValidUrl(url)) {
                    val fragment = owner as IPTVFragment
                    val viewModel = fragment.viewModel
                    // An empty name is stored as null; for example, "" gives a playlist whose name
                    // is null.
                    val playlistName = if (name.length > 0) name else null
                    val playlist = IPTVPlaylist()
                    playlist.name = playlistName
                    playlist.url = url
                    viewModel.playlists.add(playlist)
                    // use closes the Realm instance when the block ends, whether it returns
                    // normally or throws.
                    Realm.getDefaultInstance().use { realm ->
                        realm.beginTransaction()
                        realm.copyToRealm(playlist)
                        realm.commitTransaction()
                    }
                    val adapter = fragment.iptvAdapter
                    val items = adapter.items
                    items.add(playlist)
                    // The new item is last, so with 3 items after the add, it notifies position 2.
                    adapter.notifyItemInserted(items.size - 1)
                    // 22 is the full length of this name, so nothing is cut.
                    val event = "zz_iptv_online_add_new".substring(0, 22.coerceAtMost(40))
                    com.bumptech.glide.manager.m_2.h().firebaseAnalytics.logEvent(event, Bundle())
                    // This is skipped when AdManager.instance is null. The callback gets the name
                    // as typed, including an empty string, not the nulled playlistName.
                    AdManager.instance?.showInterstitial(
                        fragment.requireActivity(),
                        true,
                        IptvAdCallback(fragment, name, url)
                    )
                } else {
                    Toast.makeText(
                        extra as Context,
                        (owner as IPTVFragment).getString(R.string.m3u_url_invalid),
                        Toast.LENGTH_LONG
                    ).show()
                }
                return Unit
            }
            else -> {
                // This compares with equals, so any other mode answers true only when both
                // arguments equal owner and extra.
                return param1 == owner && param2 == extra
            }
        }
    }
}
