// Stand-in for kotlinx.coroutines.flow.ReadonlyStateFlow (obfuscated name; asStateFlow()).
package yc

import kotlinx.coroutines.flow.StateFlow

class i0_2<T>(flow: StateFlow<T>) : StateFlow<T> by flow
