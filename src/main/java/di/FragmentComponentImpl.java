package di;

import androidx.fragment.app.Fragment;

import app.di2.ViewModelCImpl;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.internal.GeneratedComponent;

import eventslist.EventsListFragmentInjector;
import mireria.MireRiaFragmentInjector;
import timelineinjection.TimelineInjector;

/**
 * The fragment component: built for each fragment from its activity's component. The Hilt_* bases
 * cast it to their injector and take their fields from the singleton component; it gives the
 * fragment Hilt's ViewModel factory.
 */
public final class FragmentComponentImpl extends ComponentImpl implements FragmentComponent, GeneratedComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        EventsListFragmentInjector, MireRiaFragmentInjector, TimelineInjector,
        explore.ExploreFragmentInjector, shortcuts.ShortcutDetailBottomSheetFragmentComponent,
        timetableinjection.TimetableInjector, program.ProgramBottomSheetFragment_GeneratedInjector,
        contactinjection.ContactBottomSheetFragmentInjector, notificationsdi.NotificationsFragmentInjector,
        newsletterdi.NewsletterBottomSheetFragmentInjector, startnumberinjection.StartNumberInfoInjector,
        sponsorinjection.SponsorListInjector, articles.ArticleBottomSheetFragmentInjector,
        articles.FeaturedArticleFragmentInjector, articles.GeneralArticleFragmentInjector,
        faq.FaqArticleBottomSheetFragmentInjector, circuitbreaker.CircuitBreakerDialogFragmentInjector,
        imageoverlaydi.ImageOverlayFragmentInjector, shortcuts.ShortcutListFragmentComponent {

    public final ActivityCImpl activityCImpl;
    public final Fragment fragment;

    FragmentComponentImpl(ActivityCImpl activityCImpl, Fragment fragment) {
        super(activityCImpl.singletonComponent);
        this.activityCImpl = activityCImpl;
        this.fragment = fragment;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                ViewModelCImpl.keySet(), activityCImpl.activityRetainedCImpl.viewModelComponentBuilder());
    }

    /** Hilt's builder of the fragment component. */
    public static final class Builder implements FragmentComponentBuilder {
        private final ActivityCImpl activityCImpl;
        private Fragment fragment;

        Builder(ActivityCImpl activityCImpl) {
            this.activityCImpl = activityCImpl;
        }

        @Override
        public Builder fragment(Fragment fragment) {
            this.fragment = fragment;
            return this;
        }

        @Override
        public FragmentComponent build() {
            if (fragment == null) {
                throw new IllegalStateException("Fragment must be set");
            }
            return new FragmentComponentImpl(activityCImpl, fragment);
        }
    }
}
