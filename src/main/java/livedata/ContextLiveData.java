/*
 * LiveData of network availability. While it has an active observer, it follows the default
 * network through a ConnectivityManager callback, and it stops listening once the last observer
 * leaves. onActive and onInactive alternate, so the single callback is never registered twice at
 * once.
 */
package livedata;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

import androidx.lifecycle.MutableLiveData;

/** Whether the device has a network, followed while observed. */
public final class ContextLiveData extends MutableLiveData<Boolean> {
    public final ConnectivityManager connectivity;
    private final ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            // postValue is used rather than setValue because network callbacks run off the main
            // thread.
            postValue(true);
        }

        @Override
        public void onLost(Network network) {
            postValue(false);
        }
    };

    public ContextLiveData(Context context) {
        connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    protected void onActive() {
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        // Seeds the current state before callbacks start, so a new observer does not wait for the
        // next network change.
        postValue(info != null && info.isConnected());
        connectivity.registerDefaultNetworkCallback(callback);
    }

    @Override
    protected void onInactive() {
        connectivity.unregisterNetworkCallback(callback);
    }
}
