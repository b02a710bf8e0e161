/*
 * Shows the user's profile QR code in a bottom sheet that opens fully expanded. On view creation
 * it logs the view through the analytics object, tints the controls with the theme colour, and
 * wires two observers in order. Profile updates from the activity-scoped MainViewModel's
 * repository write a QrData into ProfileQrViewModel.qrData, and each qrData change is rendered as
 * a 512-pixel bitmap and handed on. Both observers use viewLifecycleOwner, so they stop when the
 * sheet's view is destroyed.
 */
package nu.veldezo.event_core.feature.profile.qr

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.camera.extensions.internal.sessionprocessor.d_2.g0
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import nu.veldezo.event_core.databinding.FragmentProfileQrBottomSheetBinding
import nu.veldezo.event_core.feature.main.MainViewModel
import app.flags.AppFlags
import ui.fragmentLazy

@AndroidEntryPoint
class ProfileQrBottomSheetFragment : Hilt_ProfileQrBottomSheetFragment() {

    val binding by g0(this, FragmentProfileQrBottomSheetBinding::bind)
    private val qrViewModel: ProfileQrViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    private val lazyValue = fragmentLazy(this)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            (this as BottomSheetDialog).run {
                // With skipCollapsed set, dragging the expanded sheet down hides it instead of
                // stopping at the collapsed height, so with the next line the sheet opens and
                // stays at full height.
                behavior.skipCollapsed = true
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        qrViewModel.analytics.showQrView()

        with(binding) {
            rootLayout.layoutTransition.apply {
                // Keeps layout-change animations inside rootLayout, so its parent containers do
                // not also animate their bounds.
                setAnimateParentHierarchy(false)
            }

            closeButton.imageTintList = AppFlags.themeColorList()
            favoriteButton.imageTintList = AppFlags.themeColorList()
            coTeamButton.imageTintList = AppFlags.themeColorList()
            editButton.imageTintList = AppFlags.themeColorList()

            coTeamToggleButton.run {
                iconTint = AppFlags.themeColorList()
                setTextColor(AppFlags.themeColor())

                setOnClickListener {
                }
            }

            favoriteFab.setOnClickListener {
            }

            qrProgressBar.indeterminateTintList = AppFlags.themeColorList()

            mainViewModel.events.observe(viewLifecycleOwner) {
            }

            // The code is the profile's participant id, as the pin code screen reads a scanned one.
            mainViewModel.profileRepository.observeProfile().observe(viewLifecycleOwner) { profile ->
                qrViewModel.qrData.value = profile?.participant?.let { QrData(it.id.toString()) }
            }

            // A null payload, as when the profile or its participant is missing, passes null
            // instead of a bitmap; otherwise the code is encoded at 512 by 512 pixels, inside the
            // observer and so on the main thread.
            qrViewModel.qrData.observe(viewLifecycleOwner) {
                app.dispatch2.CallbackDispatcher(22, this@ProfileQrBottomSheetFragment)(it?.let { data -> qrViewModel.qrBitmap(data, 512) })
            }
        }
    }
}
