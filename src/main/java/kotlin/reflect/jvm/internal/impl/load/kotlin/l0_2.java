package kotlin.reflect.jvm.internal.impl.load.kotlin;

import enums.ChatTab;
import enums.PermissionState;

/**
 * Merged group of the app's small classes, picked by id: the DAOs' companions, and (id 16) the Room
 * converter of the chat enums: a permission answer by name, a chat tab by index.
 */
public final class l0_2 {
    public final int id;

    public l0_2(int id, int unused) {
        this.id = id;
    }

    public l0_2(int id) {
        this.id = id;
    }

    /** An enum to its stored name. */
    public static String b(Enum<?> value) {
        return value == null ? null : value.name();
    }

    /** A stored name to its permission answer. */
    public static PermissionState c(String name) {
        return name == null ? null : PermissionState.valueOf(name);
    }

    /** A stored index to its tab. */
    public static ChatTab d(Integer index) {
        if (index == null) {
            return null;
        }
        for (ChatTab tab : ChatTab.values()) {
            if (tab.index == index) {
                return tab;
            }
        }
        throw new IllegalArgumentException("No chat tab " + index);
    }
}
