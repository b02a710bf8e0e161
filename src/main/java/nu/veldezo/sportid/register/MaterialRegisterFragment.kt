/*
 * Builds the Material-styled registration form. Each input is seeded from the activity-scoped
 * RegisterViewModel and writes every edit back to it. LiveData observers push validation errors,
 * loading state, button enablement and the chosen nationality, birth date and gender back into the
 * views. The view model is fetched from the hosting activity, so this fragment and the activity
 * share one instance and the activity sees results raised here. Fragment arguments supply the
 * accent colour, the legal URLs and the flags that hide nationality or drop the legal links.
 * Nationality and gender come from popup menus whose item ids are list indices, and the birth date
 * comes from a date dialog that calls back into this fragment.
 */
package nu.veldezo.sportid.register

import analytics.AnalyticsTracker
import android.app.DatePickerDialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.Menu
import android.view.View
import android.widget.DatePicker
import android.widget.PopupMenu
import android.widget.TextView
import androidx.camera.extensions.internal.sessionprocessor.createTypefaceText
import androidx.camera.extensions.internal.sessionprocessor.createViewLifecycleObserver
import androidx.camera.extensions.internal.sessionprocessor.formatDate
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import component.InjectorComponent
import events.tracx.courseduduc.R
import globals.GlobalInjector
import injector.Injector
import java.util.Calendar
import kotlin.LazyThreadSafetyMode
import nu.LegalUrls
import nu.RegisterViewModel
import nu.SportIdStyle
import nu.veldezo.sportid.databinding.FragmentMaterialRegisterBinding
import spans.SpanFormatter
import tint.TextViewTints
import ui.addTextChanged

