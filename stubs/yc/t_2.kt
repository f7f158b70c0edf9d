// Stand-in for the kotlinx.coroutines.flow onEach operator (obfuscated R8 class; mode 1 = onEach).
package yc

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class t_2(private val flow: Flow<Any?>, private val action: Any, @Suppress("UNUSED_PARAMETER") mode: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        flow.collect { value ->
            @Suppress("UNCHECKED_CAST")
            val step = action as Function2<Any?, Continuation<Unit>, Any?>
            suspendCoroutineUninterceptedOrReturn<Unit> { step.invoke(value, it) }
            collector.emit(value)
        }
    }
}
