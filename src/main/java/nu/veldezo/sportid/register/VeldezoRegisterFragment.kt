/*
 * Shows the registration form and keeps it in step with a Koin-provided RegisterViewModel. On each
 * view creation it applies the optional accent color, loads the stored values into inputs and
 * checkboxes, and wires listeners that write edits, popup choices and the picked birth date back
 * to the view model. The nationality and gender popups use each item's list index as its menu id,
 * so a click maps back into the view model's list. Loading state, images, password validation, a
 * prefilled profile, navigation events and toasts then arrive as LiveData observed for the view's
 * lifecycle. Saving is started by the register button and by the IME action of the password field,
 * and of the email field once personal data is complete.
 */
package nu.veldezo.sportid.register

import android.app.DatePickerDialog
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.View
import android.widget.Checkable
import android.widget.DatePicker
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast
import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.core.view.descendants
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import events.tracx.courseduduc.R
import extensions.setOnImeAction
import java.util.Calendar
import nu.AccentColor
import nu.LegalUrls
import nu.RegisterState
import nu.RegisterViewModel
import nu.Tracker
import nu.veldezo.shared.components.VeldezoInput
import nu.veldezo.shared.components.VeldezoPasswordInputEditText
import nu.veldezo.sportid.databinding.FragmentVeldezoRegisterBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import spans.SpanFormatter

