/*
 * Connects MainActivity to the bound AppService and passes connection-state changes on to the
 * screen. On connect it keeps the binder, tells the service which TV AppFlags holds, and runs the
 * block from serviceBinding in a coroutine on the main dispatcher. ServiceUpdateAction hands each
 * state to onStateChanged. On disconnect the scope is cancelled and the binder dropped, so no
 * further states arrive.
 */
package app.callbacks

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import app.config.AppFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import solmenia.app.tvremote.service.AppService
import solmenia.app.tvremote.ui.activity.MainActivity

/** Binds MainActivity to AppService and follows the TV connection state the service keeps. */
class AppServiceConnection(@JvmField val activity: MainActivity) : ServiceConnection {
    @JvmField var binder: AppService.AppServiceBinder? = null
    private var scope: CoroutineScope? = null

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
        // A host that hands no binder of this app's service leaves the state unfollowed.
        if (service !is AppService.AppServiceBinder) return
        binder = service
        service.watch(AppFlags.connectedDevice)
        // A fresh Job per connection, so cancelling this scope in onServiceDisconnected stops only
        // this collection.
        scope = CoroutineScope(Job() + Dispatchers.Main).also { it.launch(block = serviceBinding(service, this)) }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        scope?.cancel()
        scope = null
        binder = null
    }

    /** Each state reaches the main screen on the UI thread while it is alive. */
    fun onStateChanged(connected: Boolean) {
        MainActivityCallback(activity, 1).invoke(connected)
    }
}
