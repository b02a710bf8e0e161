/*
 * Closes Hilt's chain of components, which runs from singleton to activity-retained to activity to
 * fragment. ActivityCImpl.fragmentComponentBuilder hands out this class's Builder, the caller sets
 * the fragment, and build returns a component that holds both the fragment and the activity
 * component it came from. Nearly all of the class is its list of implemented interfaces, one or
 * more per fragment type. A fragment's Hilt base casts its component to its own injector, so
 * leaving a fragment's interface out of that list makes that cast fail with a ClassCastException
 * at injection. ViewModel requests are not answered here but walk up to the activity-retained
 * component.
 */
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
import racedetail.RaceDetailBottomSheetFragmentInjector;
import racefinish.RaceFinishDialogFragment_GeneratedInjector;
import racelist.RaceListBottomSheetFragmentInjector;
import timelineinjection.TimelineInjector;
import app.participant.ParticipantDetailBottomSheetFragmentInjector;
import app.participant2.ParticipantDetailDuringComponent;
import detailbefore.ParticipantDetailBeforeComponent;
import participantafter.ParticipantDetailAfterFragmentInjector;
import subscribe.TracxPlusSubscribeComponent;
import replay.RaceReplayComponent;

import app.dispatch.RankingInfoBottomSheetFragmentInjector;
import app.dispatch.RankingListFragmentInjector;
import app.dispatch.SearchRankingFragmentInjector;

import profile.AnonymousProfileComponent;
import profile.EventProfileComponent;
import profile.GlobalProfileComponent;
import profile.ProfileComponent;
import profile.ProfileQrBottomSheetFragmentInjector;
import selfie.SelfieFragmentInjector;
import selfiecreateprofile.SelfieCreateProfileBottomSheetFragmentInjector;
import shareresult.ShareResultFragmentComponent;
import startnumber.ProfileStartNumberBottomSheetFragment_GeneratedInjector;
import zenmevex.ZenmeVexBottomSheetFragmentInjector;
import tracking.TrackingMapInjector;

import anonymousname.OnboardingAnonymousNameFragmentInjector;
import createprofile.OnboardingCreateProfileFragmentInjector;
import onboardingrole.OnboardingRoleFragmentInjector;
import profilesetup.*;
import emailvalidationinjection.EmailValidationFragmentInjector;
import settingsappearance.SettingsAppearanceFragment_GeneratedInjector;
import settingsfeatures.SettingsFeaturesFragmentComponent;
import settingspincode.SettingsPinCodeFragmentComponent;
import editprofileemail.SettingsEditProfileEmailFragment_GeneratedInjector;
import editprofilepassword.SettingsEditProfilePasswordFragment_GeneratedInjector;

/**
 * The fragment component: built for each fragment from its activity's component. The Hilt_* bases
 * cast it to their injector and take their fields from the singleton component; it gives the
 * fragment Hilt's ViewModel factory.
 */
