package app.callbacks

import androidx.activity.ComponentActivity
import kotlin.jvm.internal.Lambda

/** mode 0 = the owner's default ViewModel factory, other = the owner's ViewModel store */
class ViewModelProviderLambda(
    @JvmField val owner: ComponentActivity,
    @JvmField val mode: Int
) : Lambda<Any?>(0), Function0<Any?> {
    /**
     * Mode 0 returns the factory. Any other mode returns the store.
     */
    override fun invoke(): Any? {
        return when (mode) {
            0 -> owner.defaultViewModelProviderFactory
            else -> owner.viewModelStore
        }
    }
}
