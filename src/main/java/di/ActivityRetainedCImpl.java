/*
 * Sits between the singleton component and the per-activity components. Its Builder is made from
 * the AppComponent and needs a SavedStateHandleHolder before build. The resulting component hands
 * out ActivityCImpl builders that point back to it. It owns a RetainedLifecycleImpl that Hilt
 * reads through getActivityRetainedLifecycle. It also supplies the ViewModel component builders
 * that both ActivityCImpl and FragmentComponentImpl pass to Hilt's ViewModel factory.
 */
package di;

import app.di2.AppComponent;
import app.di2.ViewModelCImpl;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The activity-retained component: it outlives configuration changes (Hilt keeps it in a retained
 * ViewModel), builds the activity components and the ViewModel components of its activity.
 */
public final class ActivityRetainedCImpl extends ComponentImpl implements ActivityRetainedComponent, GeneratedComponent,
        ActivityComponentManager.ActivityComponentBuilderEntryPoint,
        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint {

    public final SavedStateHandleHolder savedStateHandleHolder;
    /**
     * One lifecycle per retained component, created along with it, so every activity instance
     * built from this component sees the same object.
     */
    private final RetainedLifecycleImpl lifecycle = new RetainedLifecycleImpl();

    ActivityRetainedCImpl(AppComponent singletonComponent, SavedStateHandleHolder savedStateHandleHolder) {
        super(singletonComponent);
        this.savedStateHandleHolder = savedStateHandleHolder;
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // Each call starts a new builder, and the caller must give it an activity before build.
        return new ActivityCImpl.Builder(this);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return lifecycle;
    }

    /** What the ViewModel factories of this activity and its fragments build ViewModel components with. */
    ViewModelCImpl.Builder viewModelComponentBuilder() {
        // A new builder on each call, made over the singleton component rather than this one, so
        // ViewModel components depend on the app graph only.
        return new ViewModelCImpl.Builder(singletonComponent);
    }

    /** Hilt's builder of the activity-retained component, given out by the application's component. */
    public static final class Builder implements ActivityRetainedComponentBuilder {
        /**
         * Shared by every component that this builder makes.
         */
        private final AppComponent singletonComponent;
        private SavedStateHandleHolder savedStateHandleHolder;

        public Builder(AppComponent singletonComponent) {
            this.singletonComponent = singletonComponent;
        }

        @Override
        public Builder savedStateHandleHolder(SavedStateHandleHolder holder) {
            this.savedStateHandleHolder = holder;
            return this;
        }

        @Override
        public ActivityRetainedComponent build() {
            // Without a holder, build throws IllegalStateException rather than returning a
            // component whose holder is null.
            if (savedStateHandleHolder == null) {
                throw new IllegalStateException("SavedStateHandleHolder must be set");
            }
            return new ActivityRetainedCImpl(singletonComponent, savedStateHandleHolder);
        }
    }
}
