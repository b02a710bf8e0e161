package app.dispatch

import android.content.SharedPreferences
import android.net.Uri
import androidx.core.app.ShareCompat
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import builders.CoroutineUtils
import config.ConfigBridge
import callbacks.FragmentLambda
import catalog.CatalogAdapter
import app.flags.AppFlags
import environment.BuildFlags
import eventfilter.FilterTask
import eventlist.EventsAdapter as EventListAdapter
import sponsors.SponsorListAdapter as SponsorAdapter
import events.tracx.courseduduc.R
import features.SettingsFeaturesAdapter as FeaturesAdapter
import feed.FeedAdapter
import feed.FeedItemAdapter
import shortcuts.ShortcutListAdapter as ShortcutViewHolder
import sponsors.SponsorListAdapter as SponsorViewHolder
import app.dispatch2.AnonymousSettings
import app.dispatch2.Button2
import app.dispatch2.Header
import app.dispatch2.SelectableRanking
import app.dispatch2.SettingsItem
import app.dispatch2.SwitchNotification
import app.dispatch2.SwitchRemote
import nu.BaseActivity
import nu.veldezo.event_core.components.EventProfileStateButton
import nu.veldezo.event_core.data.model.AppAppearance
import nu.veldezo.event_core.data.model.Event
import nu.veldezo.event_core.data.model.Shortcut as ListShortcut
import nu.veldezo.event_core.data.model.TimelineUpdate as ListUpdate
import nu.veldezo.event_core.data.model.Profile
import nu.veldezo.event_core.data.model.Sponsor
import nu.veldezo.event_core.data.model.SettingsButtonAction
import nu.veldezo.event_core.data.model.SettingsSwitchAction
import nu.veldezo.event_core.data.model.Timeline
import nu.veldezo.event_core.data.model.UnitDistance
import nu.veldezo.event_core.data.model.UnitSpeed
import nu.veldezo.event_core.data.model.UnitTemperature
import nu.veldezo.event_core.feature.ranking.filter.RankingFilterViewModel
import nu.veldezo.event_core.feature.selfie_action.ZenmeVex
import nu.veldezo.event_core.feature.selfie_action.ZenmeVexBottomSheetFragment
import nu.veldezo.event_core.feature.selfie_create_profile.SelfieCreateProfileBottomSheetFragment
import nu.veldezo.event_core.feature.settings.SettingsViewModel
import nu.veldezo.event_core.feature.settings.appearance.SettingsAppearanceFragment
import nu.veldezo.event_core.feature.settings.feature.SettingsFeaturesFragment
import nu.veldezo.event_core.feature.settings.units.SettingsUnitsFragment
import nu.veldezo.event_core.feature.share_result.ScreenSlideShareResultEventFragment
import nu.veldezo.event_core.feature.share_result.ShareResultFragment
import nu.veldezo.event_core.feature.timeline.TimelineViewModel
import nu.veldezo.event_core.global.Feature
import nu.veldezo.shared.data.model.NetworkError
import org.koin.core.module.Module
import picker.PickerAdapter
import app.preferences.PreferenceHolder
import app.repository.EventRepository
import search.SearchBarViewHolder
import zenmevex.ZenmeVexAdapter as SelfieAdapter
import zenmevex.SelfieImageSaver
import kotlinx.coroutines.Dispatchers as AppDispatchers
import app.ui.compose.IconDialogBuilder
import ui.SettingsLambda
import settingsunits.ModuleAdapter as UnitsAdapter

