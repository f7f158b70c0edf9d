/*
 * Has the same two behaviours for UpgradePremiumSwitchActivity. Mode 0 refreshes its product
 * details from billingClientLifecycle whatever the value is. Any other mode closes the activity
 * only when the value is true.
 */
package app.callbacks

import solmenia.app.tvremote.billing.BillingClientLifecycle
import solmenia.app.tvremote.ui.activity.UpgradePremiumSwitchActivity
import solmenia.vizio.smartcast.remote.R
import kotlin.jvm.internal.Lambda

/** mode 0 = show the product details again, other = close the screen once upgraded */
class UpgradeSwitchObserver(
    @JvmField val activity: UpgradePremiumSwitchActivity,
    @JvmField val mode: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    fun handle(upgraded: Boolean?) {
        when (mode) {
            0 -> {
                val billingClientLifecycle: BillingClientLifecycle = activity.billingClientLifecycle
                activity.displayProductDetails(billingClientLifecycle.productDetails)
            }
            else -> {
                // Null throws through !!, and false does nothing.
                if (upgraded!!) {
                    // Reports RESULT_OK (-1) to the caller before finishing, then sets the exit
                    // animation.
                    activity.setResult(-1)
                    activity.finish()
                    activity.overridePendingTransition(R.anim.stay, R.anim.slide_down)
                }
            }
        }
    }

    override fun invoke(param: Any?): Any? {
        handle(param as Boolean?)
        return Unit
    }
}
