/*
 * Builds one of sixty-four view model types whenever get() is called, choosing the type by the
 * integer id fixed at construction. The constructor stores two component objects and the id. get()
 * switches on that id and pulls repositories and other shared objects from provider fields of the
 * AppComponent. It reads the SavedStateHandle held by the ViewModelCImpl and wraps the analytics
 * object in a per-screen class, then passes everything positionally to the view model constructor.
 * Nothing changes after construction, every valid id yields a newly allocated view model on each
 * call, and any other id ends in an AssertionError.
 */
package app.di2;

import dagger.internal.Preconditions;
import android.app.Application;

import com.google.android.gms.measurement.internal.o0_2;

import dagger.internal.Provider;

import app.tracking.SenderHolder;

import app.circuitbreaker.CircuitBreakerAnalytics;
import app.dispatch.RankingAnalytics;
import app.main.MainAnalytics;
import app.participant.ParticipantAnalytics;
import app.participants.listeners.SenderWrapper;
import app.cyrato.sync.DataSyncManager;
import app.cyrato.sync.LiveTrackingRefresher;
import app.cyrato.sync.LiveTrackingUpdater;
import app.cyrato.sync.PassingTimeRecorder;
import app.cyrato.sync.PassingTimeUploader;
import app.cyrato.sync.PassingUploader;
import app.cyrato.sync.StartupStateResolver;
import app.program.ProgramAnalytics;

import mireria.MireRiaAnalytics;
import following.FollowingAnalytics;
import race.replay.RaceReplayHelper;
import settings.SettingsAnalytics;
import settings.editprofile.EditProfileAnalytics;

import dagger.hilt.android.internal.Contexts;
import app.startnumber.ProfileStartNumberAnalytics;
import app.newsletter.NewsletterAnalytics;
import app.notifications.NotificationsAnalytics;
import app.article.ArticleAnalytics;
import app.compare.CompareSharedStore;
import app.contact.ContactAnalytics;
import app.eventdetail.EventDetailAnalytics;
import app.eventslist.EventsListAnalytics;
import app.explore.ExploreAnalytics;
import app.profile.ProfileAnalytics;
import app.profileqr.ProfileQrAnalytics;
import app.racefinish.RaceFinishAnalytics;
import app.rankingfilter.RankingFilterAnalytics;
import app.selfie.SelfieAnalytics;
import app.shortcut.ShortcutListAnalytics;
import app.shortcut.ShortcutAnalytics;
import app.sponsor.SponsorAnalytics;
import app.timeline.TimelineAnalytics;
import app.timetable.TimetableAnalytics;
import app.trackingview.TrackingHelper;
import app.onboarding.OnboardingRoleAnalytics;

