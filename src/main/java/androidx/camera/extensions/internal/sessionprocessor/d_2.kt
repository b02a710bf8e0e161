/*
 * Static Android helpers grouped in one object: unit and pixel conversion, SharedPreferences
 * writes, LiveData and LiveEvent wiring, coroutine exception routing, focus-direction rectangle
 * geometry, URL and share intents, and two composable functions. Several helpers build on each
 * other. J hands exceptions to K. t decides between focus candidates with u and R. n shows or
 * hides a TextView through v and m. g0 delegates to f0. a0 reads a_2, so a_2 has to be assigned
 * before the first share, or a0 throws UninitializedPropertyAccessException.
 */
@file:JvmName("d_2")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.camera.extensions.internal.sessionprocessor

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Rect
import android.graphics.Typeface
import android.net.Uri
import android.os.BaseBundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.URLUtil
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.internal.DiagnosticCoroutineContextException
import kotlinx.coroutines.internal.ExceptionSuccessfullyProcessed
import kotlinx.coroutines.internal.platformExceptionHandlers
import kotlin.coroutines.CoroutineContext
import binding.FragmentViewBindingDelegate
import defaults.DestroyViewCallback
import events.tracx.courseduduc.R
import handlers.ValueHandler
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import kotlin.math.abs
import kotlin.time.DurationUnit
import liveevent.FunctionObserver
import liveevent.LiveEvent
import livedata.DelayedSourceObserver
import livedata.ObserverAdapter
import mapping.MappedObserver
import mediator.MediatorForwarder
import spans.CustomTypefaceSpan
import androidx.core.app.ShareCompat
import app.flags.AppFlags as EventConfig
import share.ShareContent
import androidx.compose.material.c0_2
import l2.l_2
import theme.AppColors
import z1.*

object d_2 {

// First path segment of every link that a0 builds; it is lateinit, so reading it before assignment
// throws.
@JvmStatic
lateinit var a_2: String

@JvmStatic
fun A(source: LiveData<*>, scope: CoroutineScope, delayMillis: Long): MediatorLiveData<Any?> {
	// The mediator observes source only while the mediator has active observers of its own, so no
	// value passes through while nothing observes the result. The pending holder, scope, delay,
	// mediator and source all go to the one DelayedSourceObserver.
	val mediator = MediatorLiveData<Any?>()
	val pending = kotlin.jvm.internal.Ref.ObjectRef<Any?>()
	val observer = DelayedSourceObserver(pending, scope, delayMillis, mediator, source)
	mediator.addSource(source, FunctionObserver(3, observer))
	return mediator
}

@JvmStatic
fun B(dp: Int): Int {
	// Density comes from the system resources, not an app context, and the product is truncated:
	// 10 dp at density 2.75 gives 27.5, which becomes 27. j rounds the same input to 28.
	val scale = Resources.getSystem().displayMetrics.density
	return (dp * scale).toInt()
}

@JvmStatic
inline fun C(prefs: SharedPreferences, commit: Boolean, block: (SharedPreferences.Editor) -> Any?) {
	// The inline block gets the editor and fills it. commit = true writes synchronously and
	// returns only after the disk write, while false uses apply and writes in the background.
	val editor = prefs.edit()
	block(editor!!)
	if (commit) editor.commit() else editor.apply()
}

@JvmStatic
fun D(date: Date): String {
	// Converts through the device's default time zone, so the same Date can print a different day
	// on devices in different zones. Day and month are zero-padded to two digits and the year has
	// four.
	val simpleDateFormat = date
		.toInstant()
		.atZone(ZoneId.systemDefault())
		.format(DateTimeFormatter.ofPattern("dd-MM-yyyy"))
	return simpleDateFormat
}

@JvmStatic
fun E(context: Context, attribute: Int): Int {
	val typedValue = TypedValue()
	// With resolveRefs set to true, references are followed down to the final value. If the
	// attribute does not resolve, data keeps TypedValue's initial 0.
	context.theme.resolveAttribute(attribute, typedValue, true)
	return typedValue.data
}


/**
 * Return correctly styled text with the passed string and font
 */
@JvmStatic
fun I(context: Context, string: String, typeface: Typeface): SpannableStringBuilder {

	val spannable = SpannableStringBuilder()

	spannable.append(string)

	// Both spans cover the whole string, and EXCLUSIVE_EXCLUSIVE keeps text added at either edge
	// outside them. SpannableStringBuilder rejects zero-length spans of this kind, so an empty
	// string throws here.
	spannable.setSpan(
		CustomTypefaceSpan(typeface),
		0,
		string.length,
		Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
	)

	spannable.setSpan(
		AbsoluteSizeSpan(context.resources.getDimensionPixelSize(R.dimen.text)),
		0,
		string.length,
		Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
	)

	return spannable

}

@JvmStatic
fun J(context: CoroutineContext, exception: Throwable) {

	try {

		// A handler found in the context under CoroutineExceptionHandler takes precedence. If it returns normally,
		// the handlers in K never see the exception.
		val handler = context[CoroutineExceptionHandler]
		if (handler != null) {
			handler.handleException(context, exception)
			return
		}
	} catch (t: Throwable) {

		// If the handler rethrows the same exception, it goes on unchanged. Any other failure is
		// wrapped, with the original attached through addSuppressed, so neither is lost.
		val finalException = if (exception === t) exception else RuntimeException("Exception while trying to handle coroutine exception", t).apply {

			addSuppressed(exception)

		}

		K(context, finalException)

		return

	}

	// Reached only when the context holds no CoroutineExceptionHandler.
	K(context, exception)

}

@JvmStatic
fun K(context: CoroutineContext, exception: Throwable) {

	// Every handler in platformExceptionHandlers gets the exception in turn. A failing handler does not stop the
	// loop; its failure goes straight to the current thread's uncaught-exception handler.
	for (handler in platformExceptionHandlers) {

		try {

			handler.handleException(context, exception)

		} catch (_: ExceptionSuccessfullyProcessed) {

			return

		} catch (t: Throwable) {

			val finalException = if (exception === t) exception else RuntimeException("Exception while trying to handle coroutine exception", t).apply {
				addSuppressed(exception)
			}

			val currentThread = Thread.currentThread()

			currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, finalException)

		}

	}

