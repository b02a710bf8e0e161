package di;

import app.di2.AppComponent;

/**
 * A component of the app's graph below the singleton one (activity-retained, activity, fragment):
 * each holds the singleton component that its providers come from.
 */
public abstract class ComponentImpl {
    public final AppComponent singletonComponent;

    protected ComponentImpl(AppComponent singletonComponent) {
        this.singletonComponent = singletonComponent;
    }
}
