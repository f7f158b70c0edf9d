/*
 * Single-method callback that receives the PIN string as entered.
 */
package pininput;

public interface PinResultHandler {
    void onPinEntered(String pin);
}
