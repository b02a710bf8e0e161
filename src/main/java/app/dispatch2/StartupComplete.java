/*
 * Field-less StartupState subtype, used through its shared instance.
 */
package app.dispatch2;

import nu.veldezo.event_core.data.model.StartupState;

public final class StartupComplete extends StartupState {
    public static final StartupComplete instance = new StartupComplete();
}
