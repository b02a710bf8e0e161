package events.tracx.courseduduc;

import android.app.Application;

import app.di2.AppComponent;
import app.di2.AppModule;

import components.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;

/**
 * The application: it builds the app's singleton graph ({@link AppComponent}) once, the root that
 * Hilt's activity and fragment component managers build their components from.
 */
public class CourseduducApp extends Application implements GeneratedComponentManager {

    private final ApplicationComponentManager componentManager =
            new ApplicationComponentManager(() -> new AppComponent(new AppModule(CourseduducApp.this)));

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        generatedComponent();
        super.onCreate();
        nu.veldezo.sportid.register.RegisterModule.start(this);
        notifications.NotificationChannels.create(this);
        androidx.appcompat.app.AppCompatDelegate.setDefaultNightMode(app.preferences.PreferenceHolder.INSTANCE.getAppearance().getNightMode());
    }
}
