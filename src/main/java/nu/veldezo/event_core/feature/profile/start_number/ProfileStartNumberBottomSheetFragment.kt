/*
 * Binds the start-number sheet's views to ProfileStartNumberViewModel: typed text goes to
 * onStartNumberChanged, the button calls save, and the view model's LiveData drive the current
 * number, button state, loader and error. Observers use viewLifecycleOwner, so they stop when the
 * view is destroyed.
 */
package nu.veldezo.event_core.feature.profile.start_number

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import events.tracx.courseduduc.R

/**
 * The sheet that links a start number to the profile: the number typed is sent through
 * [ProfileStartNumberViewModel.save]; the sheet closes once the server has linked it, and shows
 * the server's refusal otherwise.
 */
@AndroidEntryPoint
class ProfileStartNumberBottomSheetFragment : Hilt_ProfileStartNumberBottomSheetFragment() {

    private val viewModel: ProfileStartNumberViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val current = view.findViewById<TextView>(R.id.current_start_number)
        val input = view.findViewById<EditText>(R.id.start_number_input)
        val error = view.findViewById<TextView>(R.id.start_number_error)
        val saveButton = view.findViewById<Button>(R.id.save_button)
        val loader = view.findViewById<ProgressBar>(R.id.loader)

        // The view model trims the text and clears any shown error on every change.
        input.doAfterTextChanged { viewModel.onStartNumberChanged(it?.toString().orEmpty()) }
        saveButton.setOnClickListener { viewModel.save() }

        viewModel.currentStartNumber.observe(viewLifecycleOwner) {
            current.isVisible = !it.isNullOrEmpty()
            current.text = getString(R.string.profile_start_number_current, it.orEmpty())
        }
        // Enabled only while the trimmed text is non-empty, so whitespace alone keeps it disabled.
        viewModel.saveEnabled.observe(viewLifecycleOwner) { saveButton.isEnabled = it }
        // Invisible rather than gone, so the layout keeps its space while loading.
        viewModel.loading.observe(viewLifecycleOwner) { loader.isInvisible = !it }
        viewModel.startNumberError.observe(viewLifecycleOwner) {
            error.isVisible = it != null
            // The fallback string shows only for an error with a null message. When the error is
            // null, the text is set but hidden.
            error.text = it?.message ?: getString(R.string.profile_start_number_empty)
        }
        // closeEvent is set only after setStartNumber returns a profile, so a refused number keeps
        // the sheet open.
        viewModel.closeEvent.observe(viewLifecycleOwner) { dismiss() }
    }
}
