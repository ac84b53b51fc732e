/*
 * Built once when the class initializes; a switch on a network type reads the entry at that type's
 * ordinal.
 */
package unnamed;

import androidx.work.NetworkType;

// Maps NetworkType ordinals to switch case indices.
public abstract class NetworkTypeSwitchMap {
    /**
     * Sized from the enum at runtime so every ordinal has a slot; slots not filled below stay 0,
     * which matches no case.
     */
    public static final int[] $SwitchMap$androidx$work$NetworkType = new int[NetworkType.values().length];

    static {
        // Each entry sits in its own try, so a constant missing at runtime throws NoSuchFieldError
        // and skips only that entry; CONNECTED's slot gets 2 whatever its ordinal.
        try {
            $SwitchMap$androidx$work$NetworkType[NetworkType.NOT_REQUIRED.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$androidx$work$NetworkType[NetworkType.CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$androidx$work$NetworkType[NetworkType.UNMETERED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$androidx$work$NetworkType[NetworkType.NOT_ROAMING.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$androidx$work$NetworkType[NetworkType.METERED.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
    }
}
