/*
 * Builds the settings screen and binds the vibration switch to the saved setting. Each row gets a
 * SettingsClickListener whose mode is the row's index in the rows array, and the consent
 * information fetched on attach is kept for the privacy row. onViewCreated registers the observer
 * before seeding the value from ControlSettings, so the switch shows the stored state on first
 * display.
 */
package solmenia.app.tvremote.ui.fragment.settings;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.manager.m_2;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import app.config.ControlSettings;
import app.databinding.SettingsFragmentBinding;
import app.gdrive.SettingsViewModel;
import control.ActivityHost;
import settings.SettingsClickListener;
import solmenia.vizio.smartcast.remote.R;

/**
 * The settings screen: vibration switch (SettingsClickListener 0), find remote (1), shortcuts to
 * tabs 1..5 (2..6) and the privacy options form (7).
 */
public final class SettingsFragment extends Fragment {
    public static int stable;

    public SettingsFragmentBinding binding;
    public ActivityHost activityHost;
    public ConsentInformation googleMobileAdsConsentManager;
    private SettingsViewModel settingsViewModel;

    public SettingsViewModel getSettingsViewModel() {
        if (settingsViewModel == null) {
            settingsViewModel = new ViewModelProvider(this).get(SettingsViewModel.class);
        }
        return settingsViewModel;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ActivityHost) {
            activityHost = (ActivityHost) context;
        }
        // Fetched on every attach, apart from activityHost, so it is set even when the host is not
        // an ActivityHost.
        googleMobileAdsConsentManager = UserMessagingPlatform.getConsentInformation(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activityHost = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.settings_fragment, container, false, null);
        // Array order is the contract: index i becomes listener mode i. Moving a row here changes
        // what it does; the privacy row must stay last, as mode 7.
        View[] rows = {binding.vibrateSwitch, binding.rowFindRemote, binding.rowTab1, binding.rowTab2, binding.rowTab3,
                binding.rowTab4, binding.rowTab5, binding.rowPrivacy};
        for (int i = 0; i < rows.length; i++) {
            rows[i].setOnClickListener(new SettingsClickListener(this, i));
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // vibrate holds the "disable" flag, so the switch shows its inverse.
        getSettingsViewModel().vibrate.observe(getViewLifecycleOwner(),
                disabled -> binding.vibrateSwitch.setChecked(!Boolean.TRUE.equals(disabled)));
        // A missing settings object or key counts as vibration on. Example: disable_vibrate true
        // sets vibrate to true, and the switch then shows off.
        ControlSettings settings = m_2.f();
        getSettingsViewModel().vibrate.setValue(settings != null
                && Boolean.TRUE.equals(settings.getValue(boolean.class, "disable_vibrate")));
    }
}
