/*
 * Turns a tap on a remote-control button into a command for the TV plus an analytics event, with
 * the button chosen by the int given at construction. onClick switches on that int, takes the
 * fragment's activity host and, if one is present, sends a fixed RemoteKey through KeySender or,
 * for input, advances the view model's input-source index and hands the chosen source to
 * MainActivity. Each branch then logs a tap event to the firebaseAnalytics field reached through
 * m_2.h(), and throws if that field is still null.
 */
package remote.keys;

import android.os.Bundle;
import android.view.View;

import com.bumptech.glide.manager.m_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import solmenia.app.tvremote.application.RemoteApplication;
import solmenia.app.tvremote.ui.activity.MainActivity;
import solmenia.app.tvremote.ui.fragment.remote.RemoteFragment;

import app.gdrive.RemoteControlViewModel;
import model.RemoteKey;
import control.ActivityHost;
import control.KeySender;
import util.StringUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * One listener instance serves one button, and the int passed to the constructor fixes which key
 * and which event every later click produces.
 */
public final class RemoteKeyClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick: 0 power off, 1 input cycling, 2 to 6 up, down, left, right and
     * select, and any other value instant replay.
     */
    public final int action;
    /**
     * Supplies the activity host and view model read afresh on each click, so a host that appears
     * or goes away between taps is seen at once.
     */
    public final RemoteFragment fragment;

    public RemoteKeyClickListener(RemoteFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    /**
     * In each branch the event is logged whether or not a host was present, so a tap made while no
     * host is attached is still counted.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        RemoteFragment fragment = this.fragment;
        switch (action) {
            case 0:
                int powerOffCode = RemoteFragment.REQUEST_CODE;
                // Fails at once on a null fragment, before any field of it is read.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ActivityHost powerOffHost = fragment.activityHost;
                if (powerOffHost != null) {
                    // Power off is the only key sent with true and 2 as the last arguments; the
                    // arrow, select and replay keys all pass false and 6.
                    KeySender.send(powerOffHost, RemoteKey.POWER_OFF, true, 2);
                }
                // The second number equals the character count of the literal, 16 for
                // zz_tap_power_off, and every branch keeps that pairing with its own event name.
                String powerOffEvent = StringUtils.substring(40, 16, "zz_tap_power_off", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle powerOffParams = new Bundle();
                RemoteApplication powerOffApp = RemoteApplication.instance;
                // The analytics object is read on every click rather than kept in a field, so a
                // value assigned after this listener was built is still picked up.
                FirebaseAnalytics powerOffAnalytics = m_2.h().firebaseAnalytics;
                if (powerOffAnalytics != null) {
                    powerOffAnalytics.logEvent(powerOffEvent, powerOffParams);
                    return;
                } else {
                    // Raises Kotlin's uninitialized-property exception for a null analytics field;
                    // the throw null after it is never reached and only ends the branch for the
                    // compiler.
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            case 1:
                int inputCode = RemoteFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ActivityHost inputHost = fragment.activityHost;
                // Nothing is advanced without a host, so the view model's position only moves on
                // taps that actually switch the source.
                if (inputHost != null) {
                    RemoteControlViewModel viewModel = fragment.getViewModel();
                    // The index is stored back into the shared view model, so the next tap carries
                    // on from here; with three sources, position 2 becomes 3, which the check
                    // below resets to 0.
                    int nextPosition = viewModel.position + 1;
                    viewModel.position = nextPosition;
                    // Wrapping to 0 keeps the index inside the list, so repeated taps cycle
                    // through every source in order and start again.
                    if (nextPosition >= viewModel.inputSources.size()) {
                        viewModel.position = 0;
                    }
                    // Read after the wrap so the lookup never uses the out-of-range value; the
                    // host must be a MainActivity, because the cast on the next line fails for any
                    // other ActivityHost.
                    RemoteKey inputSource = (RemoteKey) viewModel.inputSources.get(viewModel.position);
                    ((MainActivity) inputHost).setInputSource(inputSource, true, true);
                }
                // The literal is 12 characters, matching the 12 passed beside it.
                String inputEvent = StringUtils.substring(40, 12, "zz_tap_input", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle inputParams = new Bundle();
                RemoteApplication inputApp = RemoteApplication.instance;
                FirebaseAnalytics inputAnalytics = m_2.h().firebaseAnalytics;
                if (inputAnalytics != null) {
                    inputAnalytics.logEvent(inputEvent, inputParams);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            case 2:
                int upCode = RemoteFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ActivityHost upHost = fragment.activityHost;
                if (upHost != null) {
                    // Up, down, left, right, select and replay share the same call shape and
                    // differ only in the RemoteKey they send.
                    KeySender.send(upHost, RemoteKey.UP, false, 6);
                }
                String upEvent = StringUtils.substring(40, 9, "zz_tap_up", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle upParams = new Bundle();
                RemoteApplication upApp = RemoteApplication.instance;
                FirebaseAnalytics upAnalytics = m_2.h().firebaseAnalytics;
                if (upAnalytics != null) {
                    upAnalytics.logEvent(upEvent, upParams);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            case 3:
                int downCode = RemoteFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ActivityHost downHost = fragment.activityHost;
                if (downHost != null) {
                    // Only the key differs from the up branch; the logging that follows has the
                    // same null rule.
                    KeySender.send(downHost, RemoteKey.DOWN, false, 6);
                }
                String downEvent = StringUtils.substring(40, 11, "zz_tap_down", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle downParams = new Bundle();
                RemoteApplication downApp = RemoteApplication.instance;
                FirebaseAnalytics downAnalytics = m_2.h().firebaseAnalytics;
                if (downAnalytics != null) {
                    downAnalytics.logEvent(downEvent, downParams);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            case 4:
                int leftCode = RemoteFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ActivityHost leftHost = fragment.activityHost;
                if (leftHost != null) {
                    KeySender.send(leftHost, RemoteKey.LEFT, false, 6);
                }
                // Left and down have names of equal length, so both pass 11.
                String leftEvent = StringUtils.substring(40, 11, "zz_tap_left", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle leftParams = new Bundle();
                RemoteApplication leftApp = RemoteApplication.instance;
                FirebaseAnalytics leftAnalytics = m_2.h().firebaseAnalytics;
                if (leftAnalytics != null) {
                    leftAnalytics.logEvent(leftEvent, leftParams);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            case 5:
                int rightCode = RemoteFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ActivityHost rightHost = fragment.activityHost;
                if (rightHost != null) {
                    KeySender.send(rightHost, RemoteKey.RIGHT, false, 6);
                }
                String rightEvent = StringUtils.substring(40, 12, "zz_tap_right", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle rightParams = new Bundle();
                RemoteApplication rightApp = RemoteApplication.instance;
                FirebaseAnalytics rightAnalytics = m_2.h().firebaseAnalytics;
                if (rightAnalytics != null) {
                    rightAnalytics.logEvent(rightEvent, rightParams);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            case 6:
                int selectCode = RemoteFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ActivityHost selectHost = fragment.activityHost;
                if (selectHost != null) {
                    // Select is sent like the arrows, with no extra step before or after.
                    KeySender.send(selectHost, RemoteKey.SELECT, false, 6);
                }
                String selectEvent = StringUtils.substring(40, 13, "zz_tap_select", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle selectParams = new Bundle();
                RemoteApplication selectApp = RemoteApplication.instance;
                FirebaseAnalytics selectAnalytics = m_2.h().firebaseAnalytics;
                if (selectAnalytics != null) {
                    selectAnalytics.logEvent(selectEvent, selectParams);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
            // Catches every action outside 0 to 6, so an unexpected value still sends instant
            // replay instead of doing nothing.
            default:
                int replayCode = RemoteFragment.REQUEST_CODE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ActivityHost replayHost = fragment.activityHost;
                if (replayHost != null) {
                    KeySender.send(replayHost, RemoteKey.INTANT_REPLAY, false, 6);
                }
                // The longest event name here, matched by the count 21.
                String replayEvent = StringUtils.substring(40, 21, "zz_tap_instant_replay", 0, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle replayParams = new Bundle();
                RemoteApplication replayApp = RemoteApplication.instance;
                FirebaseAnalytics replayAnalytics = m_2.h().firebaseAnalytics;
                if (replayAnalytics != null) {
                    replayAnalytics.logEvent(replayEvent, replayParams);
                    return;
                } else {
                    // A missing analytics object ends this click with an exception even after the
                    // key has already been sent.
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
        }
    }
}
