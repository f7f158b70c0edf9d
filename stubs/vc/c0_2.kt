// Stand-in for the kotlinx.coroutines.flow terminal collect() (obfuscated name): v collects, dropping the values.
package vc

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

object c0_2 {
    suspend fun v(flow: Flow<*>) {
        flow.collect()
    }
}