	// Runs only after every platform handler has returned or failed. The suppressed diagnostic
	// records the coroutine context on the exception, and addSuppressed is guarded because it
	// throws in some cases, such as self-suppression.
	try {

		exception.addSuppressed(DiagnosticCoroutineContextException(context))

	} catch (_: Throwable) { }

	val currentThread = Thread.currentThread()

	currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, exception)

}

@JvmStatic
fun M(fragment: Fragment, view: View) {

	// requireActivity throws IllegalStateException when the fragment is not attached. The flag 0
	// asks for no special hide behaviour.
	val inputManager = (fragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)

	inputManager.hideSoftInputFromWindow(view.windowToken, 0)

}

// Whether r2 lies in the given focus direction from r1.
@JvmStatic
fun O(direction: Int, r1: Rect, r2: Rect): Boolean {

	// The codes are View.FOCUS_LEFT (17), FOCUS_RIGHT (66), FOCUS_UP (33) and FOCUS_DOWN (130).
	// For left with r1 = 100..200 and r2 = 0..80: r1.right > r2.right and r1.left > r2.left, so
	// the result is true.
	return when (direction) {
		17  -> (r1.right > r2.right || r1.left >= r2.right) && r1.left > r2.left
		66  -> (r1.left < r2.left || r1.right <= r2.left) && r1.right < r2.right
		33  -> (r1.bottom > r2.bottom || r1.top >= r2.bottom) && r1.top > r2.top
		130 -> (r1.top < r2.top || r1.bottom <= r2.top) && r1.bottom < r2.bottom
		else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
	}

}

// Distance along the major axis from r1 to r2, never below zero.
@JvmStatic
fun R(direction: Int, r1: Rect, r2: Rect): Int {

	val near: Int
	val far: Int
	when (direction) {
		17 -> {
			near = r1.left
			far = r2.right
		}
		33 -> {
			near = r1.top
			far = r2.bottom
		}
		66 -> {
			near = r2.left
			far = r1.right
		}
		130 -> {
			near = r2.top
			far = r1.bottom
		}
		else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
	}
	// For left with r1.left = 100 and r2.right = 60 the distance is 40. If the rectangles overlap
	// on that axis, near - far is negative and is clamped to 0.
	return Math.max(0, near - far)
}

