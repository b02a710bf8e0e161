/*
 * Maps Status ordinals to switch case numbers, SUCCESS to 1 and ERROR to 2, others to 0; a missing
 * constant's NoSuchFieldError is caught so the other entry still fills.
 */
package app.tracking;

import nu.veldezo.shared.data.network.Status;

public abstract class StatusSwitchMap {
    public static final int[] $SwitchMap$nu$veldezo$shared$data$network$Status;

    static {
        int[] iArr = new int[Status.values().length];
        try {
            iArr[Status.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[Status.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$nu$veldezo$shared$data$network$Status = iArr;
    }
}
