/*
 * Collects static helpers for fragments and Java callers: opening URLs in a custom-tab browser
 * with an in-app web viewer as fallback, two Compose button styles, distance and path walking over
 * map points, a check for whether a byte buffer holds text, and fragment lifecycle, permission and
 * keyboard utilities. Every helper sits in the companion object with @JvmStatic, so Java sees them
 * as static methods. The only shared state is packageName and the custom-tab package cached in
 * ViewBindings. Path helpers build on computeDistance, so their distances are meters. The class
 * itself declares drag callbacks for subclasses, with no-op or zero defaults for three of them.
 */
package app.util

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.IBinder
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.camera.core.impl.x0_2
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope
import okio.Buffer as DataBuffer
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import com.garnoro.close.ui.chat.viewer.WebPageViewerActivity
import customtabs.ViewBindings
import events.tracx.courseduduc.R
import flow.FragmentFlow
import geo.SphericalMath
import java.io.EOFException
import java.util.TreeMap
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance
import logging.LogTags
import map.PathPosition
import nu.veldezo.event_core.util.LocationUtils
import theme.AppColors
import web.ImageLoader

/**
 * Abstract base whose instance members are drag callbacks; subclasses must implement the abstract
 * ones, and only onCaptured, getDragRange and getOffset have defaults.
 */
abstract class AppUtils : x0_2 {
    companion object {
        @JvmField
        var packageName: String = ""

        @JvmStatic
        fun createHelper(fragment: Fragment): FragmentFlow {
            // The lambda reads the arguments each time it runs, not when the helper is created,
            // and requireArguments throws if the fragment has no arguments at that moment.
            return FragmentFlow { fragment.requireArguments() }
        }

        @JvmStatic
        fun openUrl(fragment: Fragment, body: String?) {
            // A detached fragment has no context, so the call is silently skipped.
            val context = fragment.context
            if (context != null) {
                ImageLoader.launchUrl(context, body)
            }
        }

        @Composable
        @JvmStatic
        fun RoundedButton(
            onClick: () -> Unit,
            modifier: Modifier = Modifier,
            enabled: Boolean = true,
            contentPadding: PaddingValues = PaddingValues(16.dp),
            backgroundColor: Color = AppColors.accent,
            content: @Composable RowScope.() -> Unit
        ) {
            // RoundedCornerShape with an Int takes a percentage, so the corner radius is 12
            // percent of the button's shorter side.
            Button(
                onClick = onClick,
                modifier = modifier,
                enabled = enabled,
                shape = RoundedCornerShape(12),
                colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor),
                contentPadding = contentPadding,
                content = content
            )
        }

