package app.util

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.os.ParcelFileDescriptor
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
import androidx.lifecycle.e2_2
import androidx.lifecycle.lifecycleScope
import buffer.DataBuffer
import com.facebook.FacebookException
import com.facebook.HttpMethod
import com.google.android.gms.internal.measurement.u4_2
import com.google.android.gms.maps.model.LatLng
import com.garnoro.close.ui.chat.viewer.WebPageViewerActivity
import compat.ActivityOptionsWrapper
import coroutine.Failure
import coroutine.ParticipantCallbacks
import customtabs.ViewBindings
import events.tracx.courseduduc.R
import flow.FragmentFlow
import geo.SphericalMath
import graph.AccessToken
import graph.StagedFile
import graph.StagingRequest
import java.io.EOFException
import java.io.File
import java.io.FileNotFoundException
import java.util.TreeMap
import job.ScopedJob
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.reflect.KClass
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance
import logging.LogTags
import map.PathPosition
import network.GraphCallback
import nu.veldezo.event_core.util.LocationUtils
import permission.Permissions
import qualifier.ScopeQualifier
import scope.ColorParser
import shield.CrashGuard
import tabs.TabIntentBuilder
import tensor.ShapeMath
import theme.AppColors
import viewmodel.FlowUtils
import web.ImageLoader

/**
 * Abstract base whose companion holds static helpers; subclasses implement the drag callbacks
 * declared below, and the open members default to no-op or zero.
 */
