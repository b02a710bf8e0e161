package ur

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import nu.veldezo.event_core.feature.profile.AnonymousProfileFragment
import nu.veldezo.sportid.register.RegisterActivity

/** The anonymous profile's buttons, by [kind]: 0 sign up and 1 log in (the register activity), 2 support (the email app). */
class BaseViewHolder(private val fragment: AnonymousProfileFragment, private val kind: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0, 1 -> fragment.startActivity(Intent(fragment.requireContext(), RegisterActivity::class.java))
            else -> openSupport(fragment)
        }
    }
}

/** Opens the email app, where the user writes to support. */
fun openSupport(fragment: androidx.fragment.app.Fragment) {
    try {
        fragment.startActivity(Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_EMAIL).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        // No email app is installed; nothing to open.
    }
}
