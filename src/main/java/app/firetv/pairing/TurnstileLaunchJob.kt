package app.firetv.pairing

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Launches Turnstile and checks the response. On failure it schedules another attempt
 * after 3 seconds, unless [retryCount] has already reached 3.
 */
class TurnstileLaunchJob (val retryCount: Int) {

    /**
     * A failure of the call itself ends the run without a retry; only an unsuccessful response
     * schedules another attempt.
     */
    suspend fun run () {
        val response = try {
            withContext(Dispatchers.IO) {
                launchTurnstileCoroutine()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        try {
            if (response.isSuccessful) {
                // Success: record the time and log the event.
                FireTvHelper.lastTurnstileTime = System.currentTimeMillis()
                // Event names are cut to at most 40 characters
                val eventName = "zz_launch_turnstile_succeeded".substring(0, minOf(40, 29))
                com.bumptech.glide.manager.m_2.h().firebaseAnalytics.logEvent(eventName, Bundle())
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        // Turnstile call failed: retry or give up
        if (retryCount >= 3) return

        try {
            val handler = Handler(Looper.getMainLooper())
            // The same retryCount is passed on. The recheck is posted to the main thread and runs
            // 3,000 ms later.
            handler.postDelayed(ConnectionRecheckTask(retryCount), 3_000L)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
