package app.callbacks

import android.os.IBinder
import solmenia.app.tvremote.service.AppService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/** Coroutine started once the app service is bound: collects the binder's state flow. */
fun serviceBinding(binder: IBinder, connection: AppServiceConnection): suspend CoroutineScope.() -> Unit = {
    val serviceBinder = binder as AppService.AppServiceBinder
    serviceBinder.state
        .onEach(ServiceUpdateAction(connection, null) as suspend (Boolean) -> Unit)
        .catch(ServiceFlowHandler(0, null) as suspend FlowCollector<Boolean>.(Throwable) -> Unit)
        .collect()
}
