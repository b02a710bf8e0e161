/*
 * Field-less marker type, used through its shared instance.
 */
package app.dispatch2;

public final class EmptyItem {
    public static final EmptyItem instance = new EmptyItem();
}
