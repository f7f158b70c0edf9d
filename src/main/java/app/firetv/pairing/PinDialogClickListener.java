/*
 * Handles a button press in a PIN dialog for several TV brands, picking the branch by mode. Mode 0
 * (Fire TV submit) and mode 2 (Sony submit) read the typed PIN, trim it, and pass it with the IP
 * address and completion to FireTvHelper.openApp or PairingRegistry.pair. Mode 1 cancels a Fire TV
 * prompt and reports false to the completion, and any other mode launches a Vizio pairing
 * coroutine for an ItemPairing. Each branch hides the soft keyboard and logs one analytics event.
 * The payload's type must match the mode, since each branch casts it.
 */
package app.firetv.pairing;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.google.firebase.analytics.FirebaseAnalytics;

import solmenia.app.tvremote.api.vizio.response.ItemPairing;
import solmenia.app.tvremote.application.RemoteApplication;

import callbacks.ResultCallback;
import constants.PairingConstants;
import app.discovery.DeviceDiscovery;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import sony.PairingRegistry;
import sonyremote.SonyPairingController;
import vizio.VizioPairingRegistry;
import vizio.VizioPairingTask;
import vizioremote.VizioPairingController;

public final class PinDialogClickListener implements DialogInterface.OnClickListener {

    /**
     * Picks the onClick branch: 0, 1 and 2 have their own cases, and every other value falls to
     * the Vizio default.
     */
    public final int mode;

    /**
     * Holds the IP address string for modes 0, 1 and 2 and an ItemPairing for the default branch;
     * it is stored as Object and cast in onClick, so a mismatch throws ClassCastException only
     * when the button is clicked.
     */
    public final Object payload;
    public final ResultCallback completion;
    public final InputMethodManager inputMethodManager;
    public final EditText editText;

    /**
     * Fire TV submit listener (mode 0).
     */
    public PinDialogClickListener(EditText editText, InputMethodManager inputMethodManager, String ipAddress, ResultCallback completion) {
        this.mode = 0;
        this.editText = editText;
        this.inputMethodManager = inputMethodManager;
        this.payload = ipAddress;
        this.completion = completion;
    }

    /**
     * General constructor that stores the given mode as is; it is the only way to get mode 1 or
     * the Vizio default, and the caller must pass a payload whose type fits that mode.
     */
    public PinDialogClickListener(InputMethodManager inputMethodManager, EditText editText, Object payload, ResultCallback resultCallback, int mode) {
        this.mode = mode;
        this.inputMethodManager = inputMethodManager;
        this.editText = editText;
        this.payload = payload;
        this.completion = resultCallback;
    }