// Distance between the centers of r1 and r2 along the minor axis.
@JvmStatic
fun S(direction: Int, r1: Rect, r2: Rect): Int {

	return when (direction) {
		// Centers use integer halves. r1.top = 0 with height 100 has center 50, and r2.top = 80
		// with height 40 has center 100, so the result is 50.
		17, 66 -> abs(r1.top + r1.height() / 2 - (r2.top + r2.height() / 2))
		33, 130 -> abs(r1.left + r1.width() / 2 - (r2.left + r2.width() / 2))
		else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
	}
}

@JvmStatic
fun T(liveData: LiveData<Any?>, owner: LifecycleOwner, handler: ValueHandler) {

	// All three LiveData wrappers register with owner's lifecycle. Values arrive only while owner
	// is at least STARTED, and the observer is removed when owner is destroyed.
	liveData.observe(owner, ObserverAdapter(handler, 1))

}

@JvmStatic
fun <T> U(liveData: LiveData<T>, owner: LifecycleOwner, mapper: (T) -> Unit) {

	@Suppress("UNCHECKED_CAST")
	liveData.observe(owner, MappedObserver(mapper as (Any?) -> Unit, 2, liveData as LiveData<Any?>))

}

@JvmStatic
fun <T> V(liveData: LiveData<T>, owner: LifecycleOwner, observer: Observer<T>) {

	liveData.observe(owner, ObserverAdapter(observer, 0))

}

@JvmStatic
fun W(liveEvent: LiveEvent<Any?>, owner: LifecycleOwner, observer: Observer<Any?>) {

	liveEvent.observe(owner, observer)

}

@JvmStatic
fun X(fragment: Fragment, url: String?) {

	// A fragment that is detached has no context, and then nothing happens. URLUtil.isValidUrl
	// returns false for null, so a null url shows the invalid-url toast.
	fragment.context?.let { context ->

		if (URLUtil.isValidUrl(url)) {

			val browserIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))

			try {
				// Throws ActivityNotFoundException when no installed app handles ACTION_VIEW for
				// this Uri. That case shows the no-app toast instead.
				context.startActivity(browserIntent)
			} catch (_: ActivityNotFoundException) {
				Toast.makeText(context, context.getString(R.string.error_url_no_app_found), Toast.LENGTH_SHORT).show()
			}

		} else
			Toast.makeText(context, context.getString(R.string.error_url_invalid), Toast.LENGTH_SHORT).show()

	}
}

@JvmStatic
fun Y(editor: SharedPreferences.Editor, pair: Pair<String, *>) = with(editor) {

	val key = pair.first

	// Returns the Editor given back by the matching put call, so calls can be chained. Any other
	// type, Double or a Set included, throws, and nothing is written for that key.
	when (val value = pair.second) {

		is String -> putString(key, value)

		is Int -> putInt(key, value)

		is Boolean -> putBoolean(key, value)

		is Long -> putLong(key, value)

		is Float -> putFloat(key, value)

		else -> throw IllegalStateException("Only primitive types can be stored in SharedPreferences")

	}
}


@JvmStatic
fun c0(liveEvent: LiveEvent<Boolean>) { liveEvent.value = true }

@JvmStatic
fun <T : ViewBinding> f0(fragment: Fragment, bindingFactory: (View) -> T, onDestroyView: (T) -> Any?): FragmentViewBindingDelegate<T> {

	return FragmentViewBindingDelegate(fragment, bindingFactory, onDestroyView)

}

@JvmStatic
fun <T : ViewBinding> g0(fragment: Fragment, bindingFactory: (View) -> T): FragmentViewBindingDelegate<T> {

	// The same as f0, with DestroyViewCallback(23) passed as the onDestroyView argument.
	return f0(fragment, bindingFactory, DestroyViewCallback(23))

}

@JvmStatic
fun j(context: Context, dp: Int): Int {

	val scale = context.resources.displayMetrics.density

	// Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 +
	// 0.5 = 28.
	return (dp * scale + 0.5f).toInt()

}

@JvmStatic
fun k(intent: Intent): Boolean? {

	val bundle: BaseBundle? = intent.extras

	// A missing bundle or key gives null. A String matches "true" or "false" in any letter case,
	// so "TRUE" gives true and "yes" gives null. A Boolean is returned as is, and any other type
	// gives null.
	return when (val value = bundle?.get("info_space")) {
		is String -> {
			when {
				value.equals("true", ignoreCase = true) -> true
				value.equals("false", ignoreCase = true) -> false
				else -> null
			}
		}
		is Boolean -> value
		else -> null
	}

}

