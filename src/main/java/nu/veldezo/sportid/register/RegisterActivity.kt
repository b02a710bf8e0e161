/*
 * Hosts registration: it applies optional transition animations, logs a registration_view event,
 * then chooses the Material or Veldezo form fragment from the theme's sportIdFlavor attribute and
 * passes the intent extras on to it. It owns the RegisterViewModel that MaterialRegisterFragment
 * also fetches from it, and observes that model to end the flow. A successful registration or a
 * close event sets RESULT_OK and finishes, while error messages appear as short toasts.
 */
package nu.veldezo.sportid.register

import app.analytics.AnalyticsEvent
import analytics.AnalyticsTracker
import android.os.Bundle
import android.util.TypedValue
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import contract.LaunchContract
import events.tracx.courseduduc.R
import globals.GlobalInjector
import kotlin.LazyThreadSafetyMode
import nu.AccountManager
import nu.BaseActivity
import nu.RegisterViewModel
import nu.SportIdStyle
import nu.veldezo.sportid.SportIdDesign
import nu.veldezo.sportid.databinding.ActivityRegisterBinding

class RegisterActivity : BaseActivity() {
    /**
     * Inflated on first access in onCreate; NONE skips locking because only the main thread
     * touches it.
     */
    private val binding: ActivityRegisterBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityRegisterBinding.inflate(layoutInflater)
    }
    private val viewModel: RegisterViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[RegisterViewModel::class.java]
    }
    private val transitionAnimations by lazy {
        intent.getIntArrayExtra("transition_animations")
    }
    private val allowExit by lazy {
        intent.getBooleanExtra("allow_exit", true)
    }
    private val tracker: AnalyticsTracker by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        GlobalInjector.get().get(AnalyticsTracker::class.java)
    }
    private val accountManager: AccountManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        GlobalInjector.get().get(AccountManager::class.java)
    }
    private val style: SportIdStyle by lazy {
        SportIdStyle.fromBundle(intent.extras)
    }

    init {
        // Registered in init because result launchers must be registered before the activity
        // starts; any result from the launched contract finishes this activity with RESULT_OK.
        registerForActivityResult(LaunchContract()) {
            setResult(RESULT_OK)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Define transition animations
        val animations = style.transitionAnimations
        // Only a pair is used: the first id is the enter animation and the second the exit; any
        // other length is ignored.
        if (animations != null && animations.size == 2) {
            overridePendingTransition(animations[0], animations[1])
        }

        tracker.track(AnalyticsEvent("registration_view"))

        // Create the correct start fragment based on the current design flavor
        val typedValue = TypedValue().takeIf { theme.resolveAttribute(R.attr.sportIdFlavor, it, true) }
        // A missing attribute yields 0. Both 0 and any value other than 1 select VELDEZO.
        val flavor = typedValue?.data ?: 0
        val design = when (flavor) {
            0 -> SportIdDesign.VELDEZO
            1 -> SportIdDesign.MATERIAL
            else -> SportIdDesign.VELDEZO
        }
        // Every design other than MATERIAL falls through to the Veldezo form; the intent extras
        // become the fragment's arguments, so style and flags reach it.
        val startFragment: Fragment = when (design) {
            SportIdDesign.MATERIAL -> MaterialRegisterFragment.newInstance(intent.extras)
            else -> VeldezoRegisterFragment.newInstance(intent.extras)
        }

        // Add the correct start fragment
        supportFragmentManager.beginTransaction()
            .replace(R.id.content, startFragment, null)
            .commit()

        // Success and close end the activity the same way, so the caller gets RESULT_OK in both
        // cases.
        viewModel.registerSuccess.observe(this) {
            setResult(RESULT_OK)
            finish()
        }

        viewModel.errorMessage.observe(this) {
            Toast.makeText(this, it, Toast.LENGTH_SHORT).show()
        }

        viewModel.closeEvent.observe(this) {
            setResult(RESULT_OK)
            finish()
        }
    }
}
