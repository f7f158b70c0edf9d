package solmenia.app.tvremote.ui.fragment.apps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

import app.firetv.pairing.FireTvConnectKt;
import app.firetv.pairing.FireTvHelper;
import app.tvremote.ui.DeviceListAdapter;
import events.FireTVAppsUpdatedEvent;
import kotlin.Unit;
import messaging.EventHub;
import solmenia.app.tvremote.model.FireTVApp;

/**
 * The connected Fire TV's apps (FireTvHelper.apps): a row click opens the app on the TV, its star
 * marks it as a favourite. The list follows FireTVAppsUpdatedEvent.
 */
public final class FireTvAppsFragment extends Fragment {
    public DeviceListAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        adapter = new DeviceListAdapter(new ArrayList<>(FireTvHelper.INSTANCE.getApps()), new ga.b_2() {
            @Override
            public Object invoke(Object position) {
                FireTVApp app = appAt((Integer) position);
                if (app != null) FireTvConnectKt.openFireTvApp(app.getAppId());
                return Unit.INSTANCE;
            }
        }, new ga.b_2() {
            @Override
            public Object invoke(Object position) {
                FireTVApp app = appAt((Integer) position);
                if (app != null) {
                    app.setFavorite(!app.isFavorite());
                    adapter.notifyItemChanged((Integer) position);
                }
                return Unit.INSTANCE;
            }
        });
        list.setAdapter(adapter);
        return list;
    }

    @Override
    public void onStart() {
        super.onStart();
        EventHub.getDefault().register(this);
        showApps();
    }

    @Override
    public void onStop() {
        EventHub.getDefault().unregister(this);
        super.onStop();
    }

    /** Posted from the thread that loaded the apps. */
    @Subscribe
    public void onAppsUpdated(FireTVAppsUpdatedEvent event) {
        new Handler(Looper.getMainLooper()).post(this::showApps);
    }

    private void showApps() {
        if (adapter == null) return;
        adapter.items = new ArrayList<>(FireTvHelper.INSTANCE.getApps());
        adapter.notifyDataSetChanged();
    }

    private FireTVApp appAt(int position) {
        return position >= 0 && position < adapter.items.size() ? (FireTVApp) adapter.items.get(position) : null;
    }
}