class VeldezoRegisterFragment :
    Fragment(R.layout.fragment_veldezo_register),
    DatePickerDialog.OnDateSetListener,
    KoinComponent {

    private val binding: FragmentVeldezoRegisterBinding by d_2.f0(
        this,
        FragmentVeldezoRegisterBinding::bind,
    ) {}

    /**
     * Koin's viewModel() ties it to this fragment, so its values outlive view recreation and are
     * copied back into the inputs in onViewCreated.
     */
    private val viewModel: RegisterViewModel by viewModel()
    /**
     * Resolved on first use at the start of onViewCreated; a null color leaves every themed tint
     * unchanged.
     */
    private val accentColor by lazy { get<AccentColor>() }
    private val tracker: Tracker by inject()

    /**
     * Read lazily from resources, so the value is taken when privacy text is built, after the
     * fragment is attached.
     */
    private val hasPrivacyLinks by lazy { resources.getBoolean(R.bool.register_show_privacy_links) }
    /**
     * When true, the nationality popup is never built and the field is hidden.
     */
    private val nationalityHidden by lazy { resources.getBoolean(R.bool.register_hide_nationality) }
    private val legalUrls by lazy { get<LegalUrls>() }

    /**
     * DatePickerDialog passes a zero-based month: picking 5 March 1990 arrives as year 1990, month
     * 2, dayOfMonth 5.
     */
    override fun onDateSet(
        view: DatePicker?,
        year: Int,
        month: Int,
        dayOfMonth: Int,
    ) {
        // set(year, month, day) leaves the hour, minute, second and millisecond of "now"
        // untouched, so the stored time carries the current time of day.
        val calendar = Calendar.getInstance()
        calendar.set(year, month, dayOfMonth)

        // Goes into viewModel.fields by string key, the same store the nationality, gender and
        // country choices write into.
        viewModel.fields.set("date_of_birth", d_2.D(calendar.time))

        // Drops focus from the field once a date is chosen.
        binding.dateOfBirth.clearFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each tint below is applied only when a color exists.
        accentColor.color?.let { color ->
            val colorStateList = ColorStateList.valueOf(color)
            with(binding) {
                profileImage.imageTintList = colorStateList
                title.setTextColor(color)
                dateOfBirth.setIconTint(color)
                password.setIconTint(color)
                autoJoin.backgroundTintList = colorStateList
                newsletter.backgroundTintList = colorStateList
                privacyTerms.setLinkTextColor(color)
                consent.backgroundTintList = colorStateList
                registerButton.backgroundTintList = colorStateList
                progress.indeterminateTintList = colorStateList
                // Every VeldezoInput in the tree gets the accent as its error background,
                // including ones not bound here.
                root.descendants.filterIsInstance<VeldezoInput>()
                    .forEach { inputView -> inputView.errorBackgroundColor = color }
            }
        }

        // These values come from the view model, so text and checks entered earlier reappear after
        // the view is recreated.
        with(binding) {
            profileImage.setOnClickListener { viewModel.onProfileImageClicked() }

            firstName.text = viewModel.firstName
            // The IME action moves focus first name → last name → email.
            firstName.editText.setOnImeAction {
                lastName.requestFocus()
            }

            lastName.text = viewModel.lastName
            lastName.editText.setOnImeAction {
                email.requestFocus()
            }

            email.text = viewModel.email
            // With personal data incomplete, the IME action opens the birth-date picker instead,
            // through the click listener set on dateOfBirth further down.
            email.editText.setOnImeAction { _ ->
                if (viewModel.personalDataCompleted) {
                    viewModel.save()
                } else {
                    dateOfBirth.performClick()
                }
            }

            password.text = viewModel.password
            password.editText.setOnImeAction {
                viewModel.save()
            }

            // The checked state is restored before the listener is attached, so restoring it does
            // not echo a change back into the view model.
            autoJoin.isChecked = viewModel.autoJoinRequested
            autoJoin.setOnCheckedChangeListener { _, isChecked ->
                viewModel.autoJoinRequested = isChecked
            }

            newsletter.isChecked = viewModel.newsletterRequested
            newsletter.setOnCheckedChangeListener { _, isChecked ->
                viewModel.newsletterRequested = isChecked
            }

            consent.isChecked = viewModel.consentRequested
            consent.setOnCheckedChangeListener { _, isChecked ->
                viewModel.consentRequested = isChecked
            }

            registerButton.setOnClickListener {
                viewModel.save()
            }
        }

        // Both popups hang off their field's view and are shown by that field's click listener.
        if (!nationalityHidden) {
            val nationalitiesPopup = PopupMenu(requireContext(), binding.nationality)

            // The TextView is built only to read the typeface that the theme's textAppearanceBody1
            // resolves to.
            viewModel.nationalities.forEachIndexed { index, nationality ->
                val typedValue = TypedValue()
                requireContext().theme.resolveAttribute(R.attr.textAppearanceBody1, typedValue, true)
                val textView = TextView(requireContext())
                textView.setTextAppearance(typedValue.resourceId)
                // Item id and order are both the list index: for nationalities [a, b, c], item b
                // has id 1 and sorts second, and the click handler reads nationalities[1].
                nationalitiesPopup.menu.add(
                    MENU_GROUP,
                    index,
                    index,
                    d_2.I(requireContext(), nationality.alias, textView.typeface),
                )
            }

            nationalitiesPopup.setOnMenuItemClickListener { menuItem ->
                val nationality = viewModel.nationalities[menuItem.itemId]

                viewModel.fields.set("nationality", nationality)

                // Returning true marks the click as handled.
                return@setOnMenuItemClickListener true
            }

            binding.nationality.setOnClickListener { nationalitiesPopup.show() }
        }

        // Set in both cases, so a hidden nationality also has no popup or click listener.
        binding.nationality.isVisible = !nationalityHidden
        binding.dateOfBirth.setOnClickListener { onPickDateButtonClicked() }

        val genderPopup = PopupMenu(requireContext(), binding.gender)

        // translatedName is a string resource id, resolved here and passed to setText on the
        // gender field when a profile arrives.
        viewModel.genders.forEachIndexed { index, gender ->
            val genderName = getString(gender.translatedName)
            val typedValue = TypedValue()
            requireContext().theme.resolveAttribute(R.attr.textAppearanceBody1, typedValue, true)
            val textView = TextView(requireContext())
            textView.setTextAppearance(typedValue.resourceId)
            genderPopup.menu.add(
                MENU_GROUP,
                index,
                index,
                d_2.I(requireContext(), genderName, textView.typeface),
            )
        }

        // Same index-to-list lookup as the nationality popup; the genders list must still match
        // the menu when an item is clicked.
        genderPopup.setOnMenuItemClickListener { menuItem ->
            val gender = viewModel.genders[menuItem.itemId]

            viewModel.fields.set("gender", gender)

            true
        }

        binding.gender.setOnClickListener { genderPopup.show() }

        // Without LinkMovementMethod the ClickableSpans built below would not receive taps; it is
        // set in both branches.
        binding.privacyTerms.movementMethod = LinkMovementMethod()
        if (hasPrivacyLinks) {
            val privacyTextPlain = getString(R.string.register_privacy_policy_text)
            // A URL supplied by LegalUrls wins; the string resource is only the fallback when it
            // is null.
            val privacyPolicyUrl = legalUrls.privacyPolicyUrl
                ?: getString(R.string.privacy_policy_url)
            // The span covers the whole appended text, making the entire translated phrase one
            // link.
            val privacyText = SpannableStringBuilder().append(
                privacyTextPlain,
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(privacyPolicyUrl)))
                    }
                },
                Spanned.SPAN_INCLUSIVE_INCLUSIVE,
            )

            val termsTextPlain = getString(R.string.register_terms_and_conditions_text)
            val termsUrl = legalUrls.termsUrl ?: getString(R.string.terms_conditions_url)
            val termsText = SpannableStringBuilder().append(
                termsTextPlain,
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(termsUrl)))
                    }
                },
                Spanned.SPAN_INCLUSIVE_INCLUSIVE,
            )

            // The clickable texts are passed as format arguments so their spans are kept.
            val privacyFormatterArgs = arrayOf(privacyText, termsText)
            binding.privacyTerms.text = SpanFormatter.format(
                getText(R.string.register_privacy_terms_formatted),
                *privacyFormatterArgs,
            )
        } else {
            // Without privacy links, plain resource text is shown and the movement method has no
            // spans to act on.
            binding.privacyTerms.text = getText(R.string.register_privacy_terms)
        }

        binding.subtitle.text = getString(
            R.string.register_subtitle,
            getString(R.string.sport_id_alias),
        )

        // Country aliases fill the dropdown only when the nationality field's editText is a
        // MaterialAutoCompleteTextView; otherwise the list is ignored.
        viewModel.countries.observe(viewLifecycleOwner) { countries ->
            (binding.nationality.editText as? MaterialAutoCompleteTextView)?.apply {
                setSimpleItems(countries.map { it.alias }.toTypedArray())
            }
        }

        // Only Checkable views other than the progress bar are disabled during Loading; every
        // other state enables them again.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            binding.progress.isVisible = state is RegisterState.Loading
            binding.root.descendants.forEach { view ->
                if (view !== binding.progress && view is Checkable) {
                    view.isEnabled = state !is RegisterState.Loading
                }
            }
        }

        // This and the selected-image observer both load into profileImage, so whichever emits
        // last is shown, cropped to a circle.
        viewModel.profileImageUrl.observe(viewLifecycleOwner) { profileImageUrl ->
            Glide.with(this)
                .load(profileImageUrl)
                .circleCrop()
                .into(binding.profileImage)
        }

        viewModel.selectedImage.observe(viewLifecycleOwner) { uri ->
            Glide.with(this)
                .load(uri)
                .circleCrop()
                .into(binding.profileImage)
        }

        // The value is a pair split into the validation result and a throttled flag; it is applied
        // only when the edit text is VeldezoPasswordInputEditText.
        viewModel.passwordValidation.observe(viewLifecycleOwner) { (validation, isThrottled) ->
            (binding.password.editText as? VeldezoPasswordInputEditText)?.provideValidationResult(
                validation,
                isThrottled,
            )
        }

        // A null profile leaves the form as it is; a non-null one overwrites names, email and
        // gender and sets country, nationality and gender in fields.
        viewModel.accountProfile.observe(viewLifecycleOwner) { accountProfile ->
            if (accountProfile == null) return@observe

            binding.title.text = accountProfile.name

            binding.firstName.text = accountProfile.firstName
            binding.lastName.text = accountProfile.lastName
            binding.email.text = accountProfile.emailAddress

            binding.gender.setText(accountProfile.gender.translatedName)

            viewModel.fields.set("country", accountProfile.country)
            viewModel.fields.set("nationality", accountProfile.nationality)
            viewModel.fields.set("gender", accountProfile.gender)
        }

        // A registered event closes the whole activity, while the two events below move within the
        // registration navigation graph.
        viewModel.registered.observe(viewLifecycleOwner) {
            requireActivity().finish()
        }
        viewModel.registerSuccess.observe(viewLifecycleOwner) {
            findNavController().navigate(VeldezoRegisterFragmentDirections.navigateToRegisterSuccess())
        }
        viewModel.verifyEmail.observe(viewLifecycleOwner) {
            findNavController().navigate(VeldezoRegisterFragmentDirections.goToVerifyEmailAddress())
        }
        // Each message is shown as a short toast.
        viewModel.message.observe(viewLifecycleOwner) { toastText ->
            Toast.makeText(requireContext(), toastText, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The picker always opens on 1 January of the current year, not on a previously chosen date;
     * in 2030 it starts at 2030-01-01.
     */
    private fun onPickDateButtonClicked() {
        val datePicker = DatePickerDialog(
            requireContext(),
            this,
            Calendar.getInstance().get(Calendar.YEAR),
            Calendar.JANUARY,
            1,
        )

        // Hides the calendar view so only the date picker's own controls are shown.
        datePicker.datePicker.calendarViewShown = false

        datePicker.show()
    }

    companion object {
        /**
         * Both popups add their items to this one group.
         */
        private const val MENU_GROUP = 0

        /**
         * The form as register_nav_graph hosts it, whose actions it navigates by: a NavHostFragment starting
         * at it, with the extras (null ones an empty bundle, as for MaterialRegisterFragment) as its arguments.
         */
        fun newInstance(extras: Bundle?): Fragment =
            NavHostFragment.create(R.navigation.register_nav_graph, extras ?: Bundle.EMPTY)
    }
}