import nu.veldezo.event_core.feature.article.ArticleViewModel;
import nu.veldezo.event_core.feature.circuit_breaker.CircuitBreakerDialogViewModel;
import nu.veldezo.event_core.feature.contact.ContactViewModel;
import nu.veldezo.event_core.feature.country_list.CountryListViewModel;
import nu.veldezo.event_core.feature.email_validation.EmailValidationViewModel;
import nu.veldezo.event_core.feature.event_detail.EventDetailViewModel;
import nu.veldezo.event_core.feature.events_filter_map.EventsFilterMapViewModel;
import nu.veldezo.event_core.feature.events_filter_map.filter.EventFilterViewModel;
import nu.veldezo.event_core.feature.events_list.EventsListViewModel;
import nu.veldezo.event_core.feature.events_overview.MireRiaViewModel;
import nu.veldezo.event_core.feature.events_search.SearchEventsViewModel;
import nu.veldezo.event_core.feature.explore.ExploreViewModel;
import nu.veldezo.event_core.feature.followers.FollowersViewModel;
import nu.veldezo.event_core.feature.following.FollowingViewModel;
import nu.veldezo.event_core.feature.main.MainViewModel;
import nu.veldezo.event_core.feature.newsletter.NewsletterViewModel;
import nu.veldezo.event_core.feature.notifications.NotificationsViewModel;
import nu.veldezo.event_core.feature.onboarding.create_profile.OnboardingCreateProfileViewModel;
import nu.veldezo.event_core.feature.onboarding.name.OnboardingAnonymousNameViewModel;
import nu.veldezo.event_core.feature.onboarding.role.OnboardingRoleViewModel;
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailViewModel;
import nu.veldezo.event_core.feature.participants.FindParticipantsViewModel;
import nu.veldezo.event_core.feature.participants.SearchParticipantsViewModel;
import nu.veldezo.event_core.feature.pincode.FollowPinCodeViewModel;
import nu.veldezo.event_core.feature.plus.compare.CompareSharedViewModel;
import nu.veldezo.event_core.feature.plus.compare.CompareViewModel;
import nu.veldezo.event_core.feature.plus.compare.replay.RaceReplayViewModel;
import nu.veldezo.event_core.feature.plus.compare.replay.fullscreen.RaceReplayFullScreenViewModel;
import nu.veldezo.event_core.feature.plus.subscribe.TracxPlusSubscribeFragmentViewModel;
import nu.veldezo.event_core.feature.profile.ProfileViewModel;
import nu.veldezo.event_core.feature.profile.qr.ProfileQrViewModel;
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupGpsViewModel;
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupImageViewModel;
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupNotificationsViewModel;
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupPrivacyViewModel;
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupRoleViewModel;
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupShareProfileViewModel;
import nu.veldezo.event_core.feature.profile.setup.ProfileSetupViewModel;
import nu.veldezo.event_core.feature.profile.start_number.ProfileStartNumberViewModel;
import nu.veldezo.event_core.feature.program.ProgramViewModel;
import nu.veldezo.event_core.feature.qr.ScanQrViewModel;
import nu.veldezo.event_core.feature.race_finish.RaceFinishViewModel;
import nu.veldezo.event_core.feature.race_list.RaceListViewModel;
import nu.veldezo.event_core.feature.ranking.RankingViewModel;
import nu.veldezo.event_core.feature.ranking.SearchRankingViewModel;
import nu.veldezo.event_core.feature.ranking.filter.RankingFilterViewModel;
import nu.veldezo.event_core.feature.saved_events.SavedEventsViewModel;
import nu.veldezo.event_core.feature.selfie.SelfieViewModel;
import nu.veldezo.event_core.feature.selfie_action.ZenmeVexViewModel;
import nu.veldezo.event_core.feature.settings.SettingsViewModel;
import nu.veldezo.event_core.feature.settings.appearance.SettingsAppearanceViewModel;
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileViewModel;
import nu.veldezo.event_core.feature.settings.feature.SettingsFeaturesViewModel;
import nu.veldezo.event_core.feature.settings.pincode.SettingsPinCodeViewModel;
import nu.veldezo.event_core.feature.settings.units.SettingsUnitsViewModel;
import nu.veldezo.event_core.feature.share_result.ShareResultViewModel;
import nu.veldezo.event_core.feature.shortcut.ShortcutListViewModel;
import nu.veldezo.event_core.feature.shortcut.ShortcutViewModel;
import nu.veldezo.event_core.feature.sponsor.SponsorViewModel;
import nu.veldezo.event_core.feature.timeline.TimelineViewModel;
import nu.veldezo.event_core.feature.timetable.TimetableViewModel;
import nu.veldezo.event_core.feature.tracking.GpsTrackingViewModel;
import nu.veldezo.event_core.feature.tracking.TrackingViewModel;
import nu.veldezo.event_core.feature.tracking.bottomsheet.race_detail.RaceDetailViewModel;