@JvmStatic
fun l(activity: Activity, message: String) {

	Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()

}

@JvmStatic
fun m(view: View) {

	// The check skips the setter when the view is already GONE. v does the same for VISIBLE.
	if (view.visibility != View.GONE) view.visibility = View.GONE

}

@JvmStatic
fun n(textView: TextView, text: CharSequence?) {

	// Null and empty text both hide the view, which keeps its old text. Otherwise the view is made
	// visible before the text is set.
	if (!text.isNullOrEmpty()) {

		v(textView)

		textView.text = text

	} else
		m(textView)

}

@JvmStatic
fun <T> q(source: MutableLiveData<T>): MediatorLiveData<T> {

	// q and r build the same chain and differ only in the integer arguments given to
	// MediatorForwarder and FunctionObserver.
	val mediatorLiveData = MediatorLiveData<Any?>() as MediatorLiveData<T>

	val forwarder = MediatorForwarder(mediatorLiveData as MediatorLiveData<Any?>, 9)

	mediatorLiveData.addSource(source, FunctionObserver(2, forwarder))

	return mediatorLiveData

}

@JvmStatic
fun <T> r(source: MutableLiveData<T>): MediatorLiveData<T> {

	val mediatorLiveData = MediatorLiveData<Any?>() as MediatorLiveData<T>

	val forwarder = MediatorForwarder(mediatorLiveData as MediatorLiveData<Any?>, 8)

	mediatorLiveData.addSource(source, FunctionObserver(1, forwarder))

	return mediatorLiveData

}

// Whether candidate1 beats candidate2 as the next focus target from source in the given direction.
@JvmStatic
fun t(direction: Int, source: Rect, candidate1: Rect, candidate2: Rect): Boolean {

	val beamCandidate1 = u(direction, source, candidate1)

	val beamCandidate2 = u(direction, source, candidate2)

	// A candidate1 outside the source's beam never wins, and neither does candidate1 when
	// candidate2 is also in the beam.
	if (beamCandidate2 || !beamCandidate1) return false

	val candidate2NotInDirection = when (direction) {
		17 -> source.left < candidate2.right
		33 -> source.top < candidate2.bottom
		66 -> source.right > candidate2.left
		130 -> source.bottom > candidate2.top
		else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
	}
	// true when candidate2 is not entirely beyond the source's edge in the search direction.
	if (candidate2NotInDirection) return true

	// For left and right, a candidate in the beam always wins at this point, so the distance test
	// below applies only to up and down.
	if (direction == 17 || direction == 66) return true

	val majorDistance = R(direction, source, candidate1)

	val farEdgeDistance = when (direction) {
		17 -> source.left - candidate2.left
		33 -> source.top - candidate2.top
		66 -> candidate2.right - source.right
		130 -> candidate2.bottom - source.bottom
		else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")
	}

	// Up, source.top = 500: candidate1.bottom = 450 gives a major distance of 50, and
	// candidate2.top = 300 gives a far-edge distance of 200. 50 < 200, so candidate1 wins. The max
	// with 1 keeps the bound at least 1.
	return majorDistance < Math.max(1, farEdgeDistance)

}

// Whether other overlaps rect on the axis perpendicular to the given direction.
@JvmStatic
fun u(direction: Int, rect: Rect, other: Rect): Boolean {

	return when (direction) {

		// The comparisons are inclusive, so rectangles that only touch at an edge still count as
		// overlapping.
		17, 66 -> other.bottom >= rect.top && other.top <= rect.bottom

		33, 130 -> other.right >= rect.left && other.left <= rect.right

		else -> throw IllegalArgumentException("direction must be one of {FOCUS_UP, FOCUS_DOWN, FOCUS_LEFT, FOCUS_RIGHT}.")

	}
}

@JvmStatic
fun v(view: View) {

	if (view.visibility != View.VISIBLE) view.visibility = View.VISIBLE

}

@JvmStatic
fun w(value: Float): Int {

	// Rounds up: 2.1 becomes 3 and -2.5 becomes -2. Math.round then only turns the whole float
	// into an Int.
	return Math.round(Math.ceil(value.toDouble()).toFloat())

}

