// Stand-in for the kotlinx.coroutines.flow catch operator (obfuscated R8 class).
package yc

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

class p_2(flow: Flow<Any?>, private val handler: Any) : Flow<Any?> {
    private val caught = flow.catch { error ->
        @Suppress("UNCHECKED_CAST")
        val step = handler as Function3<FlowCollector<Any?>, Throwable, Continuation<Unit>, Any?>
        suspendCoroutineUninterceptedOrReturn<Unit> { step.invoke(this, error, it) }
    }

    override suspend fun collect(collector: FlowCollector<Any?>) = caught.collect(collector)
}
