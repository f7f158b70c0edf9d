/*
 * Holds remote-control state: which capabilities the connected device offers and which of three
 * control types is selected. refreshState copies capability flags from AppFlags into LiveData,
 * then reads the stored control type and passes it to setControlType. setControlType publishes the
 * matching type flags and writes the type back to ControlSettings. The list of input sources is
 * fixed at construction.
 */
package app.gdrive;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import app.config.AppFlags;
import app.config.ControlSettings;
import app.control.ControlTypeMapper;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import model.RemoteKey;
import util.StringUtils;

public final class RemoteControlViewModel extends ViewModel {
    public int position;
    public final MutableLiveData isConnected;
    public final MutableLiveData hasPlayback;
    public final MutableLiveData hasVolume;
    public final MutableLiveData hasSeek;
    public final MutableLiveData hasMuteControl;
    public final MutableLiveData hasInput;
    public final MutableLiveData hasPower;
    /**
     * Holds the value last passed to setControlType. It starts at 1, matching isTypeOne starting
     * as true.
     */
    public int inputType;
    public final MutableLiveData isTypeOne;
    public final MutableLiveData isTypeTwo;
    public final MutableLiveData isTypeThree;
    /**
     * Six keys in a fixed order: the tuner, HDMI 1 to 4, and AV1.
     */
    public final List inputSources;

    public RemoteControlViewModel() {
        Boolean b;
        Boolean b1;
        Boolean b2;
        Boolean b3;
        Boolean b4;
        Boolean b5;
        Boolean b6, b7, b8, b9;

        this.isConnected = new MutableLiveData(b = Boolean.TRUE);
        this.hasPlayback = new MutableLiveData(b1 = Boolean.FALSE);

        this.hasVolume = new MutableLiveData(b2 = Boolean.FALSE);

        this.hasSeek = new MutableLiveData(b3 = Boolean.FALSE);

        this.hasMuteControl = new MutableLiveData(b4 = Boolean.FALSE);

        this.hasInput = new MutableLiveData(b5 = Boolean.FALSE);

        this.hasPower = new MutableLiveData(b6 = Boolean.FALSE);
        this.inputType = 1;
        this.isTypeOne = new MutableLiveData(b7 = Boolean.TRUE);
        this.isTypeTwo = new MutableLiveData(b8 = Boolean.FALSE);
        this.isTypeThree = new MutableLiveData(b9 = Boolean.FALSE);
        this.inputSources = CollectionsKt.listOf(new RemoteKey[]{
                RemoteKey.INPUTTUNER,
                RemoteKey.INPUTHDMI1,
                RemoteKey.INPUTHDMI2,
                RemoteKey.INPUTHDMI3,
                RemoteKey.INPUTHDMI4,
                RemoteKey.INPUTAV1
        });

    }

    public final void setControlType(int type) {
        StringUtils.checkParameter(type, "type");
        inputType = type;
        int i = 1;
        // Exactly one of the three flags becomes true for a type of 1, 2 or 3, and any other value
        // sets all three to false.
        MutableLiveData tvTypeVal1 = isTypeOne;
        if (inputType == 1) {
            tvTypeVal1.setOrPostValue(true);
        } else {
            tvTypeVal1.setOrPostValue(false);
        }
        tvTypeVal1 = isTypeTwo;
        if (inputType == 2) {
            tvTypeVal1.setOrPostValue(true);
        } else {
            tvTypeVal1.setOrPostValue(false);
        }
        tvTypeVal1 = isTypeThree;
        if (inputType == 3) {
            tvTypeVal1.setOrPostValue(true);
        } else {
            tvTypeVal1.setOrPostValue(false);
        }
        ControlSettings controlSettings = com.bumptech.glide.manager.m_2.f();
        Intrinsics.checkNotNull(controlSettings);
        // The mapper's result picks the stored value: 0 stores 0, 1 stores 1, 2 stores 2, and any
        // other result throws NoWhenBranchMatchedException. A missing ControlSettings also throws
        // at the check above. Both failures happen after the flags are already published.
        int k = ControlTypeMapper.ordinal(inputType);
        if (k != 0) {
            if (k != 1) {
                if (k != 2) {
                    throw new NoWhenBranchMatchedException();
                }
                i = 2;
            }
        } else {
            i = 0;
        }
        controlSettings.putInt(i, "type_control");

    }

    public final void refreshState() {
        MutableLiveData vm = isConnected;
        vm.setOrPostValue(AppFlags.isConnected());
        vm = hasPlayback;
        vm.setOrPostValue(AppFlags.supportsPlayback());
        vm = hasVolume;
        vm.setOrPostValue(AppFlags.supportsVolume());
        vm = hasSeek;
        vm.setOrPostValue(AppFlags.supportsSeek());
        vm = hasMuteControl;
        vm.setOrPostValue(Boolean.valueOf(AppFlags.hasMuteControl));
        vm = hasInput;
        // With no connected device, hasInput is true whatever AppFlags.hasInput holds; with a
        // device, it follows that flag.
        boolean isTV = AppFlags.connectedDevice != null ? true: false;
        vm.setOrPostValue(!isTV || AppFlags.hasInput);
        vm = hasPower;
        vm.setOrPostValue(AppFlags.hasPower);

        ControlSettings controlSettings = com.bumptech.glide.manager.m_2.f();
        Intrinsics.checkNotNull(controlSettings);
        int type = controlSettings.getControlType();

        int control_type;
        // Stored values map to control types as 0 to 1, 1 to 2, and anything else to 3. For
        // example, a stored 1 sets isTypeTwo.
        if (type != 0) {
            if (type == 1) {
                control_type = 2;
            } else {
                control_type = 3;
            }
        } else {
            control_type = 1;
        }
        // setControlType also writes the type back through ControlTypeMapper, so every refresh
        // rewrites the stored value.
        setControlType(control_type);
    }
}
