/*
 * Shows a date-of-birth field that opens a date picker and saves the picked date through the
 * edit-profile view model. That view model is scoped to the editProfile navigation graph, so this
 * screen shares its state with the other edit-profile screens in that graph. The fragment is its
 * own DatePickerDialog listener, and loading, validity and the stored birthday come back through
 * LiveData observers. After a reported user update, the next config-loading emission navigates up.
 */
package nu.veldezo.event_core.feature.settings.editprofile.dateofbirth

import android.app.DatePickerDialog
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import android.widget.DatePicker
import androidx.camera.extensions.internal.sessionprocessor.createViewLifecycleObserverDefault
import androidx.camera.extensions.internal.sessionprocessor.observeAppEventOnce
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import dagger.hilt.android.AndroidEntryPoint
import events.tracx.courseduduc.R
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Calendar
import java.util.Locale
import navigation.lazyNavController
import nu.veldezo.event_core.databinding.FragmentSettingsEditProfileDateOfBirthBinding
import nu.veldezo.event_core.feature.main.MainViewModel
import nu.veldezo.event_core.feature.settings.editprofile.SettingsEditProfileViewModel
import theme.ColorHelper

@AndroidEntryPoint
class SettingsEditProfileDateOfBirthFragment : Hilt_SettingsEditProfileDateOfBirthFragment(),
    DatePickerDialog.OnDateSetListener {

    val binding by createViewLifecycleObserverDefault(FragmentSettingsEditProfileDateOfBirthBinding::bind)
    val viewModel: SettingsEditProfileViewModel by hiltNavGraphViewModels(R.id.editProfile)
    private val mainViewModel: MainViewModel by activityViewModels()
    private val navController by lazyNavController()

    /**
     * The dialog opened by the field's click listener calls this. Clearing focus lets the focus
     * listener below open the picker again the next time the field gains focus.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance()
        calendar.set(year, month, dayOfMonth, 0, 0, 0)
        binding.dob.clearFocus()

        // DatePicker months are zero-based while LocalDate months run 1–12, so picking March 7,
        // 2000 arrives as month 2 and is stored as 2000-03-07.
        viewModel.newBirthdate.value = LocalDate.of(year, month + 1, dayOfMonth)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { root, insets ->
            root.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top)
            insets
        }

        binding.close.setOnClickListener { viewModel.cancel() }

        binding.btnSave.setOnClickListener {
            // The only check made before saving is that the field shows some text.
            if (binding.dob.editText?.text.isNullOrEmpty()) {
                binding.btnSave.showError(getString(R.string.settings_edit_profile_date_error))
            } else {
                viewModel.save()
            }
        }

        binding.progress.indeterminateTintList = ColorHelper.getPrimaryColor()

        binding.dob.setIconTint(ColorHelper.getTextContrastColor())

        binding.dob.setOnClickListener {
            val calendar = Calendar.getInstance()

            // The picker starts on today's date, and Calendar.MONTH is zero-based, matching what
            // the dialog expects.
            DatePickerDialog(
                requireContext(), this,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            ).show()
        }

        // Gaining focus, for example through keyboard navigation, runs the same click handler, so
        // the picker opens without a tap.
        binding.dob.setOnFocusChangeListener { it, hasFocus ->
            if (hasFocus) {
                it.performClick()
            }
        }

        viewModel.isLoading.observe(viewLifecycleOwner) {
            when (it) {
                true -> binding.btnSave.showLoading()
                false -> binding.btnSave.hideLoading()
            }
        }

        // The format follows the device's 24-hour setting: with it on, the date uses a
        // locale-dependent short style, and with it off, a fixed pattern, so 2000-03-07 shows as
        // 03/07/2000.
        viewModel.initialBirthday.observe(viewLifecycleOwner) {
            binding.dob.setText(
                when (DateFormat.is24HourFormat(requireContext())) {
                    true -> DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT)
                    false -> DateTimeFormatter.ofPattern("MM/dd/yyyy")
                }.withLocale(Locale.getDefault()).format(it)
            )
        }

        // Only an explicit false shows the error, and true or null hides it.
        viewModel.isValidInput.observe(viewLifecycleOwner) {
            when (it) {
                false -> binding.btnSave.showError(getString(R.string.settings_edit_profile_date_error))
                else -> binding.btnSave.hideError()
            }
        }

        viewModel.updatedUser.observeAppEventOnce(viewLifecycleOwner) {
            mainViewModel.userJustUpdated.value = Unit
        }

        // Any emission closes the screen, whatever its value.
        mainViewModel.loadingFullConfigData.observe(viewLifecycleOwner) {
            navController.navigateUp()
        }
    }
}
