/*
 * Each constant carries the string sent as the key action in a request body. Callers read the
 * public value field.
 */
package model;

/**
 * How a key is pressed: down, up, or a whole tap. The value is what the Fire TV API takes as
 * keyActionType; a tap is sent without a body, so its value never goes out.
 */
public enum KeyEventType {
    KEY_DOWN("keyDown"),
    KEY_UP("keyUp"),
    KEY_DOWN_UP("keyDownUp");

    public final String value;

    KeyEventType(String value) {
        this.value = value;
    }
}