class MaterialRegisterFragment :
    Fragment(R.layout.fragment_material_register),
    DatePickerDialog.OnDateSetListener,
    InjectorComponent {
    private val binding by createViewLifecycleObserver(FragmentMaterialRegisterBinding::bind) { }
    /**
     * Scoped to the activity, not the fragment, so it survives fragment recreation and is the same
     * instance RegisterActivity observes; NONE skips locking since it is only read from UI
     * callbacks here.
     */
    private val viewModel: RegisterViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity())[RegisterViewModel::class.java]
    }
    private val style: SportIdStyle by lazy { SportIdStyle.fromBundle(arguments) }
    private val tracker: AnalyticsTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getInjector().get(AnalyticsTracker::class.java)
    }
    /**
     * A missing key and null arguments both give true, so linked legal text is the default and
     * only an explicit false switches to the plain string.
     */
    private val hasPrivacyLinks: Boolean by lazy { arguments?.getBoolean("privacy_links", true) ?: true }
    /**
     * Defaults to false, so the nationality picker is shown unless the caller sets
     * hide_nationality to true.
     */
    private val nationalityHidden: Boolean by lazy { arguments?.getBoolean("hide_nationality", false) ?: false }
    private val legalUrls: LegalUrls by lazy { LegalUrls.fromBundle(arguments) }

    override fun getInjector(): Injector = GlobalInjector.get()

    // Typeface of the theme's body text appearance
    private val bodyTypeface: Typeface
        get() {
            // Recomputed on every read: the theme attribute is resolved to a style resource, that
            // style is applied to a throwaway TextView, and the typeface it produces is read back.
            val context = requireContext()
            val value = TypedValue()
            requireContext().theme.resolveAttribute(R.attr.textAppearanceBody1, value, true)
            val resourceId = value.resourceId
            val view = TextView(context)
            view.setTextAppearance(resourceId)
            return view.typeface
        }

    /**
     * Receives the date chosen in the dialog opened from birthDateInput; month is zero-based as in
     * Calendar, so 5 March 2001 arrives as (2001, 2, 5) and is stored formatted under
     * date_of_birth in the view model's saved state.
     */
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val calendar = Calendar.getInstance()
        // set(year, month, day) changes only the date fields, so the hour, minute and second from
        // getInstance() are kept.
        calendar.set(year, month, dayOfMonth)
        viewModel.savedState.set("date_of_birth", calendar.time.formatDate())
        binding.birthDateLayout.clearFocus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Accent colors
        style.accentColor?.let { color ->
            val colorStateList = ColorStateList.valueOf(color)

            // Applied only when the style carries an accent colour; otherwise the views keep their
            // theme tints.
            binding.backButton.imageTintList = colorStateList
            binding.title.setTextColor(color)
            TextViewTints.setDrawableTint(binding.birthDateInput, ColorStateList.valueOf(color))
            TextViewTints.setDrawableTint(binding.passwordInput, ColorStateList.valueOf(color))
            binding.newsletterCheckbox.backgroundTintList = colorStateList
            binding.termsCheckbox.backgroundTintList = colorStateList
            binding.termsText.setLinkTextColor(color)
            binding.agreementCheckbox.backgroundTintList = colorStateList
            binding.registerButton.backgroundTintList = colorStateList
            binding.registerProgress.indeterminateTintList = colorStateList
        }

        binding.backButton.setOnClickListener {
            // Going through the dispatcher lets any registered back callbacks run before the
            // default back handling.
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // Bind text fields with viewModel
        binding.firstNameInput.setText(viewModel.firstName)
        // Each field is seeded before its listener is attached, so the initial setText does not
        // write back; after that every edit overwrites the view-model value.
        binding.firstNameInput.addTextChanged { viewModel.firstName = it }
        binding.lastNameInput.setText(viewModel.lastName)
        binding.lastNameInput.addTextChanged { viewModel.lastName = it }
        binding.emailInput.setText(viewModel.email)
        binding.emailInput.addTextChanged { viewModel.email = it }
        binding.passwordInput.setText(viewModel.password)
        binding.passwordInput.addTextChanged { viewModel.password = it }
        // Checked states are restored before their listeners are set, for the same reason as the
        // text fields.
        binding.newsletterCheckbox.isChecked = viewModel.newsletterAccepted
        binding.newsletterCheckbox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.newsletterAccepted = isChecked
        }
        binding.termsCheckbox.isChecked = viewModel.termsAccepted
        binding.termsCheckbox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.termsAccepted = isChecked
        }
        binding.agreementCheckbox.isChecked = viewModel.agreementAccepted
        binding.agreementCheckbox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.agreementAccepted = isChecked
        }

        // Register
        binding.registerButton.setOnClickListener {
            // Validation and submission are left to the view model; the button is only enabled
            // while registerEnabled emits true.
            viewModel.register()
        }

        // show country popup menu
        if (!nationalityHidden) {
            // The menu is built only when nationality is shown; item id and order are both the
            // list index, so picking the third entry passes 2 to updateNationality.
            val nationalityPopupMenu = PopupMenu(requireContext(), binding.nationalityText)
            viewModel.nationalities.forEachIndexed { index, item ->
                nationalityPopupMenu.menu.add(
                    Menu.NONE,
                    index,
                    index,
                    requireContext().createTypefaceText(item.name, bodyTypeface),
                )
            }
            // Returning true marks the click as handled.
            nationalityPopupMenu.setOnMenuItemClickListener { item ->
                viewModel.updateNationality(item.itemId)
                true
            }
            binding.nationalityInput.setOnClickListener { nationalityPopupMenu.show() }
        }
        // Hides the whole input when the flag is set; otherwise it stays visible and opens the
        // menu on click.
        binding.nationalityInput.isGone = nationalityHidden

        // get birth date
        binding.birthDateInput.setOnClickListener {
            // The dialog always opens on today's date, not on a previously chosen birth date, and
            // reports back through onDateSet on this fragment.
            val calendar = Calendar.getInstance()
            DatePickerDialog(
                requireContext(),
                this,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH),
            ).show()
        }

        // update gender
        val genderPopupMenu = PopupMenu(requireContext(), binding.genderText)
        // Labels come from each gender's string resource; as with nationality, the index doubles
        // as item id, so updateGender receives the position in viewModel.genders.
        viewModel.genders.forEachIndexed { index, gender ->
            genderPopupMenu.menu.add(
                Menu.NONE,
                index,
                index,
                requireContext().createTypefaceText(getString(gender.translatedName), bodyTypeface),
            )
        }
        genderPopupMenu.setOnMenuItemClickListener { menuItem ->
            viewModel.updateGender(menuItem.itemId)
            true
        }
        binding.genderInput.setOnClickListener { genderPopupMenu.show() }

        // Set up text views and inputs
        binding.passwordHint.typeface = bodyTypeface
        binding.passwordInput.transformationMethod = PasswordTransformationMethod()
        // Without LinkMovementMethod the ClickableSpans built below would be drawn but would not
        // respond to taps.
        binding.termsText.movementMethod = LinkMovementMethod.getInstance()
        // Each link text is wrapped in a ClickableSpan that opens its URL with ACTION_VIEW; a URL
        // from LegalUrls wins, otherwise the string resource is used.
        if (hasPrivacyLinks) {
            val privacyPolicyText = getString(R.string.register_privacy_policy_text)
            val privacyPolicyUrl = legalUrls.privacyPolicyUrl
                ?: getString(R.string.privacy_policy_url)
            val privacyPolicy = SpannableStringBuilder().append(
                privacyPolicyText,
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(privacyPolicyUrl)))
                    }
                },
                Spanned.SPAN_INCLUSIVE_INCLUSIVE,
            )
            val termsAndConditionsText = getString(R.string.register_terms_and_conditions_text)
            val termsUrl = legalUrls.termsUrl
                ?: getString(R.string.terms_conditions_url)
            val termsAndConditions = SpannableStringBuilder().append(
                termsAndConditionsText,
                object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(termsUrl)))
                    }
                },
                Spanned.SPAN_INCLUSIVE_INCLUSIVE,
            )
            // The privacy span is passed as the first format argument and the terms span as the
            // second, and both are substituted into the formatted template.
            binding.termsText.text = SpanFormatter.format(
                getText(R.string.register_privacy_terms_formatted),
                privacyPolicy,
                termsAndConditions,
            )
        } else {
            // Plain, unlinked variant used when privacy_links is false.
            binding.termsText.text = getText(R.string.register_privacy_terms)
        }
        binding.subtitle.text = getString(
            R.string.register_subtitle,
            getString(R.string.sport_id_alias),
        )

        // Observe LiveData
        viewModel.firstNameError.observe(viewLifecycleOwner) { binding.firstNameInput.error = it }
        // Observers are tied to viewLifecycleOwner, so they stop with the view and are added again
        // when it is recreated; a null error clears the field's error.
        viewModel.lastNameError.observe(viewLifecycleOwner) { binding.lastNameInput.error = it }
        viewModel.birthDateError.observe(viewLifecycleOwner) { binding.birthDateInput.error = it }
        viewModel.emailError.observe(viewLifecycleOwner) { binding.emailInput.error = it }
        // The progress indicator is visible only while isLoading is true.
        viewModel.isLoading.observe(viewLifecycleOwner) { binding.registerProgress.isGone = !it }

        viewModel.registerEnabled.observe(viewLifecycleOwner) {
            binding.registerButton.isEnabled = it
        }

        viewModel.passwordError.observe(viewLifecycleOwner) {
            binding.passwordInput.error = it
        }

        viewModel.nationality.observe(viewLifecycleOwner) {
            // A null nationality empties the label.
            binding.nationalityText.text = it?.name
        }

        viewModel.birthDate.observe(viewLifecycleOwner) {
            binding.birthDateInput.setText(it)
        }

        viewModel.gender.observe(viewLifecycleOwner) {
            // A null gender clears the text; otherwise its string resource is shown.
            binding.genderText.text = it?.let { gender -> getString(gender.translatedName) }
        }
    }

    companion object {
        /**
         * Null extras become an empty bundle, so the lazy flag reads fall back to their defaults.
         */
        fun newInstance(extras: Bundle?): MaterialRegisterFragment =
            MaterialRegisterFragment().apply { arguments = extras ?: Bundle.EMPTY }
    }
}
