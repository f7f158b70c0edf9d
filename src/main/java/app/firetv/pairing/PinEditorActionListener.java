/*
 * Reacts to the keyboard's editor action in a PIN field, so the PIN can be sent without pressing a
 * dialog button. Mode 0 sends a trimmed PIN to FireTvHelper.openApp for a Fire TV, and mode 1
 * sends it to PairingRegistry.pair for a Sony set. Mode 2 hands the raw text to a PinResultHandler
 * on behalf of an InputPinController. Each branch logs an analytics event and dismisses its
 * AlertDialog, and each returns true so the action counts as handled. Payload and completion are
 * stored as Object and cast per mode.
 */
package app.firetv.pairing;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.analytics.FirebaseAnalytics;

import solmenia.app.tvremote.application.RemoteApplication;

import callbacks.ResultCallback;
import app.discovery.DeviceDiscovery;
import pininput.InputPinController;
import pininput.PinResultHandler;
import kotlin.jvm.internal.Intrinsics;
import sony.PairingRegistry;
import sonyremote.SonyPairingController;

public final class PinEditorActionListener implements TextView.OnEditorActionListener {

    /**
     * Fixed by the chosen constructor: 0 for Fire TV, 1 for Sony, 2 for the controller branch,
     * which is the default case.
     */
    public final int mode;

    public final AlertDialog dialog;
    public final EditText editText;
    /**
     * Holds the IP address string in modes 0 and 1 and the InputPinController in mode 2.
     */
    public final Object payload;
    /**
     * Holds the ResultCallback in modes 0 and 1 and the PinResultHandler in mode 2.
     */
    public final Object completion;

    /**
     * Fire TV listener (mode 0); the dialog is dismissed after the PIN is sent.
     */
    public PinEditorActionListener(EditText editText, String ipAddress, ResultCallback completion, AlertDialog dialog) {
        this.mode = 0;
        this.editText = editText;
        this.payload = ipAddress;
        this.completion = completion;
        this.dialog = dialog;
    }

    public PinEditorActionListener(AlertDialog alertDialog, EditText editText, String ipAddress, ResultCallback completion) {
        this.mode = 1;
        this.dialog = alertDialog;
        this.editText = editText;
        this.payload = ipAddress;
        this.completion = completion;
    }

    public PinEditorActionListener(InputPinController inputPinController, PinResultHandler pinResultHandler, EditText editText, AlertDialog alertDialog) {
        this.mode = 2;
        this.payload = inputPinController;
        this.completion = pinResultHandler;
        this.editText = editText;
        this.dialog = alertDialog;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        switch (this.mode) {
            case 0:
                EditText editText = this.editText;
                String ipAddress = (String) this.payload;
                ResultCallback completion = (ResultCallback) this.completion;
                AlertDialog dialog = this.dialog;
                Intrinsics.checkNotNullParameter(editText, "$editText");
                Intrinsics.checkNotNullParameter(ipAddress, "$ipAddress");
                Intrinsics.checkNotNullParameter(completion, "$completion");
                // Reads the field at the moment the action fires; this branch makes no call to
                // hide the keyboard.
                String string = editText.getText().toString();
                // strip leading and trailing whitespace
                int length = string.length() - 1;
                int start = 0;
                boolean startFound = false;
                while (start <= length) {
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
                // Example: "\t42 " trims to "42": start stops at index 1, length falls from 3 to
                // 2, and subSequence(1, 3) is taken.
                String pinValue = string.subSequence(start, length + 1).toString();
                FireTvHelper.INSTANCE.openApp(pinValue, ipAddress, completion);
                String eventName = "zz_firetv_submit_input_pin".substring(0, Math.min(40, 26));
                Intrinsics.checkNotNullExpressionValue(eventName, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle = new Bundle();
                RemoteApplication application = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics = com.bumptech.glide.manager.m_2.h().firebaseAnalytics;
                if (firebaseAnalytics == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics.logEvent(eventName, bundle);
                // Dismissed last, so an analytics failure above leaves the dialog open although
                // openApp was already called.
                dialog.dismiss();
                // Returning true marks the editor action as consumed, so the default IME handling
                // does not also run.
                return true;
            case 1:
                AlertDialog dialog2 = this.dialog;
                EditText editText2 = this.editText;
                String str = (String) this.payload;
                ResultCallback resultCallback = (ResultCallback) this.completion;
                SonyPairingController sonyPairingController = PairingRegistry.sonyPairingController;
                Intrinsics.checkNotNullParameter(editText2, "$editText");
                Intrinsics.checkNotNullParameter(str, "$ipAddress");
                Intrinsics.checkNotNullParameter(resultCallback, "$completion");
                // The Sony branch dismisses the dialog first, before stopping discovery and
                // pairing, which is the reverse of the Fire TV order.
                dialog2.dismiss();
                DeviceDiscovery discoveryManager2 = PairingRegistry.discoveryManager;
                if (discoveryManager2 != null) {
                    discoveryManager2.stopDiscovery();
                }
                String string2 = editText2.getText().toString();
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
                // Pairing starts before the event is logged, so a missing analytics instance
                // throws only after pair has been called.
                PairingRegistry.pair(str, pinValue2, resultCallback);
                String eventName2 = "zz_sony_submit_input_pin".substring(0, Math.min(40, 24));
                Intrinsics.checkNotNullExpressionValue(eventName2, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle2 = new Bundle();
                RemoteApplication application2 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics2 = com.bumptech.glide.manager.m_2.h().firebaseAnalytics;
                if (firebaseAnalytics2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics2.logEvent(eventName2, bundle2);
                return true;
            default:
                // In mode 2 the controller supplies the context, the DeviceDiscovery and the event
                // prefix, and the handler receives the PIN.
                InputPinController inputPinController = (InputPinController) this.payload;
                PinResultHandler pinResultHandler = (PinResultHandler) this.completion;
                EditText editText3 = this.editText;
                AlertDialog alertDialog = this.dialog;
                // Dereferences the controller so that a null one throws before any side effect;
                // the next line toggles the soft keyboard through the context's input_method
                // service rather than hiding it outright.
                inputPinController.getClass();
                ((InputMethodManager) inputPinController.context.getSystemService("input_method")).toggleSoftInput(1, 0);
                // The PIN is passed untrimmed here, unlike in modes 0 and 1, so any surrounding
                // whitespace reaches the handler.
                pinResultHandler.onPinEntered(editText3.getText().toString());
                // Stops the controller's own discovery once the handler has the PIN.
                inputPinController.discoveryManager.stopDiscovery();
                String eventName3 = inputPinController.eventPrefix + "submit_input_pin";
                Intrinsics.checkNotNullParameter(eventName3, "eventName");
                // Caps the name at 40 characters: a 30-character prefix makes 46, and only the
                // first 40 are logged, which cuts the suffix.
                String truncatedName = eventName3.substring(0, Math.min(40, eventName3.length()));
                Intrinsics.checkNotNullExpressionValue(truncatedName, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                Bundle bundle3 = new Bundle();
                RemoteApplication application3 = RemoteApplication.instance;
                FirebaseAnalytics firebaseAnalytics3 = com.bumptech.glide.manager.m_2.h().firebaseAnalytics;
                if (firebaseAnalytics3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
                    throw null;
                }
                firebaseAnalytics3.logEvent(truncatedName, bundle3);
                // Dismissed only after logging, so the dialog stays up if analytics throws.
                alertDialog.dismiss();
                return true;
        }
    }
}
