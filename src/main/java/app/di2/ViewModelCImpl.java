/*
 * Supplies Hilt's ViewModel factory with a map from each ViewModel class to a SwitchingProvider.
 * Each provider's id is that class's index in one array, so the array order is the link between a
 * class and the case that builds it. The builder requires a SavedStateHandle and ignores the
 * lifecycle it is given, and every component it builds keeps that handle together with the app
 * component it passes on to the providers. keySet() and getHiltViewModelMap() both read the same
 * array, so they always cover the same classes.
 */
package app.di2;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import javax.inject.Provider;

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

/**
 * The ViewModel component: built for each Hilt ViewModel that a screen asks for, with the
 * ViewModel's SavedStateHandle. Its map gives Hilt's factory a {@link SwitchingProvider} for each
 * of the 64 ViewModel classes, the class at index n being the one SwitchingProvider's case n builds.
 */
public final class ViewModelCImpl implements ViewModelComponent, GeneratedComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {

    /**
     * The order is a contract: index n maps to SwitchingProvider's case n. For example,
     * MireRiaViewModel at index 11 is built by case 11. Inserting a class shifts the id of every
     * class after it, so the cases must shift too. If a class appeared twice, the map would keep
     * the later index, because HashMap.put overwrites the earlier entry.
     */
    private static final Class<?>[] VIEW_MODELS = {
            ArticleViewModel.class,
            CircuitBreakerDialogViewModel.class,
            CompareSharedViewModel.class,
            CompareViewModel.class,
            ContactViewModel.class,
            CountryListViewModel.class,
            EmailValidationViewModel.class,
            EventDetailViewModel.class,
            EventFilterViewModel.class,
            EventsFilterMapViewModel.class,
            EventsListViewModel.class,
            MireRiaViewModel.class,
            ExploreViewModel.class,
            FindParticipantsViewModel.class,
            FollowPinCodeViewModel.class,
            FollowersViewModel.class,
            FollowingViewModel.class,
            GpsTrackingViewModel.class,
            MainViewModel.class,
            NewsletterViewModel.class,
            NotificationsViewModel.class,
            OnboardingAnonymousNameViewModel.class,
            OnboardingCreateProfileViewModel.class,
            OnboardingRoleViewModel.class,
            ParticipantDetailViewModel.class,
            ProfileQrViewModel.class,
            ProfileSetupGpsViewModel.class,
            ProfileSetupImageViewModel.class,
            ProfileSetupNotificationsViewModel.class,
            ProfileSetupPrivacyViewModel.class,
            ProfileSetupRoleViewModel.class,
            ProfileSetupShareProfileViewModel.class,
            ProfileSetupViewModel.class,
            ProfileStartNumberViewModel.class,
            ProfileViewModel.class,
            ProgramViewModel.class,
            RaceDetailViewModel.class,
            RaceFinishViewModel.class,
            RaceListViewModel.class,
            RaceReplayFullScreenViewModel.class,
            RaceReplayViewModel.class,
            RankingFilterViewModel.class,
            RankingViewModel.class,
            SavedEventsViewModel.class,
            ScanQrViewModel.class,
            SearchEventsViewModel.class,
            SearchParticipantsViewModel.class,
            SearchRankingViewModel.class,
            ZenmeVexViewModel.class,
            SelfieViewModel.class,
            SettingsAppearanceViewModel.class,
            SettingsEditProfileViewModel.class,
            SettingsFeaturesViewModel.class,
            SettingsPinCodeViewModel.class,
            SettingsUnitsViewModel.class,
            SettingsViewModel.class,
            ShareResultViewModel.class,
            ShortcutListViewModel.class,
            ShortcutViewModel.class,
            SponsorViewModel.class,
            TimelineViewModel.class,
            TimetableViewModel.class,
            TrackingViewModel.class,
            TracxPlusSubscribeFragmentViewModel.class
    };

    /**
     * Handed to every SwitchingProvider, so the ViewModels it builds can draw on the app-wide
     * singletons.
     */
    public final AppComponent singletonCImpl;
    /**
     * The handle of the one ViewModel this component was built for. It is never null here, because
     * Builder.build() rejects a missing handle.
     */
    public final SavedStateHandle savedStateHandle;

    /**
     * Package-private and unchecked; Builder is the path that checks the handle for null before
     * calling it.
     */
    ViewModelCImpl(AppComponent singletonCImpl, SavedStateHandle savedStateHandle) {
        this.singletonCImpl = singletonCImpl;
        this.savedStateHandle = savedStateHandle;
    }

    /** The ViewModel classes this component builds: Hilt's factory asks the component only for these. */
    public static Map<Class<?>, Boolean> keySet() {
        // A new map on each call, used as a set: every value is TRUE and only the keys matter. It
        // always holds 64 keys, because the array has no duplicates.
        Map<Class<?>, Boolean> keys = new HashMap<>();
        for (Class<?> viewModel : VIEW_MODELS) {
            keys.put(viewModel, Boolean.TRUE);
        }
        return keys;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // A new map with new providers on each call. Each provider holds this component, so
        // whatever it builds gets this component's SavedStateHandle. The providers are not wrapped
        // in DoubleCheck, so this map adds no caching of its own.
        Map<Class<?>, Provider<ViewModel>> map = new HashMap<>();
        for (int id = 0; id < VIEW_MODELS.length; id++) {
            // The raw cast lets the SwitchingProvider fill a Provider<ViewModel> slot; its type is
            // not checked until Hilt uses the value it returns.
            map.put(VIEW_MODELS[id], (Provider) new SwitchingProvider(singletonCImpl, this, id));
        }
        return map;
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // No ViewModel here is built with assisted injection, so the map stays empty;
        // Collections.emptyMap() is immutable.
        return Collections.emptyMap();
    }

    /** Hilt's builder of the ViewModel component. */
    public static final class Builder implements ViewModelComponentBuilder {
        /**
         * Fixed when the builder is created and passed on to every component it builds.
         */
        private final AppComponent singletonCImpl;
        /**
         * Stays null until savedStateHandle() is called. Calling it more than once replaces the
         * handle; only the last value is kept.
         */
        private SavedStateHandle savedStateHandle;

        public Builder(AppComponent singletonCImpl) {
            this.singletonCImpl = singletonCImpl;
        }

        @Override
        public Builder savedStateHandle(SavedStateHandle handle) {
            // Accepts null without a check; a null handle only fails later, in build().
            this.savedStateHandle = handle;
            return this;
        }

        @Override
        public Builder viewModelLifecycle(ViewModelLifecycle lifecycle) {
            // The lifecycle is dropped: the component keeps no reference to it and registers
            // nothing with it.
            return this;
        }

        @Override
        public ViewModelComponent build() {
            // Fails fast, so no ViewModel is ever built with a null handle.
            if (savedStateHandle == null) {
                throw new IllegalStateException("SavedStateHandle must be set");
            }
            // Each call builds a new component. The builder can be reused, and it then passes on
            // whichever handle was set last.
            return new ViewModelCImpl(singletonCImpl, savedStateHandle);
        }
    }
}
