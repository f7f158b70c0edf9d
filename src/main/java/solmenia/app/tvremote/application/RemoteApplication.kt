/*
 * Sets up process-wide state before any screen runs. The constructor publishes the instance
 * through the companion, and attachBaseContext installs multidex support. onCreate then starts
 * analytics and device discovery, configures Realm, and adds three sample IPTV playlists when the
 * created_iptv_sample check is false. It also registers process lifecycle observers. The billing
 * lifecycle object is a lazily created singleton handed out by getBillingClientLifecycle.
 */
package solmenia.app.tvremote.application

import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.util.Log

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import com.bumptech.glide.manager.m_2
import com.connectsdk.discovery.DiscoveryManager
import com.google.firebase.analytics.FirebaseAnalytics

import multidex.MultiDexInstaller

import solmenia.app.tvremote.billing.BillingClientLifecycle
import solmenia.app.tvremote.helper.admob.AppOpenManager
import solmenia.app.tvremote.model.IPTVPlaylist

import observer.LambdaObserver

import io.realm.Realm
import io.realm.RealmConfiguration

import livedata.ContextLiveData

import java.io.File

import function.LambdaFunction

import helper.PlaylistHelper

class RemoteApplication : Application(), LifecycleObserver {
    lateinit var firebaseAnalytics: FirebaseAnalytics

    companion object {
        lateinit var instance: RemoteApplication
    }
    /**
     * super.attachBaseContext must come first, since getApplicationInfo needs the base context
     * set. When ApplicationInfo can't be read, the method returns early and skips the closing log
     * line; any other failure is rethrown as RuntimeException and stops startup.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installs secondary dex files unless the VM already supports multidex
        Log.i("MultiDex", "Installing application")
        val message = if (MultiDexInstaller.vmMultidexSupported) {
            "VM has multidex support, MultiDex support library is disabled."
        } else {
            try {
                val applicationInfo: ApplicationInfo? = try {
                    getApplicationInfo()
                } catch (e: RuntimeException) {
                    Log.w("MultiDex",
                            "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                            e)
                    null
                }
                if (applicationInfo == null) {
                    Log.i("MultiDex",
                            "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.")
                    return
                }
                MultiDexInstaller.install(this, File(applicationInfo.sourceDir), File(applicationInfo.dataDir))
                "install done"
            } catch (e: Exception) {
                Log.e("MultiDex", "MultiDex installation failure", e)
                throw RuntimeException("MultiDex installation failed (" + e.message + ").")
            }
        }
        Log.i("MultiDex", message)
    }
    /**
     * The unlocked check avoids taking the lock once the instance exists, and the second check
     * inside synchronized keeps two threads from each building one.
     */
    fun getBillingClientLifecycle(): BillingClientLifecycle {
        return BillingClientLifecycle.instance ?: synchronized(BillingClientLifecycle.lock) {
            BillingClientLifecycle.instance ?: BillingClientLifecycle(this, null).also {
                BillingClientLifecycle.instance = it
            }
        }
    }
    /**
     * Runs during construction, before attachBaseContext and onCreate, so the companion instance
     * is set for every later callback.
     */
    init {
        instance = this
    }

    override fun onCreate() {
        super.onCreate()
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        DiscoveryManager.init(applicationContext)
        // Realm.init has to run before the RealmConfiguration.Builder below is created, and the
        // default configuration is set before the sample playlists are added.
        synchronized(Realm::class.java) {
            Realm.init(this)
        }
        val config = RealmConfiguration.Builder().apply {
            name("remotetv.realm") //crãt tên file db
            schemaVersion(0L) //Nâng lên 1 mỗi lần bạn sửa đổi
        }.build()
        Realm.setDefaultConfiguration(config);
        // The two !! operators make startup throw if f() or a() return null here.
        var isCreatedSample = m_2.f()!!.a(Boolean::class.java, "created_iptv_sample")!!
        if (!isCreatedSample) {
            val playlist1 = IPTVPlaylist()
            playlist1.name = "Sample1"
            playlist1.url = "http://gsetechnology.co.uk/sample/gsefile_m3usample.m3u"

            val playlist2 = IPTVPlaylist()
            playlist2.name = "Sample2"
            playlist2.url = "https://iptv-org.github.io/iptv/countries/us.m3u"

            val playlist3 = IPTVPlaylist()
            playlist3.name = "Sample3"
            playlist3.url = "http://visearch.net/iptv/sample.m3u"
            PlaylistHelper.addPlaylist(playlist1)
            PlaylistHelper.addPlaylist(playlist2)
            PlaylistHelper.addPlaylist(playlist3)
            // This call comes after the three adds, so it is not reached if an addPlaylist call
            // throws.
            m_2.f()!!.h(true, "created_iptv_sample")

        }
        // Uses a safe call, unlike the !! above, and runs on every launch rather than inside the
        // guarded block.
        m_2.f()?.h(0, "type_control")
        var appContext = this.applicationContext;
        ContextLiveData(appContext).observeForever(LambdaObserver(1, LambdaFunction(this, 6)))
        // Both observers follow the whole process lifecycle rather than one activity; the billing
        // one is the same singleton that getBillingClientLifecycle returns.
        ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleListener())
        ProcessLifecycleOwner.get().lifecycle.addObserver(getBillingClientLifecycle())
        AppOpenManager(this)
    }

    @JvmField var hasStarted = false
    @JvmField var appInBackground = false

    /**
     * As a nested rather than inner class it holds no reference to the application, so it goes
     * through the companion instance.
     */
    class AppLifecycleListener : DefaultLifecycleObserver {
        override fun onStart(owner: LifecycleOwner) {
        }

        override fun onCreate(owner: LifecycleOwner) {
        }

        override fun onResume(owner: LifecycleOwner) {
        }

        /**
         * Sets appInBackground each time the app as a whole moves to the background.
         */
        override fun onStop(owner: LifecycleOwner) {
            instance?.apply {
                m_2.h().appInBackground = true;
            }
        }

        override fun onDestroy(owner: LifecycleOwner) {
        }

        override fun onPause(owner: LifecycleOwner) {
        }
    }

}
