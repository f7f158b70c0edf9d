package app.callbacks

import android.os.IBinder
import solmenia.app.tvremote.service.AppService
import kotlinx.coroutines.CoroutineScope

/** Coroutine started once the app service is bound: collects the binder's state flow. */
fun serviceBinding(binder: IBinder, connection: AppServiceConnection): suspend CoroutineScope.() -> Unit = {
    val serviceBinder = binder as AppService.AppServiceBinder
    vc.c0_2.v(
        yc.p_2(
            yc.t_2(yc.i0_2(serviceBinder.state), ServiceUpdateAction(connection, null), 1),
            ServiceFlowHandler(0, null)
        )
    )
}
