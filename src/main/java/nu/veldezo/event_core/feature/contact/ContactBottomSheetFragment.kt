/*
 * Shows the organiser's contacts as one inflated item_contact row each in a container, rebuilt
 * whenever ContactViewModel's contacts emit. Each row fills name and a composed address, and the
 * link extension turns the mail, phone and website values into buttons that start a mailto, tel or
 * view intent, or hides a button whose value is blank.
 */
package nu.veldezo.event_core.feature.contact

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.camera.extensions.internal.sessionprocessor.d_2
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.google.android.material.button.MaterialButton
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentContactBottomSheetBinding
import events.tracx.courseduduc.R
import nu.veldezo.event_core.data.model.ContactInfo

/** The organiser's contacts: name and address, and a button each to mail, call or visit the website. */
@AndroidEntryPoint
class ContactBottomSheetFragment : Hilt_ContactBottomSheetFragment() {

    private val binding by d_2.g0(this, FragmentContactBottomSheetBinding::bind)
    private val viewModel: ContactViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.contacts.observe(viewLifecycleOwner) { contacts ->
            binding.contactsContainer.removeAllViews()
            contacts.forEach { binding.contactsContainer.addView(contactView(it)) }
        }
    }

    private fun contactView(contact: ContactInfo): View {
        // Inflated against the container but not attached, so it gets the container's layout
        // params and is added once by the caller.
        val view = LayoutInflater.from(requireContext()).inflate(R.layout.item_contact, binding.contactsContainer, false)
        view.findViewById<TextView>(R.id.contact_name).text = contact.description
        // Joins postal code and city with a space, then street and that with a comma: street "Main
        // 1", code "1234", city "Town" give "Main 1, 1234 Town"; with all three null the result is
        // an empty string and the row hides.
        val address = contact.address?.let { listOfNotNull(it.street, listOfNotNull(it.postalCode, it.city).joinToString(" ")).joinToString(", ") }
        view.findViewById<TextView>(R.id.contact_address).apply { text = address; isVisible = !address.isNullOrBlank() }
        view.findViewById<MaterialButton>(R.id.email_button).link(contact.emailAddress) { Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$it")) }
        view.findViewById<MaterialButton>(R.id.phone_button).link(contact.phoneNumber) { Intent(Intent.ACTION_DIAL, Uri.parse("tel:$it")) }
        view.findViewById<MaterialButton>(R.id.website_button).link(contact.website) { Intent(Intent.ACTION_VIEW, Uri.parse(it)) }
        return view
    }

    /** Shows [value] on the button, which starts the intent made from it; hidden without a value. */
    private fun MaterialButton.link(value: String?, intent: (String) -> Intent) {
        isVisible = !value.isNullOrBlank()
        text = value
        // With no app to handle the intent, the ActivityNotFoundException is caught and the tap
        // does nothing.
        setOnClickListener { value?.let { try { startActivity(intent(it)) } catch (e: ActivityNotFoundException) { } } }
    }
}
