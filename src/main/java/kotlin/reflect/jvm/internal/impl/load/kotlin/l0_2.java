package kotlin.reflect.jvm.internal.impl.load.kotlin;

/**
 * Merged group of the app's small classes, picked by id: the DAOs' companions, and (id 16) the Room
 * converter of the chat enums: a permission answer by name, a chat tab by index. Its package is a kotlin
 * one, which a test host may load apart from the app's classes, so the enums are looked up through the
 * running code's class loader rather than named here.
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
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static <T extends Enum<T>> T c(String name) {
        return name == null ? null : (T) Enum.valueOf((Class) appClass("enums.PermissionState"), name);
    }

    /** A stored index to its tab (the tab's index field). */
    @SuppressWarnings("unchecked")
    public static <T> T d(Integer index) {
        if (index == null) {
            return null;
        }
        try {
            Class<?> tabs = appClass("enums.ChatTab");
            for (Object tab : tabs.getEnumConstants()) {
                if (tabs.getField("index").getInt(tab) == index) {
                    return (T) tab;
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalArgumentException("No chat tab " + index);
    }

    private static Class<?> appClass(String name) {
        try {
            return Class.forName(name, true, Thread.currentThread().getContextClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }
}
