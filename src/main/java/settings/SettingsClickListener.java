/*
 * Handles clicks on the settings rows, with the action code choosing the behaviour: 0 flips haptic
 * feedback, 1 sends the find-remote key, 2 to 6 switch the main activity to tabs 1 to 5, and any
 * other code opens the ads privacy options form. Actions 0, 1 and the privacy form then log a
 * Firebase Analytics event, while tab switches log nothing. Action and fragment are fixed at
 * construction, so each instance serves one row.
 */
package settings;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.manager.m_2;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.config.ControlSettings;

import app.databinding.SettingsFragmentBinding;

import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.ui.activity.MainActivity;
import solmenia.app.tvremote.ui.fragment.settings.SettingsFragment;

import kotlin.jvm.internal.Intrinsics;

import model.RemoteKey;

import control.ActivityHost;
import control.KeySender;

import util.StringUtils;

import app.gdrive.SettingsViewModel;

public final class SettingsClickListener implements View.OnClickListener {
  // Selects which settings row this listener handles.
  public final int action;
  /**
   * Supplies the binding, activity host, view model and consent manager that the branches read.
   */
  public final SettingsFragment fragment;

  @Override
  public final void onClick(final View view) {
    int action = this.action;
    SettingsFragment fragment = this.fragment;
    switch (action) {
      case 0: {
        int stable = SettingsFragment.stable;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        SettingsViewModel viewModel = fragment.getSettingsViewModel();
        SettingsFragmentBinding binding = fragment.binding;
        // Binding is a late-initialized property, so a click before it is set throws instead of
        // reading null.
        if (binding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        boolean checked = binding.vibrateSwitch.isChecked();
        ControlSettings settings = m_2.f();
        Intrinsics.checkNotNull(settings);
        // The stored flag is the inverse of the switch. A checked switch saves disable_vibrate as
        // false, and the view model receives that same inverted value.
        boolean disableVibrate = !checked;
        settings.setBoolean(disableVibrate, "disable_vibrate");
        viewModel.vibrate.postValue(disableVibrate);
        // The binding is read again before the event is chosen, so the event name follows the
        // switch state at logging time.
        SettingsFragmentBinding currentBinding = fragment.binding;
        if (currentBinding == null) {
          Intrinsics.throwUninitializedPropertyAccessException("binding");
          throw null;
        }
        String firebaseString;
        Bundle bundle;
        FirebaseAnalytics analytics;
        if (currentBinding.vibrateSwitch.isChecked()) {
          // As with the explicit substring in the default branch, a cap of 40 and the name's own
          // length are passed (25 here, 26 below), so the whole name is kept.
          firebaseString = StringUtils.substringChecked(40, 25, "zz_enable_haptic_feedback", 0,
              "this as java.lang.String\u2026ing(startIndex, endIndex)");
          bundle = new Bundle();
          RemoteApplication application = RemoteApplication.instance;
          analytics = m_2.h().firebaseAnalytics;
          // Analytics must already be set up. If it is not, this throws after the setting has
          // already been saved and posted above.
          if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
          }
        } else {
          firebaseString = StringUtils.substringChecked(40, 26, "zz_disable_haptic_feedback", 0,
              "this as java.lang.String\u2026ing(startIndex, endIndex)");
          bundle = new Bundle();
          RemoteApplication application = RemoteApplication.instance;
          analytics = m_2.h().firebaseAnalytics;
          if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
          }
        }
        analytics.logEvent(firebaseString, bundle);
        return;
      }
      case 1: {
        int stable = SettingsFragment.stable;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ActivityHost activityHost = fragment.activityHost;
        // Without an activity host the key is not sent, but the event below is still logged.
        if (activityHost != null) {
          KeySender.send(activityHost, RemoteKey.FIND_REMOTE, false, 6);
        }
        String firebaseString = StringUtils.substringChecked(40, 18, "zz_tap_find_remote", 0,
            "this as java.lang.String\u2026ing(startIndex, endIndex)");
        Bundle bundle = new Bundle();
        RemoteApplication application = RemoteApplication.instance;
        FirebaseAnalytics analytics = m_2.h().firebaseAnalytics;
        if (analytics == null) {
          Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
          throw null;
        }
        analytics.logEvent(firebaseString, bundle);
        return;
      }
      case 2: {
        int stable = SettingsFragment.stable;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ActivityHost activityHost = fragment.activityHost;
        // Assumes the host is a MainActivity. The tab index is the action code minus one, so
        // action 2 selects tab 1 and action 6 selects tab 5.
        if (activityHost != null) {
          ((MainActivity) activityHost).selectTab(1);
        }
        return;
      }
      case 3: {
        int stable = SettingsFragment.stable;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ActivityHost activityHost = fragment.activityHost;
        if (activityHost != null) {
          ((MainActivity) activityHost).selectTab(2);
        }
        return;
      }
      case 4: {
        int stable = SettingsFragment.stable;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ActivityHost activityHost = fragment.activityHost;
        if (activityHost != null) {
          ((MainActivity) activityHost).selectTab(3);
        }
        return;
      }
      case 5: {
        int stable = SettingsFragment.stable;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ActivityHost activityHost = fragment.activityHost;
        if (activityHost != null) {
          ((MainActivity) activityHost).selectTab(4);
        }
        return;
      }
      case 6: {
        int stable = SettingsFragment.stable;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ActivityHost activityHost = fragment.activityHost;
        if (activityHost != null) {
          ((MainActivity) activityHost).selectTab(5);
        }
        return;
      }
      default: {
        int stable = SettingsFragment.stable;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // A fragment with no activity skips both the form and the event.
        if (fragment.getActivity() != null) {
          // The consent manager must have been initialized, otherwise this throws before the form
          // is shown.
          if (fragment.googleMobileAdsConsentManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("googleMobileAdsConsentManager");
            throw null;
          }
          FragmentActivity activity = fragment.requireActivity();
          Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
          UserMessagingPlatform.showPrivacyOptionsForm(activity, new PrivacyOptionsListener());
          // The name is 27 characters long, so min(40, 27) keeps it whole. A name longer than 40
          // would be cut to its first 40 characters.
          String firebaseString = "zz_tap_privacy_settings_ads".substring(0, Math.min(40, 27));
          Intrinsics.checkNotNullExpressionValue(firebaseString, "this as java.lang.String\u2026ing(startIndex, endIndex)");
          Bundle bundle = new Bundle();
          RemoteApplication application = RemoteApplication.instance;
          FirebaseAnalytics analytics = m_2.h().firebaseAnalytics;
          if (analytics == null) {
            Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
            throw null;
          }
          analytics.logEvent(firebaseString, bundle);
        }
        return;
      }
    }
  }

  /**
   * Parameters come in the order (fragment, action), the reverse of the field order.
   */
  public SettingsClickListener(final SettingsFragment fragment, final int action) {
    this.action = action;
    this.fragment = fragment;
  }
}
