/*
 * Builds the About screen in code, without a layout: a vertical column of text views holding the
 * app name and the package's version name. The shared column helper pads the column and adds the
 * system bars' top inset to its top padding whenever insets arrive.
 */
package nu.veldezo.event_core.feature.settings.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import events.tracx.courseduduc.R

/** The settings' "About": the app's name and its version. */
class AboutFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // versionName can be null, which orEmpty turns into a blank line.
        val version = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        return column(context, listOf(getString(R.string.app_name), version.orEmpty()))
    }

    companion object {
        /** A padded column of [texts] under the status bar (the plain screens of the graph). */
        fun column(context: android.content.Context, texts: List<String>): LinearLayout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // 16 dp in pixels, for example 48 at density 3.0.
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding, padding, padding)
            ViewCompat.setOnApplyWindowInsetsListener(this) { root, insets ->
                root.updatePadding(top = padding + insets.getInsets(WindowInsetsCompat.Type.systemBars()).top)
                // Returned unconsumed, so child views still receive the insets.
                insets
            }
            texts.forEach { addView(TextView(context).apply { text = it }) }
        }
    }
}