// setValue asserts that it runs on the main thread; background callers need postValue instead.
@JvmStatic
fun x(liveData: MutableLiveData<Boolean>) { liveData.value = true }

@JvmStatic
fun y(
	duration: Long,
	sourceUnit: DurationUnit,
	targetUnit: DurationUnit,
): Long {

	// TimeUnit.convert truncates toward zero and saturates at Long.MIN_VALUE or Long.MAX_VALUE:
	// 1500 milliseconds to seconds gives 1. z computes the same thing.
	return targetUnit.timeUnit.convert(duration, sourceUnit.timeUnit)

}

@JvmStatic
fun z(
	duration: Long,
	sourceUnit: DurationUnit,
	targetUnit: DurationUnit,
): Long {
	return targetUnit.timeUnit.convert(duration, sourceUnit.timeUnit)
}

// V and W for a typed LiveData or LiveEvent (the settings pin code's calls): the value reaches the block as its type.
fun <T> V(liveData: LiveData<T>, owner: LifecycleOwner, onValue: (T) -> Unit) {

	// The lambda is SAM-converted into an Observer and registered with owner's lifecycle, like the
	// JvmStatic V.
	liveData.observe(owner) { onValue(it) }

}

fun <T> W(liveEvent: LiveEvent<T>, owner: LifecycleOwner, onValue: (T) -> Unit) {

	liveEvent.observe(owner) { onValue(it) }

}


/**
 * Shares the link to [content] as plain text, through the system's chooser:
 * https://<deep_link_base_url>/<a_2>/<path>?event_id=<the selected event>&<name>=<value>.
 */
@JvmStatic
fun a0(activity: androidx.fragment.app.FragmentActivity, content: ShareContent) {
	// The resource string is used as the host of the https Uri. appendPath encodes each segment.
	val baseUrl = activity.getString(R.string.deep_link_base_url)
	val builder = Uri.Builder()
	builder.scheme("https")
	builder.authority(baseUrl)
	builder.appendPath(a_2)
	builder.appendPath(content.path)
	val eventId = content.eventId
	// The parameter is added only when content.eventId is non-null, but its value comes from
	// EventConfig.eventId() and not from content.eventId.
	if (eventId != null) {
		eventId.toLong()
		builder.appendQueryParameter("event_id", EventConfig.eventId().toString())
	}
	val parameterValue = content.parameterValue.toString()
	builder.appendQueryParameter(content.parameterName, parameterValue)
	val uri = builder.build()
	val intentBuilder = ShareCompat.IntentBuilder(activity)
	val link = uri.toString()
	intentBuilder.setText(link)
	intentBuilder.setChooserTitle(R.string.general_select_app)
	// createChooserIntent wraps the send intent in the system chooser, using the title set above.
	intentBuilder.setType("text/*")
	val chooserIntent = intentBuilder.createChooserIntent()
	activity.startActivity(chooserIntent)
}

@JvmStatic
fun g(modifier: l2.o_2?, image: x2.f_2?, composer: n_2, changed: Int, changed1: Int) {
	val impl = composer as z1.r_2
	impl.W(2003385418)
	// Bit 1 of changed1 marks modifier as defaulted, which sets dirty's low bits to 6. Otherwise,
	// when changed carries no state for it, impl.g(modifier) picks 4 or 2.
	val modifierDefault = changed1 and 1
	var dirty: Int
	var resolvedModifier = modifier
	if (modifierDefault != 0) {
		dirty = changed or 6
	} else if ((changed and 0xe) == 0) {
		dirty = (if (impl.g(modifier)) 4 else 2) or changed
	} else {
		dirty = changed
	}
	if ((changed1 and 2) != 0) {
		dirty = dirty or 0x30
	} else if ((changed and 0x70) == 0) {
		dirty = dirty or (if (impl.g(image)) 32 else 16)
	}
	// With changed = 0, non-default arguments, and impl.g false for both, dirty = 2 | 16 = 18. 18
	// and 0x5b is 18, so impl.A() alone decides whether impl.P() runs instead of the body.
	if ((dirty and 0x5b) == 18 && impl.A()) {
		impl.P()
	} else {
		if (modifierDefault != 0) {
			resolvedModifier = l_2.a
		}
		val borderWidth = 4f
		// The same tint goes to both the border brush and c0_2.b, and the shape r1.f_2.a is used
		// for the border and for androidx.compose.ui.draw.a.b.
		val tint = r2.v_2.c
		val borderBrush = r2.z0_2(tint)
		val shape = r1.f_2.a
		c0_2.b(
			image,
			androidx.compose.foundation.layout.a.l(
				androidx.compose.foundation.a.e(
					androidx.compose.ui.draw.a.b(
						androidx.compose.foundation.a.f(borderWidth, resolvedModifier, borderBrush, shape),
						shape,
					),
					AppColors.iconBackground, r2.s0_2.a_2,
				),
				borderWidth,
			),
			tint, impl, ((dirty shr 3) and 0xe) or 0xc30, 0,
		)
	}

	val scopeUpdate = impl.t()

	if (scopeUpdate != null) {
		// The stored lambda calls g again with the same arguments and changed or 1, taking the
		// next composer it is given.
		scopeUpdate.d = { nextComposer: n_2, _: Int -> g(resolvedModifier, image, nextComposer, changed or 1, changed1) }
	}

}

