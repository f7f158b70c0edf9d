/*
 * Fills a table indexed by MediaControl.PlayStateStatus ordinal once, when the class loads, so a
 * switch can branch on fixed case numbers; states never set keep the array's default value.
 */
package adapters;

import com.connectsdk.service.capability.MediaControl;

/** Switch map over the play states: 1 = playing, 2 = buffering, 0 = any other state. */
public final class PlayStateSwitchMap {
    public static final int[] $SwitchMap$com$connectsdk$service$capability$MediaControl$PlayStateStatus =
            new int[MediaControl.PlayStateStatus.values().length];

    static {
        $SwitchMap$com$connectsdk$service$capability$MediaControl$PlayStateStatus[MediaControl.PlayStateStatus.Playing.ordinal()] = 1;
        $SwitchMap$com$connectsdk$service$capability$MediaControl$PlayStateStatus[MediaControl.PlayStateStatus.Buffering.ordinal()] = 2;
    }

    private PlayStateSwitchMap() {
    }
}