abstract class AppUtils : x0_2 {
    companion object {
        @JvmField
        var packageName: String = ""

        @JvmStatic
        fun asFlow(fragment: Fragment): FragmentFlow {
            return FragmentFlow { fragment.requireArguments() }
        }

        @JvmStatic
        @Throws(FileNotFoundException::class)
        fun stageImageUri(accessToken: AccessToken?, imageUri: Uri, callback: GraphCallback?): StagingRequest {
            val imagePath = imageUri.path
            // A file Uri is opened read-only here, and a missing file throws FileNotFoundException
            // to the caller. A content Uri is handed over as-is.
            if ("file" == imageUri.scheme && imagePath != null) {
                val descriptor = ParcelFileDescriptor.open(File(imagePath), ParcelFileDescriptor.MODE_READ_ONLY)
                val stagedFile = StagedFile(descriptor)
                val parameters = Bundle(1)
                parameters.putParcelable("file", stagedFile)
                return StagingRequest(accessToken, "me/staging_resources", parameters, HttpMethod.POST, callback)
            }
            // Any other scheme, including none, is rejected.
            if ("content" != imageUri.scheme) {
                throw FacebookException("The image Uri must be either a file:// or content:// Uri")
            }
            val stagedFile = StagedFile(imageUri)
            val parameters = Bundle(1)
            parameters.putParcelable("file", stagedFile)
            return StagingRequest(accessToken, "me/staging_resources", parameters, HttpMethod.POST, callback)
        }

        @JvmStatic
        fun openUrl(fragment: Fragment, body: String?) {
            val context = fragment.context
            // A detached fragment has no context, and the URL is then dropped without notice.
            if (context != null) {
                ImageLoader.launchUrl(context, body)
            }
        }

        @JvmStatic
        fun unwrapResult(file: Any?): Result<Any?> {
            // Only a Failure becomes a failed Result. Any other value, null included, is a
            // success.
            return if (file is Failure) Result.failure(file.cause) else Result.success(file)
        }

        @JvmStatic
        fun clampNonNegative(x: Matrix) {
            // Once CrashGuard has flagged this class, every matrix helper skips its work and
            // returns null or nothing. Thrown errors are reported to CrashGuard instead of
            // propagating, so callers must be ready for a null result.
            if (CrashGuard.isObjectCrashing(AppUtils::class.java)) {
                return
            }
            try {
                val data = x.data
                for (i in data.indices) {
                    // In-place ReLU. NaN values are kept, because NaN < 0 is false.
                    if (data[i] < 0.0f) {
                        data[i] = 0.0f
                    }
                }
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(AppUtils::class.java, e)
            }
        }

        @JvmStatic
        fun softmaxRows(x: Matrix) {
            if (CrashGuard.isObjectCrashing(AppUtils::class.java)) {
                return
            }
            try {
                val shape = x.shape
                val rows = shape[0]
                val columns = shape[1]
                val data = x.data
                // Softmax in place, one contiguous row at a time. Subtracting the row maximum
                // keeps exp from overflowing and leaves the result unchanged. Example: row [1, 2,
                // 3] gives exp values 0.135, 0.368, 1 with sum 1.503, so the row becomes 0.090,
                // 0.245, 0.665.
                for (row in 0 until rows) {
                    val start = row * columns
                    val end = start + columns
                    var max = Float.MIN_VALUE
                    for (i in start until end) {
                        val value = data[i]
                        if (value > max) {
                            max = value
                        }
                    }
                    var sum = 0.0f
                    for (i in start until end) {
                        data[i] = Math.exp((data[i] - max).toDouble()).toFloat()
                        sum += data[i]
                    }
                    for (i in start until end) {
                        data[i] /= sum
                    }
                }
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(AppUtils::class.java, e)
            }
        }

        @JvmStatic
        fun <T> runCoroutine(coroutine: ScopedJob<T>, receiver: ScopedJob<T>, block: suspend ScopedJob<T>.() -> T): Any? {
            // Runs the block directly on the caller's thread. A synchronous throw is wrapped as
            // Failure, so it takes the same completion path as a returned value.
            val result: Any? = try {
                block.startCoroutineUninterceptedOrReturn(receiver, coroutine)
            } catch (e: Throwable) {
                Failure(e, false)
            }
            if (result === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            // COMPLETING_WAITING means children are still running, so the caller sees a suspension
            // and gets the result later.
            val state = coroutine.completeOnce(result)
            if (state === ParticipantCallbacks.COMPLETING_WAITING) {
                return COROUTINE_SUSPENDED
            }
            // A failed final state is rethrown to the caller rather than returned.
            if (state is Failure) {
                throw state.cause
            }
            return ParticipantCallbacks.unboxState(state)
        }

        @JvmStatic
        fun transpose2D(x: Matrix): Matrix? {
            if (CrashGuard.isObjectCrashing(AppUtils::class.java)) {
                return null
            }
            try {
                val shape = x.shape
                val rows = shape[0]
                val columns = shape[1]
                val result = Matrix(intArrayOf(columns, rows))
                val source = x.data
                val target = result.data
                for (row in 0 until rows) {
                    for (column in 0 until columns) {
                        // Element (row, column) moves to (column, row). Example with 2×3: source
                        // index 1 (0,1) lands at target index 1*2+0 = 2.
                        target[column * rows + row] = source[row * columns + column]
                    }
                }
                return result
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(AppUtils::class.java, e)
                return null
            }
        }

        @JvmStatic
        fun transpose3D(x: Matrix): Matrix? {
            if (CrashGuard.isObjectCrashing(AppUtils::class.java)) {
                return null
            }
            try {
                val shape = x.shape
                val first = shape[0]
                val second = shape[1]
                val third = shape[2]
                val result = Matrix(intArrayOf(third, second, first))
                val source = x.data
                val target = result.data
                for (i in 0 until first) {
                    for (j in 0 until second) {
                        for (k in 0 until third) {
                            // Shape (a, b, c) becomes (c, b, a), with element (i, j, k) moving to
                            // (k, j, i). Example with shape (2,3,4): source (1,0,2) at 1*12+0*4+2
                            // = 14 lands at 2*6+0*2+1 = 13.
                            target[j * first + k * first * second + i] = source[j * third + i * second * third + k]
                        }
                    }
                }
                return result
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(AppUtils::class.java, e)
                return null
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
            // The Int overload of RoundedCornerShape takes a percentage: 12 percent of the shorter
            // side, not 12 dp.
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
            // The resolved package is cached in ViewBindings, but a null result is cached as null
            // too, so the lookup runs again on every call while no Custom Tabs browser exists.
            var tabsPackage = ViewBindings.customTabsPackage
            if (tabsPackage == null) {
                val packageManager = context.packageManager
                // The URL only serves to find apps that handle generic web links; it is never
                // opened.
                val activityIntent = Intent("android.intent.action.VIEW", Uri.parse("http://www.example.com"))
                val defaultViewHandlerInfo = packageManager.resolveActivity(activityIntent, 0)
                val defaultViewHandlerPackageName =
                    if (defaultViewHandlerInfo != null) defaultViewHandlerInfo.activityInfo.packageName else null
                // MATCH_ALL also returns handlers that are not marked as default.
                val resolvedActivityList = packageManager.queryIntentActivities(activityIntent, PackageManager.MATCH_ALL)
                val packagesSupportingCustomTabs = ArrayList<String?>()
                for (info in resolvedActivityList) {
                    val serviceIntent = Intent()
                    serviceIntent.setAction("android.support.customtabs.action.CustomTabsService")
                    serviceIntent.setPackage(info.activityInfo.packageName)
                    // Only browsers that also expose the Custom Tabs service are candidates.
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
                                    // A handler counts as specialized only if its filter names
                                    // both a data authority and a data path.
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
                            Log.e("CustomTabsHelper", "Runtime exception while getting specialized handlers")
                        }
                    }
                    // Preference order is the default browser, then the listed Chrome channels.
                    // With several candidates but none of these, the package stays null and the
                    // web page viewer is used.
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
                val builder = TabIntentBuilder()
                builder.startAnimation = ActivityOptions.makeCustomAnimation(context, R.anim.close_slide_up, R.anim.close_no_change)
                val exitAnimation = (ActivityOptionsWrapper(
                    ActivityOptions.makeCustomAnimation(context, R.anim.close_no_change, R.anim.close_slide_down)
                ).options as ActivityOptions).toBundle()
                builder.intent.putExtra("android.support.customtabs.extra.EXIT_ANIMATION_BUNDLE", exitAnimation)
                val customTabsIntent: u4_2 = builder.build()
                (customTabsIntent.b as Intent).setPackage(tabsPackage)
                try {
                    customTabsIntent.v(context, Uri.parse(url))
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
        fun addBias(x: Matrix, b: Matrix) {
            if (CrashGuard.isObjectCrashing(AppUtils::class.java)) {
                return
            }
            try {
                val shape = x.shape
                val batch = shape[0]
                val length = shape[1]
                val channels = shape[2]
                val data = x.data
                val bias = b.data
                for (i in 0 until batch) {
                    for (j in 0 until length) {
                        for (k in 0 until channels) {
                            // x is (batch, length, channels). The bias is indexed by channel and
                            // added at every position, in place.
                            data[j * channels + i * length * channels + k] += bias[k]
                        }
                    }
                }
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(AppUtils::class.java, e)
            }
        }

        @JvmStatic
        fun hasCameraPermission(fragment: Fragment): Boolean {
            // requireActivity throws if the fragment is not attached.
            return Permissions.check(fragment.requireActivity(), "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED
        }

        @JvmStatic
        fun concatColumns(vararg matrices: Matrix): Matrix? {
            if (CrashGuard.isObjectCrashing(AppUtils::class.java)) {
                return null
            }
            try {
                // The row count is taken from the first matrix, and all matrices must share it. An
                // empty argument list throws here and yields null. Example: 2×1 and 2×2 give 2×3,
                // with row 1 starting at offset 3.
                val rows = matrices[0].shape[0]
                var totalColumns = 0
                for (matrix in matrices) {
                    totalColumns += matrix.shape[1]
                }
                val result = Matrix(intArrayOf(rows, totalColumns))
                val resultData = result.data
                for (row in 0 until rows) {
                    var offset = row * totalColumns
                    for (matrix in matrices) {
                        val columns = matrix.shape[1]
                        System.arraycopy(matrix.data, row * columns, resultData, offset, columns)
                        offset += columns
                    }
                }
                return result
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(AppUtils::class.java, e)
                return null
            }
        }

        @JvmStatic
        fun convolve(x: Matrix, w: Matrix): Matrix? {
            if (CrashGuard.isObjectCrashing(AppUtils::class.java)) {
                return null
            }
            try {
                val xShape = x.shape
                val batch = xShape[0]
                val length = xShape[1]
                val inChannels = xShape[2]
                val wShape = w.shape
                val kernel = wShape[0]
                // Valid convolution with stride 1 and no padding. Example: length 10 with kernel 3
                // gives 8 outputs. Weights are laid out (kernel, inChannels, outChannels), and
                // wShape[1] is expected to equal inChannels.
                val outLength = length - kernel + 1
                val outChannels = wShape[2]
                val out = Matrix(intArrayOf(batch, outLength, outChannels))
                val xData = x.data
                val outData = out.data
                val wData = w.data
                for (n in 0 until batch) {
                    for (co in 0 until outChannels) {
                        for (o in 0 until outLength) {
                            var sum = 0.0f
                            for (k in 0 until kernel) {
                                for (ci in 0 until inChannels) {
                                    sum = xData[(k + o) * inChannels + length * inChannels * n + ci] *
                                        wData[(k * inChannels + ci) * outChannels + co] + sum
                                }
                            }
                            outData[o * outChannels + outLength * outChannels * n + co] = sum
                        }
                    }
                }
                return out
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(AppUtils::class.java, e)
                return null
            }
        }

        @JvmStatic
        fun toTypeVariance(variance: Variance): TypeVariance {
            // An exhaustive when, so a new Variance constant fails to compile here instead of
            // being mapped silently.
            return when (variance) {
                Variance.INVARIANT -> TypeVariance.INV
                Variance.IN_VARIANCE -> TypeVariance.IN
                Variance.OUT_VARIANCE -> TypeVariance.OUT
            }
        }

        @JvmStatic
        fun linearForward(x: Matrix, w: Matrix, b: Matrix): Matrix? {
            if (CrashGuard.isObjectCrashing(AppUtils::class.java)) {
                return null
            }
            try {
                val batch = x.shape[0]
                val outDim = b.shape[0]
                // matMul returns null only on a CrashGuard failure. The !! then throws, the catch
                // below handles it, and the result is null.
                val out = matMul(x, w)!!
                val bias = b.data
                val outData = out.data
                for (i in 0 until batch) {
                    for (o in 0 until outDim) {
                        // One bias per output column, so b.shape[0] must equal the column count of
                        // w.
                        outData[i * outDim + o] += bias[o]
                    }
                }
                return out
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(AppUtils::class.java, e)
                return null
            }
        }

        @JvmStatic
        fun computeDistance(start: LatLng, end: LatLng): Double {
            // mean Earth radius in meters
            return SphericalMath.angleBetween(start, end) * 6371009.0
        }

        @JvmStatic
        fun embedding(texts: Array<String>, w: Matrix): Matrix? {
            if (CrashGuard.isObjectCrashing(AppUtils::class.java)) {
                return null
            }
            try {
                val count = texts.size
                val dimension = w.shape[1]
                // every text is vectorized into 128 token ids
                val out = Matrix(intArrayOf(count, 128, dimension))
                val outData = out.data
                val wData = w.data
                for (i in 0 until count) {
                    val tokens = TextVectorizer.vectorize(texts[i])
                    for (j in 0 until 128) {
                        // Copies row tokens[j] of w into slot (i, j) of the output.
                        System.arraycopy(wData, tokens[j] * dimension, outData, j * dimension + dimension * 128 * i, dimension)
                    }
                }
                return out
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(AppUtils::class.java, e)
                return null
            }
        }

        @JvmStatic
        fun flatten(x: Matrix) {
            if (CrashGuard.isObjectCrashing(AppUtils::class.java)) {
                return
            }
            try {
                val shape = x.shape
                // Rank 0 or 1 is left unchanged.
                if (1 >= shape.size) {
                    return
                }
                var flattened = 1
                // Example: shape (2,3,4) becomes (2,12).
                for (i in 1 until shape.size) {
                    flattened *= x.shape[i]
                }
                val newShape = intArrayOf(x.shape[0], flattened)
                x.shape = newShape
                val capacity = ShapeMath.capacity(newShape)
                val newData = FloatArray(capacity)
                System.arraycopy(x.data, 0, newData, 0, Math.min(x.size, capacity))
                x.data = newData
                x.size = capacity
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(AppUtils::class.java, e)
            }
        }

        @JvmStatic
        fun positionAlongPath(distance: Double, startIndex: Int, path: List<LatLng>): PathPosition {
            var covered = 0.0
            // Zero or negative distance stays at startIndex with fraction 0.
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
                if (reached >= distance) {
                    // The fraction locates distance inside the segment from index to index+1.
                    // Example: covered 100, segment 50, distance 120 gives 0.4 at index. The
                    // segment here is never zero, because covered < distance holds on every pass.
                    return PathPosition((distance - covered).toFloat() / segment.toFloat(), index)
                }
                index = next
                covered = reached
            }
            // A distance past the end of the path maps to the last point with fraction 0.
            return PathPosition(0.0f, path.lastIndex)
        }

        @JvmStatic
        fun collectPathPoints(startIndex: Int, path: ArrayList<LatLng>, direction: LocationUtils.Direction): List<LatLng> {
            // Keys are path indices, so points added twice by clamping are stored once. The
            // TreeMap returns them in ascending index order for both directions.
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
                            // Near the end both indices clamp to the last point, so the last
                            // segment may add zero distance.
                            val first = Math.min(next, path.lastIndex)
                            val second = Math.min(index + 2, path.lastIndex)
                            val firstPoint = path[first]
                            val secondPoint = path[second]
                            distance += computeDistance(path[first], path[second])
                            points[first] = firstPoint
                            points[second] = secondPoint
                            // Stops once the summed distance reaches 200 meters.
                            if (distance >= 200 || second == path.lastIndex || index == lastIndex) {
                                break
                            }
                            index = next
                        }
                    }
                }
                LocationUtils.Direction.BACKWARD -> {
                    while (-1 < index) {
                        // Clamped to 0, so the first point is never passed.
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
            return TreeMap(points).values.toList()
        }

        @JvmStatic
        fun resolveViewModel(
            fragment: Fragment,
            qualifier: ScopeQualifier?,
            clazz: KClass<*>,
            owner: () -> Any?,
            parameters: (() -> Any?)?
        ): e2_2 {
            return FlowUtils.resolve(ColorParser.scopeOf(fragment), qualifier, owner, clazz, parameters)
        }

        @JvmStatic
        fun viewLifecycleScope(fragment: Fragment): LifecycleCoroutineScope {
            // viewLifecycleOwner throws while the fragment has no view. The returned scope is
            // cancelled when the view is destroyed.
            val viewLifecycleOwner = fragment.viewLifecycleOwner
            return viewLifecycleOwner.lifecycleScope
        }

        @JvmStatic
        fun hideKeyboard(fragment: Fragment, windowToken: IBinder?) {
            // requireActivity throws if the fragment is not attached.
            val inputMethodManager = fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
        }

        @JvmStatic
        fun isProbablyText(buffer: DataBuffer): Boolean {
            try {
                val prefix = DataBuffer()
                // At most the first 64 bytes are copied into prefix, and only that copy is read.
                val byteCount = if (buffer.size > 64L) 64L else buffer.size
                buffer.copyTo(0L, byteCount, prefix)
                // inspects at most the first 16 code points
                for (i in 0 until 16) {
                    if (prefix.isExhausted()) {
                        break
                    }
                    val codePoint = prefix.readCodePoint()
                    // Control characters other than whitespace such as tab or newline mark the
                    // data as not text.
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
        fun isStarted(fragment: Fragment): Boolean {
            // True in STARTED and in RESUMED.
            return fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
        }

        @JvmStatic
        fun maxPool1D(x: Matrix, poolSize: Int): Matrix? {
            if (CrashGuard.isObjectCrashing(AppUtils::class.java)) {
                return null
            }
            try {
                val shape = x.shape
                val batch = shape[0]
                val length = shape[1]
                val channels = shape[2]
                // Sliding window with stride 1 and no padding. Example: length 5 with pool 2 gives
                // 4 outputs.
                val outLength = length - poolSize + 1
                val out = Matrix(intArrayOf(batch, outLength, channels))
                val xData = x.data
                val outData = out.data
                for (n in 0 until batch) {
                    for (c in 0 until channels) {
                        for (o in 0 until outLength) {
                            val rowOffset = o * channels
                            val outIndex = n * outLength * channels + rowOffset + c
                            // The input and output windows start at the same position o, so they
                            // share rowOffset and differ only in the batch stride.
                            val inIndex = n * length * channels + rowOffset + c
                            outData[outIndex] = Float.MIN_VALUE
                            for (p in 0 until poolSize) {
                                outData[outIndex] = Math.max(outData[outIndex], xData[p * channels + inIndex])
                            }
                        }
                    }
                }
                return out
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(AppUtils::class.java, e)
                return null
            }
        }

        @JvmStatic
        fun matMul(x: Matrix, w: Matrix): Matrix? {
            if (CrashGuard.isObjectCrashing(AppUtils::class.java)) {
                return null
            }
            try {
                // x is rows × inner and w is inner × columns. x.shape[1] is not checked and must
                // equal inner. Example: 2×3 times 3×4 gives 2×4.
                val rows = x.shape[0]
                val wShape = w.shape
                val inner = wShape[0]
                val columns = wShape[1]
                val out = Matrix(intArrayOf(rows, columns))
                val xData = x.data
                val wData = w.data
                val outData = out.data
                for (i in 0 until rows) {
                    for (j in 0 until columns) {
                        val index = i * columns + j
                        outData[index] = 0.0f
                        for (k in 0 until inner) {
                            val current = outData[index]
                            outData[index] = xData[i * inner + k] * wData[k * columns + j] + current
                        }
                    }
                }
                return out
            } catch (e: Throwable) {
                CrashGuard.handleThrowable(AppUtils::class.java, e)
                return null
            }
        }
    }

    /**
     * Open callbacks default to doing nothing, and the range and offset default to zero.
     */
    open fun onCaptured(pointerId: Int, child: View) {}

    open fun getDragRange(child: View): Int {
        return 0
    }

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
