/*
 * Uninstantiable holder for shared static state.
 */
package app.control.listeners;

import java.util.List;

/** The TV's external inputs as last read by ExternalInputListCallback, or null before any read. */
public final class InputFeatureFlags {
    /**
     * Public and non-final: any class may reassign it, and readers must expect null.
     */
    public static List externalInputs;

    private InputFeatureFlags() {
    }
}