// Creates the view model selected by id from the singleton and view model scoped dependencies.
public final class SwitchingProvider implements Provider<Object> {
    /**
     * Supplies most dependencies: each case calls get() on one of its repository,
     * jsonConverterProvider or dispatcherProviderProvider fields. Only case 18 also reads its
     * appModule to reach the Android context.
     */
    public final AppComponent singletonCImpl;
    /**
     * Supplies the savedStateHandle passed to the view models that take one. Through its own
     * singletonCImpl field it also supplies the analytics, passing, GPS session and other
     * providers used to build helper objects such as the analytics wrappers, PassingTimeRecorder
     * and DataSyncManager.
     */
    public final ViewModelCImpl viewModelCImpl;
    /**
     * Selects the branch of get(), so the number must match the case that builds the wanted type.
     * For example, 0 yields ArticleViewModel and 63 yields TracxPlusSubscribeFragmentViewModel, so
     * renumbering a case silently changes what any provider created with that number returns.
     */
    public final int id;

    /**
     * Stores the arguments without checking them. A null component surfaces only when a branch of
     * get() dereferences it, and an unknown id only when get() reaches the default branch.
     */
    public SwitchingProvider(AppComponent singletonCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
    }

    /**
     * Nothing is cached: each call allocates a new view model together with new wrapper and helper
     * objects. A caller that needs one instance per scope has to hold on to the returned object
     * itself.
     */
    @Override
    public final Object get() {
        // Every case ends in return or throw, so control never falls through from one case into
        // the next.
        switch (id) {
            case 0:
                // The constructor takes the handle first, then the article repository, then
                // ArticleAnalytics. The analytics object comes from analyticsProvider on
                // viewModelCImpl.singletonCImpl rather than from the singletonCImpl field, and
                // every analytics wrapper below is built the same way.
                return new ArticleViewModel(
                        viewModelCImpl.savedStateHandle,
                        singletonCImpl.articleRepositoryProvider.get(),
                        new ArticleAnalytics(viewModelCImpl.singletonCImpl.analyticsProvider.get()));

            case 1:
                // The only dependency is a CircuitBreakerAnalytics wrapper, created anew on each
                // call around whatever analyticsProvider returns.
                return new CircuitBreakerDialogViewModel(
                        new CircuitBreakerAnalytics(viewModelCImpl.singletonCImpl.analyticsProvider.get()));

            case 2:
                // The CompareSharedStore is created here with new rather than taken from a
                // component provider. Each CompareSharedViewModel built by this provider therefore
                // gets its own store.
                return new CompareSharedViewModel(
                        new CompareSharedStore());

            case 3:
                // Arguments follow the constructor's parameter order: the handle, then the
                // profile, participant and race repositories.
                return new CompareViewModel(
                        viewModelCImpl.savedStateHandle,
                        singletonCImpl.profileRepositoryProvider.get(),
                        singletonCImpl.participantRepositoryProvider.get(),
                        singletonCImpl.raceRepositoryProvider.get());

            case 4:
                // Pairs the contact repository with a ContactAnalytics wrapper.
                return new ContactViewModel(
                        singletonCImpl.contactRepositoryProvider.get(),
                        new ContactAnalytics(viewModelCImpl.singletonCImpl.analyticsProvider.get()));

            case 5:
                // Needs only the country repository: no saved state and no analytics.
                return new CountryListViewModel(
                        singletonCImpl.countryRepositoryProvider.get());

            case 6:
                // Built with no arguments, so it receives nothing from either component. Cases 28,
                // 39, 50, 52 and 54 are the same.
                return new EmailValidationViewModel();

            case 7:
                // Combines the event, participant and race repositories with an
                // EventDetailAnalytics wrapper, which comes last.
                return new EventDetailViewModel(
                        singletonCImpl.eventRepositoryProvider.get(),
                        singletonCImpl.participantRepositoryProvider.get(),
                        singletonCImpl.raceRepositoryProvider.get(),
                        new EventDetailAnalytics(viewModelCImpl.singletonCImpl.analyticsProvider.get()));

            case 8:
                // Shares the event filter repository with cases 9 and 10, but takes nothing else.
                return new EventFilterViewModel(
                        singletonCImpl.eventFilterRepositoryProvider.get());

            case 9:
                // Unlike EventFilterViewModel in case 8, this one also receives the handle and the
                // event repository ahead of the event filter repository.
                return new EventsFilterMapViewModel(
                        viewModelCImpl.savedStateHandle,
                        singletonCImpl.eventRepositoryProvider.get(),
                        singletonCImpl.eventFilterRepositoryProvider.get());

            case 10:
                // Takes the event and event filter repositories in that order, then
                // EventsListAnalytics.
                return new EventsListViewModel(
                        singletonCImpl.eventRepositoryProvider.get(),
                        singletonCImpl.eventFilterRepositoryProvider.get(),
                        new EventsListAnalytics(viewModelCImpl.singletonCImpl.analyticsProvider.get()));

            case 11:
                // Built from the event and profile repositories plus a MireRiaAnalytics wrapper.
                return new MireRiaViewModel(
                        singletonCImpl.eventRepositoryProvider.get(),
                        singletonCImpl.profileRepositoryProvider.get(),
                        new MireRiaAnalytics(viewModelCImpl.singletonCImpl.analyticsProvider.get()));

            case 12:
                // Takes six repositories in this order (event, contact, race, shortcut,
                // notification, profile), followed by ExploreAnalytics. Reordering them must
                // follow the constructor.
                return new ExploreViewModel(
                        singletonCImpl.eventRepositoryProvider.get(),
                        singletonCImpl.contactRepositoryProvider.get(),
                        singletonCImpl.raceRepositoryProvider.get(),
                        singletonCImpl.shortcutRepositoryProvider.get(),
                        singletonCImpl.notificationRepositoryProvider.get(),
                        singletonCImpl.profileRepositoryProvider.get(),
                        new ExploreAnalytics(viewModelCImpl.singletonCImpl.analyticsProvider.get()));

            case 13:
                // The analytics object here is wrapped in SenderWrapper instead of a screen-named
                // analytics class. It follows the race, participant and profile repositories.
                return new FindParticipantsViewModel(
                        singletonCImpl.raceRepositoryProvider.get(),
                        singletonCImpl.participantRepositoryProvider.get(),
                        singletonCImpl.profileRepositoryProvider.get(),
                        new SenderWrapper(viewModelCImpl.singletonCImpl.analyticsProvider.get()));

            case 14:
                // Needs only the participant repository.
                return new FollowPinCodeViewModel(
                        singletonCImpl.participantRepositoryProvider.get());

            case 15:
                // Needs only the followers repository, which no other case uses.
                return new FollowersViewModel(
                        singletonCImpl.followersRepositoryProvider.get());

            case 16:
                // Takes the participant repository and a FollowingAnalytics wrapper.
                return new FollowingViewModel(
                        singletonCImpl.participantRepositoryProvider.get(),
                        new FollowingAnalytics(viewModelCImpl.singletonCImpl.analyticsProvider.get()));

            case 17:
                // Gets three repositories directly and six helpers built inline. The three passing
                // helpers each receive the passing, GPS session, participant and profile
                // repositories in that order. The two live tracking helpers receive only the GPS
                // session and participant repositories, and SenderHolder comes last. Each helper
                // is new per call and is not shared with any other view model built here.
                return new GpsTrackingViewModel(
                        singletonCImpl.participantRepositoryProvider.get(),
                        singletonCImpl.raceRepositoryProvider.get(),
                        singletonCImpl.gpsSessionRepositoryProvider.get(),
                        new PassingTimeRecorder(viewModelCImpl.singletonCImpl.passingRepositoryProvider.get(), viewModelCImpl.singletonCImpl.gpsSessionRepositoryProvider.get(), viewModelCImpl.singletonCImpl.participantRepositoryProvider.get(), viewModelCImpl.singletonCImpl.profileRepositoryProvider.get()),
                        new PassingUploader(viewModelCImpl.singletonCImpl.passingRepositoryProvider.get(), viewModelCImpl.singletonCImpl.gpsSessionRepositoryProvider.get(), viewModelCImpl.singletonCImpl.participantRepositoryProvider.get(), viewModelCImpl.singletonCImpl.profileRepositoryProvider.get()),
                        new PassingTimeUploader(viewModelCImpl.singletonCImpl.passingRepositoryProvider.get(), viewModelCImpl.singletonCImpl.gpsSessionRepositoryProvider.get(), viewModelCImpl.singletonCImpl.participantRepositoryProvider.get(), viewModelCImpl.singletonCImpl.profileRepositoryProvider.get()),
                        new LiveTrackingRefresher(viewModelCImpl.singletonCImpl.gpsSessionRepositoryProvider.get(), viewModelCImpl.singletonCImpl.participantRepositoryProvider.get()),
                        new LiveTrackingUpdater(viewModelCImpl.singletonCImpl.gpsSessionRepositoryProvider.get(), viewModelCImpl.singletonCImpl.participantRepositoryProvider.get()),
                        new SenderHolder(viewModelCImpl.singletonCImpl.analyticsProvider.get()));

            // The braces limit the local application variable to this case, so its name cannot
            // clash with or be visible in later cases.
            case 18: {
                // Hilt's Contexts.getApplication returns the Application reachable from the
                // context stored on the component's appModule.
                Application application = Contexts.getApplication(singletonCImpl.appModule.context);
                // `Preconditions.checkNotNullFromProvides` receives the same application object before it is handed to
                // MainViewModel.
                Preconditions.checkNotNullFromProvides(application);
                // The constructor receives, in order: the application, the handle, seven
                // repositories (app config, profile, participant, event, notification, user
                // settings, GPS session), a DataSyncManager, a StartupStateResolver, the JSON
                // converter and MainAnalytics. DataSyncManager takes eight repositories: profile,
                // timeline, race, participant, ranking, notification, contact and sponsor.
                // StartupStateResolver takes the event repository and the dispatcher provider. The
                // converter sits on the resolver's line and is easy to miss when reordering.
                return new MainViewModel(application, viewModelCImpl.savedStateHandle,
                        singletonCImpl.appConfigRepositoryProvider.get(),
                        singletonCImpl.profileRepositoryProvider.get(),
                        singletonCImpl.participantRepositoryProvider.get(),
                        singletonCImpl.eventRepositoryProvider.get(),
                        singletonCImpl.notificationRepositoryProvider.get(),
                        singletonCImpl.userSettingsRepositoryProvider.get(),
                        singletonCImpl.gpsSessionRepositoryProvider.get(),
                        new DataSyncManager(viewModelCImpl.singletonCImpl.profileRepositoryProvider.get(), viewModelCImpl.singletonCImpl.timelineRepositoryProvider.get(), viewModelCImpl.singletonCImpl.raceRepositoryProvider.get(), viewModelCImpl.singletonCImpl.participantRepositoryProvider.get(), viewModelCImpl.singletonCImpl.rankingRepositoryProvider.get(), viewModelCImpl.singletonCImpl.notificationRepositoryProvider.get(), viewModelCImpl.singletonCImpl.contactRepositoryProvider.get(), viewModelCImpl.singletonCImpl.sponsorRepositoryProvider.get()),
                        new StartupStateResolver(viewModelCImpl.singletonCImpl.eventRepositoryProvider.get(), viewModelCImpl.singletonCImpl.dispatcherProviderProvider.get()), singletonCImpl.jsonConverterProvider.get(),
                        new MainAnalytics(viewModelCImpl.singletonCImpl.analyticsProvider.get()));
            }

            case 19:
                // Takes the handle, the profile repository and NewsletterAnalytics.
                return new NewsletterViewModel(
                        viewModelCImpl.savedStateHandle,
                        singletonCImpl.profileRepositoryProvider.get(),
                        new NewsletterAnalytics(viewModelCImpl.singletonCImpl.analyticsProvider.get()));

            case 20:
                // Takes the notification repository and NotificationsAnalytics.
                return new NotificationsViewModel(
                        singletonCImpl.notificationRepositoryProvider.get(),
                        new NotificationsAnalytics(viewModelCImpl.singletonCImpl.analyticsProvider.get()));

            case 21:
                // Takes the handle and the user settings repository but no analytics.
                return new OnboardingAnonymousNameViewModel(
                        viewModelCImpl.savedStateHandle,
                        singletonCImpl.userSettingsRepositoryProvider.get());

            case 22:
                // Needs only the user settings repository.
                return new OnboardingCreateProfileViewModel(
                        singletonCImpl.userSettingsRepositoryProvider.get());

            case 23:
                // Its only dependency is the OnboardingRoleAnalytics wrapper.
                return new OnboardingRoleViewModel(
                        new OnboardingRoleAnalytics(viewModelCImpl.singletonCImpl.analyticsProvider.get()));

            case 24:
                // ParticipantAnalytics sits between the participant and passing repositories
                // rather than last, so this argument list must track that constructor's order
                // exactly.
                return new ParticipantDetailViewModel(
                        viewModelCImpl.savedStateHandle,
                        singletonCImpl.profileRepositoryProvider.get(),
                        singletonCImpl.participantRepositoryProvider.get(),
                        new ParticipantAnalytics(viewModelCImpl.singletonCImpl.analyticsProvider.get()),
                        singletonCImpl.passingRepositoryProvider.get(),
                        singletonCImpl.raceRepositoryProvider.get());

            case 25:
                // Receives the JSON converter, as do ScanQrViewModel in case 44 and MainViewModel
                // in case 18, followed by ProfileQrAnalytics.
                return new ProfileQrViewModel(
                        singletonCImpl.jsonConverterProvider.get(),
                        new ProfileQrAnalytics(viewModelCImpl.singletonCImpl.analyticsProvider.get()));

            case 26:
                // Only the handle is passed; no repository is involved.
                return new ProfileSetupGpsViewModel(
                        viewModelCImpl.savedStateHandle);

            case 27:
                // Takes the handle and the profile repository, like cases 29 and 31.
                return new ProfileSetupImageViewModel(
                        viewModelCImpl.savedStateHandle,
                        singletonCImpl.profileRepositoryProvider.get());

            case 28:
                return new ProfileSetupNotificationsViewModel();

            case 29:
                return new ProfileSetupPrivacyViewModel(
                        viewModelCImpl.savedStateHandle,
                        singletonCImpl.profileRepositoryProvider.get());

            case 30:
                // Receives EditProfileAnalytics, the same wrapper type that case 51 gives
                // SettingsEditProfileViewModel.
                return new ProfileSetupRoleViewModel(
                        new EditProfileAnalytics(viewModelCImpl.singletonCImpl.analyticsProvider.get()));

            case 31:
                return new ProfileSetupShareProfileViewModel(
                        viewModelCImpl.savedStateHandle,
                        singletonCImpl.profileRepositoryProvider.get());

            case 32:
                // Takes the profile repository, then the user settings repository.
                return new ProfileSetupViewModel(
                        singletonCImpl.profileRepositoryProvider.get(),
                        singletonCImpl.userSettingsRepositoryProvider.get());

            case 33:
                // Takes the profile repository and ProfileStartNumberAnalytics.
                return new ProfileStartNumberViewModel(
                        singletonCImpl.profileRepositoryProvider.get(),
                        new ProfileStartNumberAnalytics(viewModelCImpl.singletonCImpl.analyticsProvider.get()));

            case 34:
                // Takes the profile repository and ProfileAnalytics.
                return new ProfileViewModel(
                        singletonCImpl.profileRepositoryProvider.get(),
                        new ProfileAnalytics(viewModelCImpl.singletonCImpl.analyticsProvider.get()));

            case 35:
                // Takes the race repository and ProgramAnalytics.
                return new ProgramViewModel(
                        singletonCImpl.raceRepositoryProvider.get(),
                        new ProgramAnalytics(viewModelCImpl.singletonCImpl.analyticsProvider.get()));

            case 36:
                // Takes the handle and the race repository, the same inputs as RaceListViewModel
                // in case 38.
                return new RaceDetailViewModel(
                        viewModelCImpl.savedStateHandle,
                        singletonCImpl.raceRepositoryProvider.get());

            case 37:
                // Takes the participant repository and RaceFinishAnalytics.
                return new RaceFinishViewModel(
                        singletonCImpl.participantRepositoryProvider.get(),
                        new RaceFinishAnalytics(viewModelCImpl.singletonCImpl.analyticsProvider.get()));

            case 38:
                return new RaceListViewModel(
                        viewModelCImpl.savedStateHandle,
                        singletonCImpl.raceRepositoryProvider.get());

            case 39:
                return new RaceReplayFullScreenViewModel();

            case 40:
                // RaceReplayHelper is constructed here with no arguments and passed last, after
                // the handle and the participant, passing and race repositories.
                return new RaceReplayViewModel(
                        viewModelCImpl.savedStateHandle,
                        singletonCImpl.participantRepositoryProvider.get(),
                        singletonCImpl.passingRepositoryProvider.get(),
                        singletonCImpl.raceRepositoryProvider.get(),
                        new RaceReplayHelper());

            case 41:
                // Takes the ranking repository and RankingFilterAnalytics.
                return new RankingFilterViewModel(
                        singletonCImpl.rankingRepositoryProvider.get(),
                        new RankingFilterAnalytics(viewModelCImpl.singletonCImpl.analyticsProvider.get()));

            case 42:
                // Takes the race repository, then the ranking repository, then RankingAnalytics.
                return new RankingViewModel(
                        singletonCImpl.raceRepositoryProvider.get(),
                        singletonCImpl.rankingRepositoryProvider.get(),
                        new RankingAnalytics(viewModelCImpl.singletonCImpl.analyticsProvider.get()));

            case 43:
                // Needs only the event repository, like SearchEventsViewModel in case 45.
                return new SavedEventsViewModel(
                        singletonCImpl.eventRepositoryProvider.get());

            case 44:
                // Takes the participant repository and the JSON converter.
                return new ScanQrViewModel(
                        singletonCImpl.participantRepositoryProvider.get(),
                        singletonCImpl.jsonConverterProvider.get());

            case 45:
                return new SearchEventsViewModel(
                        singletonCImpl.eventRepositoryProvider.get());

            case 46:
                // Needs only the participant repository.
                return new SearchParticipantsViewModel(
                        singletonCImpl.participantRepositoryProvider.get());

            case 47:
                // Takes the ranking repository before the race repository, the reverse of
                // RankingViewModel in case 42.
                return new SearchRankingViewModel(
                        singletonCImpl.rankingRepositoryProvider.get(),
                        singletonCImpl.raceRepositoryProvider.get());

            case 48:
                // Receives only the selfie repository. SelfieViewModel in case 49 takes the same
                // repository plus the participant repository and SelfieAnalytics.
                return new ZenmeVexViewModel(
                        singletonCImpl.selfieRepositoryProvider.get());

            case 49:
                return new SelfieViewModel(
                        singletonCImpl.selfieRepositoryProvider.get(),
                        singletonCImpl.participantRepositoryProvider.get(),
                        new SelfieAnalytics(viewModelCImpl.singletonCImpl.analyticsProvider.get()));

            case 50:
                return new SettingsAppearanceViewModel();

            case 51:
                // Takes the profile repository and an EditProfileAnalytics wrapper, matching the
                // wrapper type used in case 30.
                return new SettingsEditProfileViewModel(
                        singletonCImpl.profileRepositoryProvider.get(),
                        new EditProfileAnalytics(viewModelCImpl.singletonCImpl.analyticsProvider.get()));

            case 52:
                return new SettingsFeaturesViewModel();

            case 53:
                // Needs only the profile repository.
                return new SettingsPinCodeViewModel(
                        singletonCImpl.profileRepositoryProvider.get());

            case 54:
                return new SettingsUnitsViewModel();

            case 55:
                // Takes the profile and user settings repositories, then SettingsAnalytics.
                return new SettingsViewModel(
                        singletonCImpl.profileRepositoryProvider.get(),
                        singletonCImpl.userSettingsRepositoryProvider.get(),
                        new SettingsAnalytics(viewModelCImpl.singletonCImpl.analyticsProvider.get()));

            case 56:
                // Takes five repositories and no analytics wrapper: profile, participant, race,
                // event and timeline, in that order.
                return new ShareResultViewModel(
                        singletonCImpl.profileRepositoryProvider.get(),
                        singletonCImpl.participantRepositoryProvider.get(),
                        singletonCImpl.raceRepositoryProvider.get(),
                        singletonCImpl.eventRepositoryProvider.get(),
                        singletonCImpl.timelineRepositoryProvider.get());

            case 57:
                // Takes the shortcut repository and ShortcutListAnalytics.
                return new ShortcutListViewModel(
                        singletonCImpl.shortcutRepositoryProvider.get(),
                        new ShortcutListAnalytics(viewModelCImpl.singletonCImpl.analyticsProvider.get()));

            case 58:
                // Unlike ShortcutListViewModel in case 57, this one also receives the handle
                // first.
                return new ShortcutViewModel(
                        viewModelCImpl.savedStateHandle,
                        singletonCImpl.shortcutRepositoryProvider.get(),
                        new ShortcutAnalytics(viewModelCImpl.singletonCImpl.analyticsProvider.get()));

            case 59:
                // Takes the sponsor repository and SponsorAnalytics.
                return new SponsorViewModel(
                        singletonCImpl.sponsorRepositoryProvider.get(),
                        new SponsorAnalytics(viewModelCImpl.singletonCImpl.analyticsProvider.get()));

            case 60:
                // The dispatcher provider comes second, right after the handle, followed by six
                // repositories and TimelineAnalytics. This view model and StartupStateResolver in
                // case 18 are the only users of dispatcherProviderProvider here.
                return new TimelineViewModel(
                        viewModelCImpl.savedStateHandle,
                        singletonCImpl.dispatcherProviderProvider.get(),
                        singletonCImpl.eventRepositoryProvider.get(),
                        singletonCImpl.timelineRepositoryProvider.get(),
                        singletonCImpl.participantRepositoryProvider.get(),
                        singletonCImpl.notificationRepositoryProvider.get(),
                        singletonCImpl.profileRepositoryProvider.get(),
                        singletonCImpl.userSettingsRepositoryProvider.get(),
                        new TimelineAnalytics(viewModelCImpl.singletonCImpl.analyticsProvider.get()));

            case 61:
                // Takes the race repository, the timetable repository and TimetableAnalytics.
                return new TimetableViewModel(
                        singletonCImpl.raceRepositoryProvider.get(),
                        singletonCImpl.timetableRepositoryProvider.get(),
                        new TimetableAnalytics(viewModelCImpl.singletonCImpl.analyticsProvider.get()));

            case 62:
                // TrackingHelper is created with no arguments, and SenderHolder wraps the
                // analytics object as it does in case 17.
                return new TrackingViewModel(
                        viewModelCImpl.savedStateHandle,
                        singletonCImpl.profileRepositoryProvider.get(),
                        singletonCImpl.participantRepositoryProvider.get(),
                        singletonCImpl.raceRepositoryProvider.get(),
                        singletonCImpl.passingRepositoryProvider.get(),
                        new TrackingHelper(),
                        new SenderHolder(viewModelCImpl.singletonCImpl.analyticsProvider.get()));

            case 63:
                // This is the only case that uses tracxPlusRepositoryProvider.
                return new TracxPlusSubscribeFragmentViewModel(
                        singletonCImpl.tracxPlusRepositoryProvider.get());

            // Any id outside 0 to 63 lands here. AssertionError(int) turns the id into the
            // message, so an id of 64 fails with the message "64" and nothing is returned.
            default:
                throw new AssertionError(id);
        }
    }
}