    /**
     * Sony submit listener (mode 2).
     */
    public PinDialogClickListener(EditText editText, String ipAddress, ResultCallback completion, InputMethodManager inputMethodManager) {
        this.mode = 2;
        this.editText = editText;
        this.payload = ipAddress;
        this.completion = completion;
        this.inputMethodManager = inputMethodManager;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                InputMethodManager imm = this.inputMethodManager;
                EditText editText = this.editText;
                String ipAddress = (String) this.payload;
                ResultCallback completion = this.completion;
                // Each captured value is checked for null before use, so a null passed to a
                // constructor surfaces as an exception here on click, not at construction.
                Intrinsics.checkNotNullParameter(editText, "$editText");
                Intrinsics.checkNotNullParameter(imm, "$imm");
                Intrinsics.checkNotNullParameter(ipAddress, "$ipAddress");
                Intrinsics.checkNotNullParameter(completion, "$completion");
                // Reads the field text at click time, not when the dialog was built.
                String string = editText.getText().toString();
                // strip leading and trailing whitespace
                int length = string.length() - 1;
                int start = 0;
                boolean startFound = false;
                while (start <= length) {
                    // A char counts as blank when its code is 32 or less, which covers tab,
                    // newline and other control characters as well as the space.
                    boolean isBlank = Intrinsics.compare((int) string.charAt(!startFound ? start : length), 32) <= 0;
                    if (startFound) {
                        if (!isBlank) {
                            break;
                        } else {
                            length--;
                        }
                    } else if (!isBlank) {
                        startFound = true;
                    } else {
                        start++;
                    }
                }
                // Example: for " 1234\n", start stops at 1, then the newline is dropped so length
                // falls from 5 to 4, giving "1234"; empty or all-blank input leaves start past
                // length and yields an empty PIN, which is still submitted.
                String pinValue = string.subSequence(start, length + 1).toString();
                // Hides the keyboard using the EditText's window token before the PIN goes to
                // FireTvHelper.
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
                FireTvHelper.INSTANCE.openApp(pinValue, ipAddress, completion);
                // Event names are cut to at most 40 characters; this one has 26, so it is kept
                // whole.
                String eventName = "zz_firetv_submit_input_pin".substring(0, Math.min(40, 26));
                Intrinsics.checkNotNullExpressionValue(eventName, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = com.bumptech.glide.manager.m_2.h().firebaseAnalytics;
                // If analytics has not been set up this throws, but only after openApp has already
                // been called, so pairing goes ahead even though the click handler ends in an
                // exception.
                if (firebaseAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics.logEvent(eventName, bundle);
                return;
            case 1:
                InputMethodManager inputMethodManager2 = this.inputMethodManager;
                EditText editText2 = this.editText;
                String str = (String) this.payload;
                ResultCallback resultCallback = this.completion;
                Intrinsics.checkNotNullParameter(inputMethodManager2, "$imm");
                Intrinsics.checkNotNullParameter(editText2, "$editText");
                Intrinsics.checkNotNullParameter(str, "$ipAddress");
                Intrinsics.checkNotNullParameter(resultCallback, "$completion");
                inputMethodManager2.hideSoftInputFromWindow(editText2.getWindowToken(), 0);
                // Sends a fixed PIN string with PairingConstants.CANCEL_CALLBACK rather than the
                // caller's completion, which is told separately on the next line.
                FireTvHelper.INSTANCE.openApp("1234", str, PairingConstants.CANCEL_CALLBACK);
                // The caller's completion receives false and null to signal the prompt was
                // cancelled.
                resultCallback.invoke(Boolean.FALSE, null);
                String eventName2 = "zz_firetv_cancel_input_pin".substring(0, Math.min(40, 26));
                Intrinsics.checkNotNullExpressionValue(eventName2, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle2 = new Bundle();
                RemoteApplication application2 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics2 = com.bumptech.glide.manager.m_2.h().firebaseAnalytics;
                if (firebaseAnalytics2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics2.logEvent(eventName2, bundle2);
                return;
            case 2:
                EditText editText3 = this.editText;
                String str2 = (String) this.payload;
                ResultCallback resultCallback2 = this.completion;
                InputMethodManager inputMethodManager3 = this.inputMethodManager;
                SonyPairingController sonyPairingController = PairingRegistry.sonyPairingController;
                Intrinsics.checkNotNullParameter(editText3, "$editText");
                Intrinsics.checkNotNullParameter(str2, "$ipAddress");
                Intrinsics.checkNotNullParameter(resultCallback2, "$completion");
                Intrinsics.checkNotNullParameter(inputMethodManager3, "$imm");
                // Unlike the Fire TV branches, the Sony branch logs its event before any pairing
                // work, so the event is recorded even if discovery or pairing then fails.
                String eventName3 = "zz_sony_submit_input_pin".substring(0, Math.min(40, 24));
                Intrinsics.checkNotNullExpressionValue(eventName3, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle3 = new Bundle();
                RemoteApplication application3 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics3 = com.bumptech.glide.manager.m_2.h().firebaseAnalytics;
                if (firebaseAnalytics3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics3.logEvent(eventName3, bundle3);
                // Discovery is stopped, if a DeviceDiscovery is registered, before pairing begins.
                DeviceDiscovery discoveryManager2 = PairingRegistry.discoveryManager;
                if (discoveryManager2 != null) {
                    discoveryManager2.stopDiscovery();
                }
                String string2 = editText3.getText().toString();
                // strip leading and trailing whitespace
                int length2 = string2.length() - 1;
                int start2 = 0;
                boolean startFound2 = false;
                while (start2 <= length2) {
                    boolean isBlank2 = Intrinsics.compare((int) string2.charAt(!startFound2 ? start2 : length2), 32) <= 0;
                    if (startFound2) {
                        if (!isBlank2) {
                            break;
                        } else {
                            length2--;
                        }
                    } else if (!isBlank2) {
                        startFound2 = true;
                    } else {
                        start2++;
                    }
                }
                String pinValue2 = string2.subSequence(start2, length2 + 1).toString();
                SonyPairingController sonyPairingController2 = PairingRegistry.sonyPairingController;
                // Pairs with the trimmed PIN; the keyboard is hidden only after this call returns.
                PairingRegistry.pair(str2, pinValue2, resultCallback2);
                inputMethodManager3.hideSoftInputFromWindow(editText3.getWindowToken(), 0);
                return;
            default:
                InputMethodManager inputMethodManager4 = this.inputMethodManager;
                EditText editText4 = this.editText;
                // Throws ClassCastException here if this listener was built with a String payload
                // and a mode outside 0 to 2.
                ItemPairing itemPairing = (ItemPairing) this.payload;
                ResultCallback resultCallback3 = this.completion;
                VizioPairingController vizioPairingController = VizioPairingRegistry.vizioPairingController;
                Intrinsics.checkNotNullParameter(inputMethodManager4, "$imm");
                Intrinsics.checkNotNullParameter(editText4, "$editText");
                Intrinsics.checkNotNullParameter(itemPairing, "$itemPairing");
                Intrinsics.checkNotNullParameter(resultCallback3, "$completion");
                // Hides the keyboard before the pairing coroutine is launched, as the Fire TV
                // cancel branch does.
                inputMethodManager4.hideSoftInputFromWindow(editText4.getWindowToken(), 0);
                // Pairing runs in a new scope on the main dispatcher and the listener returns
                // at once. The completion goes to VizioPairingTask, and the typed PIN text is not
                // read in this branch.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new VizioPairingTask(itemPairing, resultCallback3, null));
                // Logged right after launch returns, so the pairing coroutine has not necessarily
                // run yet; the 25-character name stays whole under the 40-character cap.
                String eventName4 = "zz_vizio_cancel_input_pin".substring(0, Math.min(40, 25));
                Intrinsics.checkNotNullExpressionValue(eventName4, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle4 = new Bundle();
                RemoteApplication application4 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics4 = com.bumptech.glide.manager.m_2.h().firebaseAnalytics;
                if (firebaseAnalytics4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics4.logEvent(eventName4, bundle4);
                return;
        }
    }
}