@JvmStatic
fun h(page: Int, color: Long, composer: n_2, changed: Int) {
	val impl = composer as z1.r_2
	impl.W(110303525)
	// Same scheme as g: impl.e(page) picks 4 or 2, then impl.f(color) adds 32 or 16, unless
	// changed already carries those bits.
	val dirty = if ((changed and 0xe) == 0) (if (impl.e(page)) 4 else 2) or changed else changed
	if (((if ((changed and 0x70) == 0) dirty or (if (impl.f(color)) 32 else 16) else dirty) and 0x5b) == 18 && impl.A()) {
		impl.P()
	} else {
		val rowModifier = androidx.compose.foundation.layout.d_2.c(androidx.compose.foundation.layout.d_2.k(), 1f)
		val dotSize = 8f
		val paddedModifier = androidx.compose.foundation.layout.a.p(rowModifier, 0f, 0f, 0f, dotSize, 7)
		val rowPolicy = m1.o1_2.b(m1.j_2.d, l2.a.j, impl, 6)
		val compositeKeyHash = impl.P
		val localMap = impl.n()
		val materialized = com.bumptech.glide.c_2.E(impl, paddedModifier)
		val constructor = androidx.compose.ui.node.k_2.b
		// Stops with an exception unless impl.a_2 is a z1.f_2; nothing below runs in that case.
		if (impl.a_2 !is z1.f_2) {
			androidx.camera.core.d_2.k()
			throw NullPointerException()
		}
		impl.Y()
		if (impl.O) {
			impl.m(constructor)
		} else {
			impl.h0()
		}
		wd.a.r(impl, rowPolicy, androidx.compose.ui.node.k_2.f)
		wd.a.r(impl, localMap, androidx.compose.ui.node.k_2.e)
		val setCompositeKeyHash = androidx.compose.ui.node.k_2.g
		// The key hash is written only when impl.O holds or the value from impl.K() differs from
		// impl.P.
		if (impl.O || impl.K() != compositeKeyHash) {
			g.i_2.v(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
		}
		wd.a.r(impl, materialized, androidx.compose.ui.node.k_2.d)
		// Exactly two dots are drawn. Only the one whose index equals page gets color unchanged,
		// so a page outside 0..1 highlights none.
		for (index in 0 until 2) {
			val dotColor = if (page == index) color else r2.v_2.b(color, 0.2f, 0f, 14)
			val horizontalPadding = 4f
			m1.p_2.a(
				androidx.compose.foundation.layout.d_2.g(
					androidx.compose.foundation.a.e(
						androidx.compose.ui.draw.a.b(
							androidx.compose.foundation.layout.a.p(l_2.a, horizontalPadding, 16f, horizontalPadding, 0f, 8),
							r1.f_2.a,
						),
						dotColor, r2.s0_2.a_2,
					),
					dotSize,
				),
				impl, 0,
			)
		}
		impl.r(true)
	}

	val scopeUpdate = impl.t()

	if (scopeUpdate != null) {
		// Re-invokes h with the same page and color and changed or 1.
		scopeUpdate.d = { nextComposer: n_2, _: Int -> h(page, color, nextComposer, changed or 1) }
	}
}

}