// One function object shared by several screens; [kind] selects the behaviour for the captured [target].
class DispatchLambda(
    val kind: Int,
    val target: Any?,
) : (Any?) -> Any? {
    /**
     * Each branch casts target and the argument p0 to the types that branch expects, so a
     * mismatched kind, target or argument fails with a cast exception instead of being ignored;
     * most branches return Unit, while a few hand back the value of the call they make.
     */
    override fun invoke(p0: Any?): Any? = when (kind) {
        // Looks up the clicked row and passes its ranking to the adapter's click callback; a row
        // that is not a SelectableRanking fails the cast.
        0 -> {
            val adapter = target as RankingAdapter
            val position = p0 as Int
            val item = adapter.getItem(position)
            adapter.onItemClick.invoke((item as SelectableRanking).ranking)
            Unit
        }

        // Returns whatever the repository gives for the selected id, so the caller receives that
        // result directly rather than Unit.
        1 -> {
            val viewModel = target as RankingFilterViewModel
            val selectedId = p0 as Long
            viewModel.repository.observeById(selectedId)
        }

        // The two icons are always in opposite states: for "" the clear icon is hidden and the
        // plain icon shown, and for "a" it is the reverse.
        2 -> {
            val dialog = target as SearchBarViewHolder
            val value = p0 as String
            dialog.binding.clearIconImageView.isVisible = value.isNotEmpty()
            dialog.binding.iconImageView.isVisible = value.isEmpty()
            Unit
        }

        // The listener is told first, and the highlight moves afterwards.
        3 -> {
            val adapter = target as PickerAdapter
            val adapterPosition = p0 as Int
            adapter.onItemSelected.invoke(adapterPosition)
            val previousPosition = adapter.selectedPosition
            // For example, with position 2 selected, tapping 5 stores 5 and redraws rows 2 and 5;
            // tapping 2 again redraws nothing, though onItemSelected has already run.
            if (adapterPosition != previousPosition) {
                adapter.selectedPosition = adapterPosition
                adapter.notifyItemChanged(previousPosition)
                adapter.notifyItemChanged(adapterPosition)
            }
            Unit
        }

        // Resolves the tapped position to its item before calling the click callback, so the
        // callback receives the item rather than the index.
        4 -> {
            val adapter = target as SelfieAdapter
            val position = p0 as Int
            val item = adapter.getItem(position)
            adapter.onItemClick.invoke(item)
            Unit
        }

        // Handles the three actions from the selfie action sheet.
        5 -> {
            val fragment = target as ZenmeVexBottomSheetFragment
            val action = p0 as ZenmeVex
            when (action) {
                ZenmeVex.SHARE -> {
                    val activityViewModel = fragment.activityViewModel.value
                    val viewModel = fragment.viewModel
                    val context = fragment.requireContext()
                    val user = activityViewModel.imageUrl
                    val existingUri = viewModel.savedUri
                    // A URI kept from an earlier save is posted straight to shareUri, so the image
                    // is not written again; only when none exists is the save started.
                    if (existingUri != null) {
                        viewModel.shareUri.postValue(existingUri)
                    } else {
                        // The save runs in viewModelScope on the IO dispatcher, so it is cancelled
                        // with the view model and stays off the main thread.
                        CoroutineUtils.launch(
                            viewModel.viewModelScope,
                            AppDispatchers.IO,
                            null,
                            SelfieImageSaver(viewModel, context, user, null),
                            2
                        )
                    }
                    Unit
                }

                // Removal asks for confirmation first; only the Yes button is given a handler, and
                // No just closes the dialog.
                ZenmeVex.REMOVE -> {
                    val builder = IconDialogBuilder(fragment.requireContext())
                    builder.setIcon(R.drawable.ic_trash, AppFlags.primaryColor())
                    builder.setTitle(R.string.selfie_action_remove_dialog_title)
                    builder.setMessage(R.string.selfie_action_remove_dialog_message)
                    builder.setPositiveButton(R.string.general_yes, FragmentLambda(7, fragment))
                    builder.setNegativeButton(R.string.general_no)
                    builder.show()
                }

                // The sheet is dismissed before navigating to the selfie screen.
                ZenmeVex.NEW -> {
                    fragment.dismiss()
                    fragment.navController.navigate(R.id.selfieFragment)
                }
            }
            Unit
        }

        // With no profile the button offers to create one; with a profile it offers to connect a
        // start number.
        6 -> {
            val fragment = target as SelfieCreateProfileBottomSheetFragment
            val profile = p0 as Profile?
            fragment.binding.actionButton.setText(
                if (profile == null) R.string.general_create_profile else R.string.profile_setup_start_number_connect
            )
            Unit
        }

        // Splits the paired profile and anonymous settings into two arguments and returns whatever
        // fromMergedLiveData produces; either half may be null.
        7 -> {
            val viewModel = target as SettingsViewModel
            val profileSettings = p0 as Pair<Profile?, AnonymousSettings?>
            viewModel.fromMergedLiveData(profileSettings.first, profileSettings.second)
        }

        8 -> {
            // Shows the label resource of the chosen appearance.
            val fragment = target as SettingsAppearanceFragment
            val appearanceValue = p0 as AppAppearance
            fragment.binding.valueTextView.setText(appearanceValue.nameRes)
            Unit
        }

        // Replaces the features list and animates only the rows that changed.
        9 -> {
            val fragment = target as SettingsFeaturesFragment
            val items = p0 as List<Feature>
            val adapter = fragment.adapter
            // calculateDiff runs synchronously, before adapter.items is touched, so the comparison
            // sees the adapter's current contents next to the new list.
            val pendingTask = DiffUtil.calculateDiff(FilterTask(adapter, items, 2))
            // The list is swapped before the updates are dispatched, so when the adapter is
            // notified its items already match the new state.
            adapter.items.clear()
            adapter.items.addAll(items)
            pendingTask.dispatchUpdatesTo(AdapterListUpdateCallback(adapter))
            Unit
        }

        // Follows the same order as the features branch: diff first, then swap the list, then
        // notify.
        10 -> {
            val fragment = target as SettingsUnitsFragment
            val items = p0 as List<Any>
            val adapter = fragment.adapter
            val pendingTask = DiffUtil.calculateDiff(FilterTask(adapter, items, 3))
            adapter.items.clear()
            adapter.items.addAll(items)
            pendingTask.dispatchUpdatesTo(AdapterListUpdateCallback(adapter))
            Unit
        }

        // Opens the system chooser to share the image at the given URI with any app that accepts
        // image types.
        11 -> {
            val fragment = target as ScreenSlideShareResultEventFragment
            val uri = p0 as Uri
            val activity = fragment.requireActivity()
            val builder = ShareCompat.IntentBuilder(activity)
            builder.setStream(uri)
            builder.setChooserTitle(R.string.general_select_app)
            builder.setType("image/*")
            val shareIntent = builder.createChooserIntent()
            shareIntent.addFlags(1)
            // The chooser is started from the fragment, while the builder uses its activity as
            // context.
            fragment.startActivity(shareIntent)
            Unit
        }

        // Whatever the Boolean says, the share screen is popped from the back stack.
        12 -> {
            val fragment = target as ShareResultFragment
            val completed = p0 as Boolean
            fragment.navController.value.popBackStack()
            Unit
        }

        // A null event is looked up as id -1L, and the repository's result is returned.
        13 -> {
            val repository = target as EventRepository
            val event = p0 as Event?
            repository.observeEvent(event?.id ?: -1L)
        }

        // Converts the position to its catalog item before invoking the click callback.
        14 -> {
            val adapter = target as CatalogAdapter
            val position = p0 as Int
            val item = adapter.getItem(position)
            adapter.onItemClick.invoke(item)
            Unit
        }

        // Follows the same position-to-item lookup as the catalog branch, for the event list.
        15 -> {
            val adapter = target as EventListAdapter
            val position = p0 as Int
            val item = adapter.getItem(position)
            adapter.onItemClick.invoke(item)
            Unit
        }

        // The sponsor arrives as the argument itself, so no lookup by position is needed.
        16 -> {
            val adapter = target as SponsorAdapter
            val item = p0 as Sponsor
            adapter.onSponsorClick.invoke(item)
            Unit
        }

        // Resolves the position through the feed adapter and passes the item to its click
        // callback.
        17 -> {
            val adapter = target as FeedAdapter
            val position = p0 as Int
            val item = adapter.getItem(position)
            adapter.onItemClick.invoke(item)
            Unit
        }

        // Follows the same lookup as the feed branch, for the feed item adapter.
        18 -> {
            val adapter = target as FeedItemAdapter
            val position = p0 as Int
            val item = adapter.getItem(position)
            adapter.onItemClick.invoke(item)
            Unit
        }

        // Returns a new MutableLiveData holding whether the timeline contains any update of the
        // three listed types.
        19 -> {
            val viewModel = target as TimelineViewModel
            val timeline = p0 as Timeline
            // any stops at the first match; for updates of types comment and selfie the result is
            // true, and an empty update list gives false.
            val hasUpdates = timeline.updates.any { update ->
                update.type == "participant_started" ||
                        update.type == "participant_finished" ||
                        update.type == "selfie"
            }
            MutableLiveData(hasUpdates)
        }

        20 -> {
            // Follows the same path as branch 16, passing the sponsor straight to onSponsorClick.
            val adapter = target as SponsorViewHolder
            val item = p0 as Sponsor
            adapter.onSponsorClick.invoke(item)
            Unit
        }

        21 -> {
            // The shortcut argument is handed unchanged to the adapter's shortcut callback.
            val adapter = target as ShortcutViewHolder
            val item = p0 as ListShortcut
            adapter.onShortcutClick.invoke(item)
            Unit
        }

        // The state comes from the captured update, and the button is taken out of loading only
        // after its state is set.
        22 -> {
            val update = target as ListUpdate
            val button = p0 as EventProfileStateButton
            button.setProfileState(update.profileState)
            // Clearing loading last means the button never shows its idle look with a stale state.
            button.setLoading(false)
            Unit
        }

        // Writes into an editor that the caller supplies; nothing is saved until the caller
        // applies or commits it.
        23 -> {
            val selectedRoles = target as Map<*, *>
            val editor = p0 as SharedPreferences.Editor
            // The map is turned into JSON with the shared Moshi adapter for selectedRolesType and
            // stored under "selected_roles".
            editor.putString(
                "selected_roles",
                PreferenceHolder.moshi.adapter<Map<*, *>>(
                    PreferenceHolder.selectedRolesType
                ).toJson(selectedRoles)
            )
            Unit
        }

        24 -> {
            // Puts the temperature unit's enum name, paired with the key "unit_temperature", into
            // the editor.
            val unitTemperature = target as UnitTemperature
            val editor = p0 as SharedPreferences.Editor
            androidx.camera.extensions.internal.sessionprocessor.d_2.Y(
                editor,
                Pair("unit_temperature", unitTemperature.name)
            )
            Unit
        }

        25 -> {
            // Puts the distance unit's enum name, paired with the key "unit_distance", into the
            // editor.
            val unitDistance = target as UnitDistance
            val editor = p0 as SharedPreferences.Editor
            androidx.camera.extensions.internal.sessionprocessor.d_2.Y(
                editor,
                Pair("unit_distance", unitDistance.name)
            )
            Unit
        }

        26 -> {
            // Puts the speed unit's enum name, paired with the key "unit_speed", into the editor.
            val unitSpeed = target as UnitSpeed
            val editor = p0 as SharedPreferences.Editor
            androidx.camera.extensions.internal.sessionprocessor.d_2.Y(
                editor,
                Pair("unit_speed", unitSpeed.name)
            )
            Unit
        }

        27 -> {
            val appAppearance = target as AppAppearance
            val editor = p0 as SharedPreferences.Editor
            // Stores the appearance's integer setting, not its name, under "dark_mode_setting".
            editor.putInt("dark_mode_setting", appAppearance.setting)
            Unit
        }

        28 -> {
            // Shows the activity's error banner with the error's message.
            val viewModel = target as BaseActivity
            val networkError = p0 as NetworkError
            // When toMessage yields null, no banner is shown and the error is dropped.
            networkError.toMessage(viewModel)?.let { messageRes ->
                val banner = viewModel.errorBanner.value
                banner.setMessage(messageRes)
                banner.show()
            }
            Unit
        }

        else -> {
            // Any kind not listed above, including negative ones, lands here, so an unexpected
            // kind fails on the ConfigBridge cast.
            val bridge = target as ConfigBridge
            val scope = p0 as Module
            // Adds the captured bridge to the Koin module as a single definition, so the same
            // instance is resolved each time.
            scope.single { bridge }
            Unit
        }
    }
}