        @Composable
        @JvmStatic
        fun FlatButton(
            onClick: () -> Unit,
            modifier: Modifier = Modifier,
            enabled: Boolean = true,
            contentPadding: PaddingValues = PaddingValues(16.dp),
            content: @Composable RowScope.() -> Unit
        ) {
            // All five elevation values are zero, so the button stays flat when pressed, disabled,
            // hovered or focused, and its transparent background shows whatever lies behind it.
            Button(
                onClick = onClick,
                modifier = modifier,
                enabled = enabled,
                elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp, 0.dp, 0.dp),
                shape = RoundedCornerShape(12),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color.Transparent),
                contentPadding = contentPadding,
                content = content
            )
        }

        @JvmStatic
        fun openInCustomTab(context: Context, url: String) {
            // The chosen package is cached in ViewBindings, so the package manager is searched
            // only while the cache is null; when no package is found it stays null and the search
            // runs again on the next call.
            var tabsPackage = ViewBindings.customTabsPackage
            if (tabsPackage == null) {
                val packageManager = context.packageManager
                // A generic web URL is enough to list every activity that handles plain browsing,
                // independent of the URL actually being opened.
                val activityIntent = Intent("android.intent.action.VIEW", Uri.parse("http://www.example.com"))
                val defaultViewHandlerInfo = packageManager.resolveActivity(activityIntent, 0)
                val defaultViewHandlerPackageName =
                    if (defaultViewHandlerInfo != null) defaultViewHandlerInfo.activityInfo.packageName else null
                // Each browser counts as tab-capable only if it also exposes the custom tabs
                // service, which is checked per package below.
                val resolvedActivityList = packageManager.queryIntentActivities(activityIntent, PackageManager.MATCH_ALL)
                val packagesSupportingCustomTabs = ArrayList<String?>()
                for (info in resolvedActivityList) {
                    val serviceIntent = Intent()
                    serviceIntent.setAction("android.support.customtabs.action.CustomTabsService")
                    serviceIntent.setPackage(info.activityInfo.packageName)
                    if (packageManager.resolveService(serviceIntent, 0) != null) {
                        packagesSupportingCustomTabs.add(info.activityInfo.packageName)
                    }
                }
                if (packagesSupportingCustomTabs.isEmpty()) {
                    ViewBindings.customTabsPackage = null
                } else if (packagesSupportingCustomTabs.size == 1) {
                    ViewBindings.customTabsPackage = packagesSupportingCustomTabs[0]
                } else {
                    // The default browser is only preferred when it has no specialized handlers for the URL
                    var hasSpecializedHandler = false
                    if (!TextUtils.isEmpty(defaultViewHandlerPackageName)) {
                        try {
                            val handlers = context.packageManager
                                .queryIntentActivities(activityIntent, PackageManager.GET_RESOLVED_FILTER)
                            if (handlers != null && handlers.size != 0) {
                                for (handler in handlers) {
                                    val filter = handler.filter
                                    // A handler counts as specialized only if its filter names at
                                    // least one data authority and at least one data path; bare
                                    // scheme handlers are skipped.
                                    if (filter == null || filter.countDataAuthorities() == 0
                                        || filter.countDataPaths() == 0 || handler.activityInfo == null
                                    ) {
                                        continue
                                    }
                                    hasSpecializedHandler = true
                                    break
                                }
                            }
                        } catch (e: RuntimeException) {
                            // A failure is only logged, and hasSpecializedHandler stays false, so
                            // the default handler can still be chosen.
                            Log.e("CustomTabsHelper", "Runtime exception while getting specialized handlers")
                        }
                    }
                    // Precedence: the default handler wins if it supports custom tabs and no
                    // specialized handler exists, otherwise the first match from a fixed list of
                    // package names in the order shown; if none match, the cache stays null.
                    if (!TextUtils.isEmpty(defaultViewHandlerPackageName) && !hasSpecializedHandler
                        && packagesSupportingCustomTabs.contains(defaultViewHandlerPackageName)
                    ) {
                        ViewBindings.customTabsPackage = defaultViewHandlerPackageName
                    } else if (packagesSupportingCustomTabs.contains("com.android.chrome")) {
                        ViewBindings.customTabsPackage = "com.android.chrome"
                    } else if (packagesSupportingCustomTabs.contains("com.chrome.beta")) {
                        ViewBindings.customTabsPackage = "com.chrome.beta"
                    } else if (packagesSupportingCustomTabs.contains("com.chrome.dev")) {
                        ViewBindings.customTabsPackage = "com.chrome.dev"
                    } else if (packagesSupportingCustomTabs.contains("com.google.android.apps.chrome")) {
                        ViewBindings.customTabsPackage = "com.google.android.apps.chrome"
                    }
                }
                tabsPackage = ViewBindings.customTabsPackage
            }
            if (tabsPackage != null) {
                LogTags.debug("Open url:$url in custom tab met package:$tabsPackage")
                val builder = CustomTabsIntent.Builder()
                // Tabs slide up on entry and slide down on exit, while the app's own screen stays
                // still both times.
                builder.setStartAnimations(context, R.anim.close_slide_up, R.anim.close_no_change)
                builder.setExitAnimations(context, R.anim.close_no_change, R.anim.close_slide_down)
                val customTabsIntent: CustomTabsIntent = builder.build()
                customTabsIntent.intent.setPackage(tabsPackage)
                try {
                    // If the chosen package cannot launch the tab and a RuntimeException results,
                    // the URL is opened in WebPageViewerActivity instead, using the same extra as
                    // the no-package branch.
                    customTabsIntent.launchUrl(context, Uri.parse(url))
                } catch (e: RuntimeException) {
                    LogTags.debug("Open url:$url with not functioning, fallback on old browser")
                    val fallbackIntent = Intent(context, WebPageViewerActivity::class.java)
                    fallbackIntent.putExtra("com.garnoro.close.WEB_PAGE_URL", url)
                    context.startActivity(fallbackIntent)
                }
            } else {
                LogTags.debug("Open url:$url in web page viewer")
                val viewerIntent = Intent(context, WebPageViewerActivity::class.java)
                viewerIntent.putExtra("com.garnoro.close.WEB_PAGE_URL", url)
                context.startActivity(viewerIntent)
            }
        }

        @JvmStatic
        fun hasCameraPermission(fragment: Fragment): Boolean {
            // requireActivity throws when the fragment is not attached, so call this only between
            // attach and detach.
            return ContextCompat.checkSelfPermission(fragment.requireActivity(), "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED
        }

        @JvmStatic
        fun toTypeVariance(variance: Variance): TypeVariance {
            // The when is exhaustive over the three Variance values, so each maps to exactly one
            // TypeVariance and no else branch is needed.
            return when (variance) {
                Variance.INVARIANT -> TypeVariance.INV
                Variance.IN_VARIANCE -> TypeVariance.IN
                Variance.OUT_VARIANCE -> TypeVariance.OUT
            }
        }

        @JvmStatic
        fun computeDistance(start: LatLng, end: LatLng): Double {
            // mean Earth radius in meters
            return SphericalMath.angleBetween(start, end) * 6371009.0
        }

        @JvmStatic
        fun positionAlongPath(distance: Double, startIndex: Int, path: List<LatLng>): PathPosition {
            var covered = 0.0
            // A zero or negative distance stays at the start point, with no segment measured.
            if (distance <= 0.0) {
                return PathPosition(0.0f, startIndex)
            }
            var index = startIndex
            val lastIndex = path.lastIndex
            while (index < lastIndex) {
                val point = path[index]
                val next = index + 1
                val segment = computeDistance(point, path[next])
                val reached = covered + segment
                // A zero-length segment cannot end the walk, because reached then equals covered,
                // which is already below distance, so the division never has a zero divisor.
                if (reached >= distance) {
                    return PathPosition((distance - covered).toFloat() / segment.toFloat(), index)
                }
                index = next
                covered = reached
            }
            return PathPosition(0.0f, path.lastIndex)
        }

        @JvmStatic
        fun collectPathPoints(startIndex: Int, path: ArrayList<LatLng>, direction: LocationUtils.Direction): List<LatLng> {
            // Keyed by index, so a point added twice, such as when first and second are both
            // clamped to the last index, appears once.
            val points = LinkedHashMap<Int, LatLng>()
            var distance = 0.0
            var index = startIndex
            // collects points until about 200 meters are covered or the end of the path is reached
            when (direction) {
                LocationUtils.Direction.FORWARD -> {
                    points[index] = path[index]
                    val lastIndex = path.lastIndex
                    if (index <= lastIndex) {
                        while (true) {
                            val next = index + 1
                            val first = Math.min(next, path.lastIndex)
                            val second = Math.min(index + 2, path.lastIndex)
                            val firstPoint = path[first]
                            val secondPoint = path[second]
                            // Distance adds only the segment from first to second. Example: start
                            // 3 on ten points spaced 80 m: segments 4–5, 5–6 and 6–7 give 80, 160,
                            // 240, stopping with points 3 to 7.
                            distance += computeDistance(path[first], path[second])
                            points[first] = firstPoint
                            points[second] = secondPoint
                            if (distance >= 200 || second == path.lastIndex || index == lastIndex) {
                                break
                            }
                            index = next
                        }
                    }
                }
                LocationUtils.Direction.BACKWARD -> {
                    // Sums segments from index down to index - 1; starting at 0 clamps previous to
                    // 0, adds nothing and stops at once with just that point.
                    while (-1 < index) {
                        val previous = Math.max(index - 1, 0)
                        val point = path[index]
                        val previousPoint = path[previous]
                        distance += computeDistance(path[index], path[previous])
                        points[index] = point
                        points[previous] = previousPoint
                        if (distance >= 200 || previous == 0) {
                            break
                        }
                        index--
                    }
                }
            }
            // The TreeMap sorts by index, which turns a backward walk into ascending order.
            return TreeMap(points).values.toList()
        }

        @JvmStatic
        fun viewLifecycleScope(fragment: Fragment): LifecycleCoroutineScope {
            val viewLifecycleOwner = fragment.viewLifecycleOwner
            // viewLifecycleOwner throws when the fragment has no view, and coroutines in this
            // scope are cancelled when the view is destroyed, not the fragment.
            return viewLifecycleOwner.lifecycleScope
        }

        @JvmStatic
        fun hideKeyboard(fragment: Fragment, windowToken: IBinder?) {
            val inputMethodManager = fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
        }

        @JvmStatic
        fun isProbablyText(buffer: DataBuffer): Boolean {
            try {
                val prefix = DataBuffer()
                val byteCount = if (buffer.size > 64L) 64L else buffer.size
                buffer.copyTo(prefix, 0L, byteCount)
                // inspects at most the first 16 code points
                for (i in 0 until 16) {
                    if (prefix.exhausted()) {
                        break
                    }
                    val codePoint = prefix.readUtf8CodePoint()
                    // Tabs, newlines and carriage returns are control characters but also
                    // whitespace, so they do not reject the buffer.
                    if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                        return false
                    }
                }
                return true
            } catch (e: EOFException) {
                return false
            }
        }

        @JvmStatic
        fun hasView(fragment: Fragment): Boolean = fragment.view != null

        @JvmStatic
        fun isStarted(fragment: Fragment): Boolean {
            // True in the STARTED and RESUMED states.
            return fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
        }

    }

    open fun onCaptured(pointerId: Int, child: View) {}

    /**
     * Defaults to 0 unless a subclass overrides it.
     */
    open fun getDragRange(child: View): Int {
        return 0
    }

    /**
     * Defaults to 0 unless a subclass overrides it.
     */
    open fun getOffset(): Int {
        return 0
    }

    abstract fun onStateChanged(state: Int)

    abstract fun onPositionChanged(child: View, left: Int, top: Int)

    abstract fun onReleased(child: View, xVelocity: Float, yVelocity: Float)

    abstract fun onReset()

    abstract fun canCapture(pointerId: Int, child: View): Boolean

    abstract fun onSettled()

    abstract fun clampHorizontal(child: View, left: Int): Int

    abstract fun clampVertical(child: View, top: Int): Int
}
