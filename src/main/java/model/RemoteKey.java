/*
 * Named keys with no values attached. The input constants sit together at the end, after the power
 * and navigation keys.
 */
package model;

/**
 * Keys of the remote screens and the TV inputs that the input button cycles through, in the
 * order RemoteControlViewModel lists them. FIND_REMOTE makes the TV's own remote beep.
 */
public enum RemoteKey {
    POWER_OFF,
    UP,
    DOWN,
    LEFT,
    RIGHT,
    SELECT,
    INTANT_REPLAY,
    FIND_REMOTE,
    INPUTTUNER,
    INPUTHDMI1,
    INPUTHDMI2,
    INPUTHDMI3,
    INPUTHDMI4,
    INPUTAV1
}
