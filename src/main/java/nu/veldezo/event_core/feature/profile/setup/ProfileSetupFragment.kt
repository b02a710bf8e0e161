/*
 * Hosts the profile setup wizard as a pager whose page follows the step in ProfileSetupViewModel,
 * which is scoped to the profileSetup navigation graph and so shared with its pages. Swiping is
 * disabled, so pages change only when the step changes, and a page-change callback moves the dot
 * indicator to match. Back presses are absorbed by a callback registered in onCreate. The adapter
 * is rebuilt in each onViewCreated and cleared by the block given to the binding delegate.
 */
package nu.veldezo.event_core.feature.profile.setup

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.camera.extensions.internal.sessionprocessor.U
import androidx.camera.extensions.internal.sessionprocessor.f0
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.viewpager2.widget.ViewPager2
import com.rd.PageIndicatorView
import dagger.hilt.android.AndroidEntryPoint
import events.tracx.courseduduc.R
import nu.veldezo.event_core.databinding.FragmentProfileSetupBinding
import nu.veldezo.event_core.feature.main.MainViewModel
import profilesetup.ProfileSetupPagerAdapter
import app.flags.AppFlags
import ui.fragmentLazy

/**
 * Fragment that hosts the profile setup pages, with a [PageIndicatorView] showing the current page.
 */
@AndroidEntryPoint
class ProfileSetupFragment : Hilt_ProfileSetupFragment() {

    val binding by f0(this, FragmentProfileSetupBinding::bind) { pagerAdapter = null }
    /**
     * Scoped to the profileSetup graph, so ProfileSetupGpsFragment gets this same instance.
     */
    val viewModel: ProfileSetupViewModel by hiltNavGraphViewModels(R.id.profileSetup)
    private val mainViewModel: MainViewModel by activityViewModels()
    private val lazyValue = fragmentLazy(this)

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            binding.pageIndicator.selection = position
        }
    }

    private var pagerAdapter: ProfileSetupPagerAdapter? = null

    // Override back press in this fragment to disable back navigation
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so it intercepts back only while the
        // fragment is started and is removed when it is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                }
            }
        )
        setFragmentResultListener("request_pincode_set") { _, _ ->
        }
    }

    /**
     * Pads left, top and right only; pages such as ProfileSetupGpsFragment pad the bottom
     * themselves.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding) {
        // Apply the window insets to the created view
        ViewCompat.setOnApplyWindowInsetsListener(root) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.updatePadding(
                left = systemBars.left,
                top = systemBars.top,
                right = systemBars.right,
            )
            // Returning the insets unconsumed lets them reach the pages inside the pager.
            insets
        }

        pager.isUserInputEnabled = false
        // Keeps up to three pages on each side of the current one alive, so moving between steps
        // does not recreate them.
        pager.offscreenPageLimit = 3
        pager.registerOnPageChangeCallback(pageChangeCallback)
        // The pages are handed to the pager, which follows the wizard's step.
        pagerAdapter = ProfileSetupPagerAdapter(this@ProfileSetupFragment) { mainViewModel.user.value?.isPrivate == true }
        pager.adapter = pagerAdapter
        // Example: step 2 sets currentItem to 2, the third page, and the page-change callback then
        // selects dot 2.
        viewModel.step.observe(viewLifecycleOwner) { pager.currentItem = it }
        pageIndicator.setSelectedColor(AppFlags.themeColor())
        pageIndicator.setUnselectedColor(ContextCompat.getColor(requireContext(), R.color.color_on_background_40))

        setupButton.setOnClickListener {
        }
        skipButton.setOnClickListener {
        }

        U(mainViewModel.events, viewLifecycleOwner) {
        }

        viewModel.btn.observe(viewLifecycleOwner) {
        }
        viewModel.skippable.observe(viewLifecycleOwner) {}
        viewModel.endText.observe(viewLifecycleOwner) {}
    }
}
