/*
 * Links one activity into Hilt's chain of components. The activity-retained component's builder
 * makes ActivityCImpl.Builder, which must be given the activity before build. The result then
 * hands out FragmentComponentImpl builders that point back to it. Its singleton component is taken
 * from the retained parent, so every provider below it resolves against the same app graph.
 */
package di;

import android.app.Activity;

import app.di2.ViewModelCImpl;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The activity component: built for each activity instance from its retained component, it builds
 * the fragment components and gives the activity Hilt's ViewModel factory.
 */
public final class ActivityCImpl extends ComponentImpl implements ActivityComponent, GeneratedComponent,
        FragmentComponentManager.FragmentComponentBuilderEntryPoint,
        DefaultViewModelFactories.ActivityEntryPoint {

    /**
     * Kept so that getHiltInternalFactoryFactory can reach the retained component's ViewModel
     * builder.
     */
    public final ActivityRetainedCImpl activityRetainedCImpl;
    public final Activity activity;

    ActivityCImpl(ActivityRetainedCImpl activityRetainedCImpl, Activity activity) {
        super(activityRetainedCImpl.singletonComponent);
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activity = activity;
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // A fresh builder on each call; its fragment must be supplied before build.
        return new FragmentComponentImpl.Builder(this);
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Pairs ViewModelCImpl's key set with a new ViewModel component builder over the singleton
        // component, so the activity's ViewModels draw on app-level providers.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                ViewModelCImpl.keySet(), activityRetainedCImpl.viewModelComponentBuilder());
    }

    /** Hilt's builder of the activity component. */
    public static final class Builder implements ActivityComponentBuilder {
        private final ActivityRetainedCImpl activityRetainedCImpl;
        private Activity activity;

        Builder(ActivityRetainedCImpl activityRetainedCImpl) {
            this.activityRetainedCImpl = activityRetainedCImpl;
        }

        @Override
        public Builder activity(Activity activity) {
            this.activity = activity;
            return this;
        }

        @Override
        public ActivityComponent build() {
            // Calling build without activity(...) fails here instead of creating a component whose
            // activity is null.
            if (activity == null) {
                throw new IllegalStateException("Activity must be set");
            }
            return new ActivityCImpl(activityRetainedCImpl, activity);
        }
    }
}
