/*
 * Shows a newsletter sign-up bottom sheet that opens fully expanded, logs a view event and, each
 * time its view is created, pushes the next allowed showing 24 hours ahead. The sign-up button
 * checks the email field against the platform email pattern before anything goes to the view
 * model. Only valid input shows the loading overlay and starts the request. After that, the view
 * model's loading, dismiss and profile streams drive the overlay, closing the sheet and prefilling
 * the name and email.
 */
package nu.veldezo.event_core.feature.newsletter

import android.app.Dialog
import android.os.Bundle
import android.util.Patterns
import android.view.View
import androidx.camera.extensions.internal.sessionprocessor.createViewLifecycleObserverDefault
import androidx.camera.extensions.internal.sessionprocessor.observeLiveDataOnce
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.flags.AppFlags
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentNewsletterBottomSheetBinding
import events.tracx.courseduduc.R
import java.time.ZonedDateTime
import newsletter.NewsletterBottomSheetFragmentArgs
import app.preferences.PreferenceHolder

@AndroidEntryPoint
class NewsletterBottomSheetFragment : Hilt_NewsletterBottomSheetFragment() {
    private val binding: FragmentNewsletterBottomSheetBinding by createViewLifecycleObserverDefault(FragmentNewsletterBottomSheetBinding::bind)
    private val viewModel: NewsletterViewModel by viewModels()
    private val args: NewsletterBottomSheetFragmentArgs by navArgs()

    /**
     * Setting skipCollapsed together with STATE_EXPANDED makes the sheet open at full height.
     * Dragged down, it hides instead of stopping at its collapsed peek height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            behavior.skipCollapsed = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.tracker.simpleEventTracking("newsletter_popupview")
        // keep the modal from showing again for the next 24 hours
        PreferenceHolder.DO_NOT_SHOW_NEWSLETTER_MODAL = ZonedDateTime.now().plusHours(24)

        //we want the layout transition to work only for the current view
        binding.layoutViews.layoutTransition.setAnimateParentHierarchy(false)

        // The isFromProfile navigation argument picks between the profile wording and the default
        // title.
        binding.titleView.text =
            if (args.isFromProfile) getString(R.string.newsletter_sign_up_from_profile) else getString(R.string.newsletter_title)

        binding.signUpButton.setOnClickListener {
            // If editText is null, the text here is the string "null". That fails the pattern
            // below, so the error is shown.
            val email = binding.emailTextField.editText?.text.toString()
            if (Patterns.EMAIL_ADDRESS.toRegex().matches(email)) {
                // The overlay is shown at once. The isLoading observer below hides it again when
                // the view model sets the flag false after the request.
                binding.loadingContainer.isVisible = true
                viewModel.signUp(email)
            } else {
                binding.emailTextField.error = getString(R.string.invalid_email_message_valid)
            }
        }

        binding.buttonNotNow.apply {
            setTextColor(AppFlags.primaryColor())
            setOnClickListener {
                viewModel.onNotNowClicked()
            }
        }

        viewModel.isLoading.observe(viewLifecycleOwner) { isLoading ->
            binding.loadingContainer.isVisible = isLoading
        }

        // dismissLiveData is set by onNotNowClicked and by a sign-up the server took.
        viewModel.dismissLiveData.observeLiveDataOnce(viewLifecycleOwner) {
            dismiss()
        }

        // First and last names are trimmed and joined by one space, so " Ann " and "Lee" give "Ann
        // Lee". With no profile data, the text is a single space.
        viewModel.profileLiveData.observe(viewLifecycleOwner) { profileResult ->
            binding.personName.text =
                "${
                    profileResult.data?.firstName.orEmpty().trim()
                } ${
                    profileResult.data?.lastName.orEmpty().trim()
                }"
            // This replaces whatever is in the field with the profile email, or with empty text
            // when there is none.
            binding.emailTextField.editText?.setText(profileResult.data?.email.orEmpty())
        }
    }
}