public final class FragmentComponentImpl extends ComponentImpl implements FragmentComponent, GeneratedComponent,
        DefaultViewModelFactories.FragmentEntryPoint,
        EventsListFragmentInjector, MireRiaFragmentInjector, TimelineInjector,
        RankingListFragmentInjector, RankingInfoBottomSheetFragmentInjector, SearchRankingFragmentInjector,
        fragments.SearchEventsFragmentInjector, eventdetailinjection.EventDetailBottomSheetFragmentInjector,
        countrylistinjection.CountryListFragmentInjector, eventsfiltermapinjection.EventsFilterMapFragmentInjector,
        savedevents.SavedEventsFragmentInjector,
        followingdi.FollowingFragmentInjector, followersdi.FollowersFragmentInjector, pincode.FollowPinCodeComponent,
        scanqr.ScanQrFragment_GeneratedInjector, app.participants.listeners.FindParticipantsComponent,
        app.participants.listeners.ParticipantsMarker,
        ParticipantDetailBottomSheetFragmentInjector, ParticipantDetailBeforeComponent, ParticipantDetailAfterFragmentInjector,
        ParticipantDetailDuringComponent,
        ProfileComponent, AnonymousProfileComponent, EventProfileComponent, GlobalProfileComponent,
        ProfileQrBottomSheetFragmentInjector, ProfileStartNumberBottomSheetFragment_GeneratedInjector,
        SelfieFragmentInjector, ZenmeVexBottomSheetFragmentInjector, SelfieCreateProfileBottomSheetFragmentInjector,
        ShareResultFragmentComponent,
        TrackingMapInjector, RaceListBottomSheetFragmentInjector, RaceDetailBottomSheetFragmentInjector,
        explore.ExploreFragmentInjector, shortcuts.ShortcutDetailBottomSheetFragmentComponent,
        timetableinjection.TimetableInjector, program.ProgramBottomSheetFragment_GeneratedInjector,
        contactinjection.ContactBottomSheetFragmentInjector,
        // onboarding and the profile setup (onbset)
        OnboardingAnonymousNameFragmentInjector, OnboardingCreateProfileFragmentInjector, OnboardingRoleFragmentInjector,
        ProfileSetupFragment_GeneratedInjector, ProfileSetupGpsFragment_GeneratedInjector, ProfileSetupImageFragment_GeneratedInjector,
        ProfileSetupLiveTrackingFragment_GeneratedInjector, ProfileSetupNotificationsFragment_GeneratedInjector,
        ProfileSetupPrivacyFragment_GeneratedInjector, ProfileSetupRoleFragment_GeneratedInjector,
        ProfileSetupShareProfileFragment_GeneratedInjector, ProfileSetupStartNumberFragment_GeneratedInjector,
        TracxPlusSubscribeComponent, RaceReplayComponent,
        compare.CompareFragmentComponent, fullscreen.RaceReplayFullScreenComponent, // plus
        RaceFinishDialogFragment_GeneratedInjector,
        // settings and email validation (onbset)
        EmailValidationFragmentInjector, SettingsAppearanceFragment_GeneratedInjector, SettingsFeaturesFragmentComponent,
        SettingsPinCodeFragmentComponent, SettingsEditProfileEmailFragment_GeneratedInjector, settings.SettingsFragmentInjector,
        editprofile.SettingsEditProfileFragment_GeneratedInjector, editprofile.SettingsEditProfileStartNumberFragment_GeneratedInjector,
        editprofile.SettingsEditProfileDateOfBirthFragment_GeneratedInjector, editprofile.SettingsEditProfileNameFragment_GeneratedInjector,
        editprofile.SettingsEditProfileGenderFragment_GeneratedInjector, editprofile.SettingsEditProfileCountryFragment_GeneratedInjector,
        editprofile.SettingsEditProfileRoleFragment_GeneratedInjector,
        SettingsEditProfilePasswordFragment_GeneratedInjector,
        notificationsdi.NotificationsFragmentInjector,
        newsletterdi.NewsletterBottomSheetFragmentInjector, startnumberinjection.StartNumberInfoInjector,
        sponsorinjection.SponsorListInjector, articles.ArticleBottomSheetFragmentInjector,
        articles.FeaturedArticleFragmentInjector, articles.GeneralArticleFragmentInjector,
        faq.FaqArticleBottomSheetFragmentInjector, circuitbreaker.CircuitBreakerDialogFragmentInjector,
        imageoverlaydi.ImageOverlayFragmentInjector, shortcuts.ShortcutListFragmentComponent,
        rankingfilter.RankingFilterFragmentInjector, app.modules.SettingsUnitsFragmentComponent,
        eventfilter.EventFilterBottomSheetFragmentInjector {

    // Kept as the route to the activity-retained component, which getHiltInternalFactoryFactory
    // reads as activityCImpl.activityRetainedCImpl.
    public final ActivityCImpl activityCImpl;
    // The fragment this component serves, stored as passed; build refuses null, so it is never
    // null.
    public final Fragment fragment;

    // Package-private, so outside code gets instances through Hilt's FragmentComponentBuilder,
    // that is, the nested Builder.
    FragmentComponentImpl(ActivityCImpl activityCImpl, Fragment fragment) {
        // The singleton component comes from the activity component rather than from a parameter,
        // so the fragment, activity and retained components all share one AppComponent and its
        // providers.
        super(activityCImpl.singletonComponent);
        this.activityCImpl = activityCImpl;
        this.fragment = fragment;
    }

    // Produces the fragment's default ViewModel factory; a new factory is built on each call, with
    // no caching in this class.
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Uses the same key set and builder source as ActivityCImpl's factory. For a fragment of
        // activity A, the call walks from this component to A's ActivityCImpl and then to its
        // ActivityRetainedCImpl, which returns a new ViewModelCImpl.Builder over the singleton
        // component. So fragment ViewModels get nothing fragment-scoped from this component.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
                ViewModelCImpl.keySet(), activityCImpl.activityRetainedCImpl.viewModelComponentBuilder());
    }

    /** Hilt's builder of the fragment component. */
    public static final class Builder implements FragmentComponentBuilder {
        /**
         * Fixed when ActivityCImpl.fragmentComponentBuilder creates the builder; every component
         * this builder makes shares that activity component.
         */
        private final ActivityCImpl activityCImpl;
        /**
         * Null until fragment(...) is called; a later call replaces the earlier value, and only
         * the last one reaches build.
         */
        private Fragment fragment;

        Builder(ActivityCImpl activityCImpl) {
            // ActivityCImpl passes itself here; no null check is made.
            this.activityCImpl = activityCImpl;
        }

        /**
         * Receives the fragment being injected; nothing is checked here, because the null test
         * waits for build.
         */
        @Override
        public Builder fragment(Fragment fragment) {
            // Returning this lets the calls chain, as in builder.fragment(f).build().
            this.fragment = fragment;
            return this;
        }

        @Override
        public FragmentComponent build() {
            // Calling build before fragment(...) throws IllegalStateException, so no component is
            // ever made without its fragment.
            if (fragment == null) {
                throw new IllegalStateException("Fragment must be set");
            }
            // A new component on each call: building twice from one builder gives two separate
            // components for the same fragment.
            return new FragmentComponentImpl(activityCImpl, fragment);
        }
    }
}
