// Members of d_2 moved out of d_2.kt that do not build yet (see the README, "What is still outside"):
// copies of library internals, whose library is the one built (Compose BasicText, kotlin-reflect,
// Commons Imaging, kotlinx-coroutines, Koin, Task.await), the app composables that wait for their
// theme and content classes, and F, which waits for the data layer's NetworkError.
@file:JvmName("d_2Outside")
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
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringElement
import androidx.compose.foundation.text.modifiers.TextStringSimpleElement
import androidx.compose.material.c0_2
import androidx.compose.ui.ZIndexElement
import androidx.compose.ui.layout.l0_2
import androidx.compose.ui.text.i0_2
import androidx.fragment.app.h0_2
import androidx.lifecycle.k0_2
import androidx.lifecycle.t0_2
import androidx.lifecycle.x0_2
import androidx.lifecycle.z0_2
import app.chat.ui.t_2
import binding.FragmentViewBindingDelegate
import com.google.android.gms.measurement.internal.o0_2
import config.EventConfig
import defaults.DestroyViewCallback
import dw.h_2
import events.tracx.courseduduc.R
import favorites.PlaceholderCardContent
import g3.b2_2
import g3.q1_2
import handlers.ValueHandler
import infobutton.InfoButtonContent
import j4.s0_2
import java.nio.ByteOrder
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Arrays
import java.util.Date
import java.util.concurrent.CancellationException
import kotlin.coroutines.intrinsics.CoroutineSingletons
import kotlin.math.abs
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.d1_2
import kotlin.reflect.jvm.internal.impl.types.f0_2
import kotlin.reflect.jvm.internal.impl.types.m1_2
import kotlin.time.DurationUnit
import kotlinx.coroutines.internal.DiagnosticCoroutineContextException
import kotlinx.coroutines.internal.ExceptionSuccessfullyProcessed
import l2.l_2
import l4.q_2
import liveevent.FunctionObserver
import liveevent.LiveEvent
import livedata.DelayedSourceObserver
import livedata.ObserverAdapter
import lo.a0_2
import lo.b0_2
import m1.s1_2
import m1.w_2
import mapping.MappedObserver
import mediator.MediatorForwarder
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.shared.data.model.NetworkError
import nw.m_2
import r2.x_2
import races.RaceResultClick
import races.RaceResultDetailsContent
import s1.s_2
import sm.y0_2
import spans.CustomTypefaceSpan
import theme.AppColors
import vi.j0_2
import vx.u0_2
import z1.k1_2
import z1.n_2
import z1.p3_2

/**
 * Parses the text read through c?.e() into a NetworkError and stamps it with a.d as status code.
 * The result is null when that text is null, when parsing yields null, or when parsing throws, so
 * a null result does not tell the caller which step stopped it.
 */
fun u0_2<*>.F(converter: j0_2): NetworkError? {
	var networkError: NetworkError? = null
	val json = this.c?.e()
	if (json != null) {
		try {
			// converter.b is asked for a reader of the NetworkError class with xi.e_2.a and null,
			// and e() of that reader parses the text; a parsed value of another type fails the
			// cast and lands in the catch below.
			val parsed = converter.b(NetworkError::class.java, xi.e_2.a, null).e().a(json) as NetworkError?
			if (parsed != null) {
				val statusCode = this.a.d
				// The copy keeps message, code and errors from the parsed object but always takes
				// a.d for its last field, so whatever the parsed object held there is replaced.
				networkError = NetworkError(parsed.message, parsed.code, parsed.errors, statusCode)
			}
		} catch (ex: Exception) {
			// Any Exception from the parsing steps goes to ay.c_2.a.c and is not rethrown; the
			// result then stays null.
			ay.c_2.a.c(ex)
		}
	}
	return networkError
}

/**
 * Builds a new list of fifteen objects on every call. It sets a_2 to a fixed byte order on ten of
 * them: six little-endian and four big-endian. It returns the first one, in list order, that
 * passes predicate; when none passes, orElseThrow throws whatever supplier yields.
 */
fun G(predicate: uw.b_2, supplier: uw.c_2): xv.c_2 {
	xv.c_2.c
	// List order is the priority: when two entries pass predicate, the earlier one wins, so moving
	// an entry changes which object is returned.
	return Arrays.asList(
		bw.a().apply { a_2 = ByteOrder.LITTLE_ENDIAN },
		cw.a().apply { a_2 = ByteOrder.LITTLE_ENDIAN },
		h_2().apply { a_2 = ByteOrder.LITTLE_ENDIAN },
		org.apache.commons.imaging.formats.icns.a().apply { a_2 = ByteOrder.BIG_ENDIAN },
		ew.a().apply { a_2 = ByteOrder.LITTLE_ENDIAN },
		fw.c_2().apply { a_2 = ByteOrder.BIG_ENDIAN },
		iw.a().apply { a_2 = ByteOrder.LITTLE_ENDIAN },
		org.apache.commons.imaging.formats.png.b_2(),
		kw.a().apply { a_2 = ByteOrder.LITTLE_ENDIAN },
		lw.a().apply { a_2 = ByteOrder.BIG_ENDIAN },
		mw.a().apply { a_2 = ByteOrder.BIG_ENDIAN },
		m_2(),
		rw.a(),
		sw.a(),
		tw.a(),
	).stream().filter(predicate).findFirst().orElseThrow(supplier) as xv.c_2
}



/**
 * Recursive test on a descriptor. It is false unless getName() is in an.h_2.d. It is true at once
 * when sn.e_2.c of the descriptor is in an.h_2.c and t0() is empty. Otherwise qm.k_2.z must hold
 * and at least one descriptor from o() must pass the same test.
 */
fun L(callableMemberDescriptor: sm.c_2): Boolean {

	// The name test runs first, so a name outside an.h_2.d ends the check before any other member
	// is read.
	if (!an.h_2.d.contains(callableMemberDescriptor.getName())) return false

	// Failing either half, membership in an.h_2.c or an empty t0(), sends the descriptor down the
	// o() path instead of returning true.
	if (!(an.h_2.c as Iterable<*>).contains(sn.e_2.c(callableMemberDescriptor)) || !callableMemberDescriptor.t0().isEmpty()) {

		if (!qm.k_2.z(callableMemberDescriptor)) return false

		val overriddenDescriptors = callableMemberDescriptor.o() as Collection<*>
		// An empty collection from o() gives false, so a chain of descriptors ends in false unless
		// some member of it meets the direct test above.
		if (overriddenDescriptors.isEmpty()) return false

		// any stops at the first descriptor for which L is true; each element is cast to sm.c_2,
		// so an element of another type throws ClassCastException.
		return overriddenDescriptors.any { overridden -> L(overridden as sm.c_2) }
	}

	return true

}

/**
 * Joins three parts with colons: mx.a.a of clazz, the qualifier's a, and scopeQualifier as a
 * string. For example, with mx.a.a giving "p.Repo", no qualifier, and a scope qualifier whose
 * string is "root", the key is "p.Repo::root".
 */
fun N(clazz: km.d_2<*>, qualifier: jx.a?, scopeQualifier: jx.a): String {

	// A null qualifier and a qualifier whose a is null both give the same empty middle part, so
	// the key cannot tell them apart.
	val identifier = qualifier?.a ?: ""

	return mx.a.a(clazz) + ":" + identifier + ":" + scopeQualifier

}

/**
 * True only when C0() yields a v_2; p uses this to decide whether to split a type through Q and
 * d0.
 */
fun kotlin.reflect.jvm.internal.impl.types.b0_2.P(): Boolean {

	return C0() is kotlin.reflect.jvm.internal.impl.types.v_2

}

/**
 * Q and d0 read opposite parts of the same unwrapped value: for a v_2, Q gives its b and d0 gives
 * its c; any other result of C0() must be an f0_2, and both return it unchanged.
 */
fun kotlin.reflect.jvm.internal.impl.types.b0_2.Q(): f0_2 {

	return when (val unwrapped = C0()) {
		is kotlin.reflect.jvm.internal.impl.types.v_2 -> unwrapped.b
		is f0_2 -> unwrapped
	}

}

/**
 * Rebuilds type with one projection per entry of substitutionContext. Each entry's a is a type
 * parameter, b an in-type and c an out-type, as p builds them. The projections are handed to
 * px.f_2.L together with null and 6.
 */
fun Z(
	substitutionContext: ArrayList<eo.e_2>,
	type: kotlin.reflect.jvm.internal.impl.types.b0_2,
): kotlin.reflect.jvm.internal.impl.types.b0_2 {

	type.x0().size
	substitutionContext.size
	// The capacity comes from rl.r_2.f0 of the context; one projection is appended per entry, so
	// the projections keep the entries' order.
	val erasedTypeArguments = ArrayList<Any?>(rl.r_2.f0(substitutionContext))

	for (erasedTypeArgument in substitutionContext) {

		val checker = kotlin.reflect.jvm.internal.impl.types.checker.d_2.a

		val argumentType = erasedTypeArgument.b

		val captureSubstitutionType = erasedTypeArgument.c

		checker.b(argumentType, captureSubstitutionType)

		val projection: kotlin.reflect.jvm.internal.impl.types.k0_2
		// An entry whose in- and out-types are equal, or whose parameter is IN_VARIANCE, becomes a
		// projection of its in-type alone; every other entry reaches the inner branches with a
		// parameter that is never IN_VARIANCE.
		if (argumentType != captureSubstitutionType && erasedTypeArgument.a.U() != Variance.IN_VARIANCE) {

			val typeParameter = erasedTypeArgument.a

			// When qm.k_2.E holds for the in-type, the out-type is projected: INVARIANT if the
			// parameter is OUT_VARIANCE, otherwise OUT_VARIANCE. The variance half of this test
			// holds for every entry that gets here.
			if (qm.k_2.E(argumentType) && typeParameter.U() != Variance.IN_VARIANCE) {
				projection = kotlin.reflect.jvm.internal.impl.types.k0_2(
					captureSubstitutionType,
					if (Variance.OUT_VARIANCE == typeParameter.U()) Variance.INVARIANT else Variance.OUT_VARIANCE,
				)
			} else {
				// When qm.k_2.x holds for the out-type and its A0() is true, the in-type is
				// projected instead; since the parameter is never IN_VARIANCE at this point, the
				// projection is always IN_VARIANCE.
				projection = if (qm.k_2.x(captureSubstitutionType) && captureSubstitutionType.A0()) {
					kotlin.reflect.jvm.internal.impl.types.k0_2(
						argumentType,
						if (Variance.IN_VARIANCE == typeParameter.U()) Variance.INVARIANT else Variance.IN_VARIANCE,
					)
				} else {
					// Otherwise the out-type is projected under the same rule as the first inner
					// branch. For example, an INVARIANT parameter with differing types, where
					// neither test holds, gives the out-type with OUT_VARIANCE.
					kotlin.reflect.jvm.internal.impl.types.k0_2(
						captureSubstitutionType,
						if (Variance.OUT_VARIANCE == typeParameter.U()) Variance.INVARIANT else Variance.OUT_VARIANCE,
					)
				}
			}
		} else {
			// Built from the in-type alone, with no variance argument.
			projection = kotlin.reflect.jvm.internal.impl.types.k0_2(argumentType)
		}

		erasedTypeArguments.add(projection)

	}

	return px.f_2.L(type, erasedTypeArguments, null, 6)

}

/**
 * Lays out an annotated text. Each parameter is folded into a 3-bit group of dirty, the parameters
 * flagged in changed1 get their defaults, and e0 checks the line limits. Text with neither inline
 * content nor links is emitted here as one node; any other text is handed to c. At the end, an
 * s1.g_2 built from the resolved values is stored in d of impl.t()'s result when that result is
 * not null.
 */
fun a(
	text: androidx.compose.ui.text.f_2,
	modifier: l2.o_2?,
	style: i0_2?,
	onTextLayout: Function1<*, *>?,
	overflow: Int,
	softWrap: Boolean,
	maxLines: Int,
	minLines: Int,
	inlineContent: Map<Any?, Any?>?,
	color: x_2?,
	composer: n_2,
	changed: Int,
	changed1: Int,
) {
	val impl = composer as z1.r_2
	impl.W(-1064305212)
	var dirty: Int
	// Each parameter owns a 3-bit group of dirty starting at bit 1: text at bits 1–3, modifier at
	// 4–6, and so on up to color at 28–30. A set flag in changed1 writes 6 into the group.
	// Otherwise, if changed holds nothing there, the group gets 4 when impl.g (or e, h, i by type)
	// returns true and 2 when it returns false.
	if ((changed1 and 1) != 0) {
		dirty = changed or 6
	} else if ((changed and 6) == 0) {
		dirty = (if (impl.g(text)) 4 else 2) or changed
	} else {
		dirty = changed
	}
	// Bit 2 of changed1 flags modifier; modifierDefault keeps the same bit so the body can pick
	// l_2.a further down.
	val modifierDefault = changed1 and 2
	if (modifierDefault != 0) {
		dirty = dirty or 0x30
	} else if ((changed and 0x30) == 0) {
		dirty = dirty or (if (impl.g(modifier)) 32 else 16)
	}
	val styleDefault = changed1 and 4
	if (styleDefault != 0) {
		dirty = dirty or 0x180
	} else if ((changed and 0x180) == 0) {
		dirty = dirty or (if (impl.g(style)) 256 else 128)
	}
	val onTextLayoutDefault = changed1 and 8
	if (onTextLayoutDefault != 0) {
		dirty = dirty or 0xc00
	} else if ((changed and 0xc00) == 0) {
		dirty = dirty or (if (impl.i(onTextLayout)) 2048 else 1024)
	}
	val overflowDefault = changed1 and 0x10
	if (overflowDefault != 0) {
		dirty = dirty or 0x6000
	} else if ((changed and 0x6000) == 0) {
		dirty = dirty or (if (impl.e(overflow)) 16384 else 8192)
	}
	val softWrapDefault = changed1 and 0x20
	if (softWrapDefault != 0) {
		dirty = dirty or 0x30000
	} else if ((changed and 0x30000) == 0) {
		dirty = dirty or (if (impl.h(softWrap)) 131072 else 65536)
	}
	val maxLinesDefault = changed1 and 0x40
	if (maxLinesDefault != 0) {
		dirty = dirty or 0x180000
	} else if ((changed and 0x180000) == 0) {
		dirty = dirty or (if (impl.e(maxLines)) 1048576 else 524288)
	}
	val minLinesDefault = changed1 and 0x80
	if (minLinesDefault != 0) {
		dirty = dirty or 0xc00000
	} else if ((changed and 0xc00000) == 0) {
		dirty = dirty or (if (impl.e(minLines)) 8388608 else 4194304)
	}
	val inlineContentDefault = changed1 and 0x100
	if (inlineContentDefault != 0) {
		dirty = dirty or 0x6000000
	} else if ((changed and 0x6000000) == 0) {
		dirty = dirty or (if (impl.i(inlineContent)) 67108864 else 33554432)
	}
	val colorDefault = changed1 and 0x200
	if (colorDefault != 0) {
		dirty = dirty or 0x30000000
	} else if ((changed and 0x30000000) == 0) {
		dirty = dirty or (if (impl.i(color)) 536870912 else 268435456)
	}
	val resolvedModifier: l2.o_2?
	val resolvedStyle: i0_2?
	val resolvedOnTextLayout: Function1<*, *>?
	val resolvedInlineContent: Map<Any?, Any?>?
	val resolvedColor: x_2?
	var resolvedOverflow = overflow
	var resolvedSoftWrap = softWrap
	var resolvedMaxLines = maxLines
	var resolvedMinLines = minLines
	// 0x12492493 keeps bit 0 and the low bit of each of the ten groups, and 306783378 is the same
	// pattern without bit 0. The body is therefore skipped only when bit 0 is clear, no group
	// holds a lone 4, and impl.A() is true; then only impl.P() runs and the arguments are kept as
	// passed.
	if ((dirty and 0x12492493) == 306783378 && impl.A()) {
		impl.P()
		resolvedModifier = modifier
		resolvedStyle = style
		resolvedOnTextLayout = onTextLayout
		resolvedInlineContent = inlineContent
		resolvedColor = color
	} else {
		// The defaults are the l_2.a modifier, i0_2.d style, no layout callback, overflow 1, soft
		// wrap on, at least 1 and at most Int.MAX_VALUE lines, an empty inline map and no color.
		resolvedModifier = if (modifierDefault != 0) l_2.a else modifier
		resolvedStyle = if (styleDefault != 0) i0_2.d else style
		resolvedOnTextLayout = if (onTextLayoutDefault != 0) null else onTextLayout
		if (overflowDefault != 0) {
			resolvedOverflow = 1
		}
		if (softWrapDefault != 0) {
			resolvedSoftWrap = true
		}
		if (maxLinesDefault != 0) {
			resolvedMaxLines = Int.MAX_VALUE
		}
		if (minLinesDefault != 0) {
			resolvedMinLines = 1
		}
		resolvedInlineContent = if (inlineContentDefault != 0) emptyMap() else inlineContent
		resolvedColor = if (colorDefault != 0) null else color
		// e0 throws before anything is emitted, so minLines 3 with maxLines 2 fails here rather
		// than during layout.
		e0(resolvedMinLines, resolvedMaxLines)
		// a.D runs Objects.requireNonNull on the value impl.l gives for selection.e_2.a, so a null
		// there throws NullPointerException; the value is not used otherwise.
		android.support.v4.media.session.a.D(impl.l(androidx.compose.foundation.text.selection.e_2.a))
		impl.U(-1584467526)
		impl.r(false)
		s1.c_2.a_2
		val length = text.a.length
		val annotations = text.d
		// Becomes true only for a String-tagged range whose tag is
		// androidx.compose.foundation.text.inlineContent and that g_2.c accepts for the span from
		// 0 to the text length; the first match stops the scan.
		var hasInlineContent = false
		if (annotations != null) {
			val size = annotations.size
			var index = 0
			while (index < size) {
				val range = annotations[index] as androidx.compose.ui.text.e_2
				if (range.a is String && "androidx.compose.foundation.text.inlineContent" == range.d
					&& androidx.compose.ui.text.g_2.c(0, length, range.b, range.c)) {
					hasInlineContent = true
					break
				}
				index++
			}
		}
		// Text that has links but no inline content still takes the path through c.
		val hasLinks = com.bumptech.glide.c_2.w(text)
		// Only text with neither inline content nor links takes this single-node path: the
		// modifier from b0 carries every layout value, with no placeholders and no text callback.
		if (!hasInlineContent && !hasLinks) {
			impl.U(-1584294453)
			val textModifier = b0(
				androidx.compose.ui.graphics.a.o(resolvedModifier, 0f, 0f, null, false, 131071), text, resolvedStyle,
				resolvedOnTextLayout, resolvedOverflow, resolvedSoftWrap, resolvedMaxLines, resolvedMinLines,
				impl.l(q1_2.i) as p3.r_2, null, null, resolvedColor, null,
			)
			val measurePolicy = s1.m_2.a_2
			val compositeKeyHash = impl.P
			val materialized = com.bumptech.glide.c_2.E(impl, textModifier)
			val localMap = impl.n()
			val constructor = androidx.compose.ui.node.k_2.b
			// Node emission, repeated wherever a node is opened. If impl.a_2 is not a z1.f_2,
			// d_2.k() calls the runtime's invalidApplier, and the NullPointerException is reached
			// only if that call returns. After Y(), impl.m builds the node from k_2.b when impl.O
			// is true; otherwise h0() runs. wd.a.r then stores the measure policy, locals and
			// materialized modifier through k_2.f, e and d.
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
			wd.a.r(impl, measurePolicy, androidx.compose.ui.node.k_2.f)
			wd.a.r(impl, localMap, androidx.compose.ui.node.k_2.e)
			wd.a.r(impl, materialized, androidx.compose.ui.node.k_2.d)
			val setCompositeKeyHash = androidx.compose.ui.node.k_2.g
			// The key hash P is written through k_2.g only when impl.O is true or impl.K() no
			// longer equals it.
			if (impl.O || impl.K() != compositeKeyHash) {
				g.i_2.v(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
			}
			impl.r(true)
			impl.r(false)
		} else {
			impl.U(-1583391888)
			// True only when the text group reads exactly 4; a default 6 or a 2 keeps the cached
			// state. A new k1_2 holding the text is also built when impl.K() returns the z1.m_2.a
			// marker.
			val textChanged = (dirty and 0xe) == 4
			var cachedState = impl.K()
			val empty = z1.m_2.a
			if (textChanged || cachedState === empty) {
				cachedState = androidx.camera.core.impl.utils.executor.f_2.L(text, p3_2.a)
				impl.e0(cachedState)
			}
			val displayedText = cachedState as k1_2
			// c receives the value held in that state, not the text argument, and gets s1.f_2 over
			// the same state as its textCallback.
			val value = displayedText.value as androidx.compose.ui.text.f_2
			val fontFamilyResolver = impl.l(q1_2.i) as p3.r_2
			val stateChanged = impl.g(displayedText)
			var cachedCallback = impl.K()
			if (stateChanged || cachedCallback === empty) {
				cachedCallback = s1.f_2(displayedText, 0)
				impl.e0(cachedCallback)
			}
			val textCallback = cachedCallback as Function1<*, *>
			// Moves each group of dirty into c's parameter order. For example, modifier at bits
			// 4–6 shifts right by 3 into bits 1–3, which is c's first group, and style at 7–9
			// shifts left by 9 into 16–18, its sixth. inlineContent moves from 25–27 to 13–15. c's
			// text and hasInlineContent groups stay 0, and color moves from bits 28–30 to bits 7–9
			// of the second word.
			val shiftedRight = dirty shr 3
			val shiftedLeft = dirty shl 6
			c(
				resolvedModifier, value, resolvedOnTextLayout, hasInlineContent, resolvedInlineContent, resolvedStyle,
				resolvedOverflow, resolvedSoftWrap, resolvedMaxLines, resolvedMinLines, fontFamilyResolver, resolvedColor,
				textCallback, impl,
				(shiftedRight and 0x380) or (shiftedRight and 0xe) or ((dirty shr 12) and 0xe000) or ((dirty shl 9) and 0x70000)
					or (0x380000 and shiftedLeft) or (0x1c00000 and shiftedLeft) or (0xe000000 and shiftedLeft)
					or (shiftedLeft and 0x70000000),
				(dirty shr 21) and 0x380, 0,
			)
			impl.r(false)
		}
	}
	// The s1.g_2 object stored in d carries the resolved values plus the original changed and
	// changed1.
	val scopeUpdate = impl.t()
	if (scopeUpdate != null) {
		scopeUpdate.d = s1.g_2(
			text, resolvedModifier, resolvedStyle, resolvedOnTextLayout, resolvedOverflow, resolvedSoftWrap,
			resolvedMaxLines, resolvedMinLines, resolvedInlineContent, resolvedColor, changed, changed1,
		)
	}
}

/**
 * Lays out a plain String. It uses the same groups and defaults as a, without inlineContent, so
 * color sits at bits 25–27 and the skip test covers nine groups. There is no link or inline scan:
 * with onTextLayout the string is wrapped in an f_2 and goes through b0, and without it a
 * TextStringSimpleElement is used.
 */
fun b(
	text: String?,
	modifier: l2.o_2?,
	style: i0_2?,
	onTextLayout: Function1<*, *>?,
	overflow: Int,
	softWrap: Boolean,
	maxLines: Int,
	minLines: Int,
	color: x_2?,
	composer: n_2,
	changed: Int,
	changed1: Int,
) {
	val impl = composer as z1.r_2
	impl.W(-1186827822)
	var dirty: Int
	if ((changed1 and 1) != 0) {
		dirty = changed or 6
	} else if ((changed and 6) == 0) {
		dirty = (if (impl.g(text)) 4 else 2) or changed
	} else {
		dirty = changed
	}
	val modifierDefault = changed1 and 2
	if (modifierDefault != 0) {
		dirty = dirty or 0x30
	} else if ((changed and 0x30) == 0) {
		dirty = dirty or (if (impl.g(modifier)) 32 else 16)
	}
	val styleDefault = changed1 and 4
	if (styleDefault != 0) {
		dirty = dirty or 0x180
	} else if ((changed and 0x180) == 0) {
		dirty = dirty or (if (impl.g(style)) 256 else 128)
	}
	val onTextLayoutDefault = changed1 and 8
	if (onTextLayoutDefault != 0) {
		dirty = dirty or 0xc00
	} else if ((changed and 0xc00) == 0) {
		dirty = dirty or (if (impl.i(onTextLayout)) 2048 else 1024)
	}
	val overflowDefault = changed1 and 0x10
	if (overflowDefault != 0) {
		dirty = dirty or 0x6000
	} else if ((changed and 0x6000) == 0) {
		dirty = dirty or (if (impl.e(overflow)) 16384 else 8192)
	}
	val softWrapDefault = changed1 and 0x20
	if (softWrapDefault != 0) {
		dirty = dirty or 0x30000
	} else if ((changed and 0x30000) == 0) {
		dirty = dirty or (if (impl.h(softWrap)) 131072 else 65536)
	}
	val maxLinesDefault = changed1 and 0x40
	if (maxLinesDefault != 0) {
		dirty = dirty or 0x180000
	} else if ((changed and 0x180000) == 0) {
		dirty = dirty or (if (impl.e(maxLines)) 1048576 else 524288)
	}
	val minLinesDefault = changed1 and 0x80
	if (minLinesDefault != 0) {
		dirty = dirty or 0xc00000
	} else if ((changed and 0xc00000) == 0) {
		dirty = dirty or (if (impl.e(minLines)) 8388608 else 4194304)
	}
	val colorDefault = changed1 and 0x100
	if (colorDefault != 0) {
		dirty = dirty or 0x6000000
	} else if ((changed and 0x6000000) == 0) {
		dirty = dirty or (if (impl.i(color)) 67108864 else 33554432)
	}
	val resolvedModifier: l2.o_2?
	val resolvedStyle: i0_2?
	val resolvedOnTextLayout: Function1<*, *>?
	val resolvedColor: x_2?
	var resolvedOverflow = overflow
	var resolvedSoftWrap = softWrap
	var resolvedMaxLines = maxLines
	var resolvedMinLines = minLines
	// 0x2492493 keeps bit 0 and the low bit of the nine groups, and 38347922 is the same without
	// bit 0, so a set bit 0 or a lone 4 in any group runs the body.
	if ((dirty and 0x2492493) == 38347922 && impl.A()) {
		impl.P()
		resolvedModifier = modifier
		resolvedStyle = style
		resolvedOnTextLayout = onTextLayout
		resolvedColor = color
	} else {
		resolvedModifier = if (modifierDefault != 0) l_2.a else modifier
		resolvedStyle = if (styleDefault != 0) i0_2.d else style
		resolvedOnTextLayout = if (onTextLayoutDefault != 0) null else onTextLayout
		if (overflowDefault != 0) {
			resolvedOverflow = 1
		}
		if (softWrapDefault != 0) {
			resolvedSoftWrap = true
		}
		if (maxLinesDefault != 0) {
			resolvedMaxLines = Int.MAX_VALUE
		}
		if (minLinesDefault != 0) {
			resolvedMinLines = 1
		}
		resolvedColor = if (colorDefault != 0) null else color
		e0(resolvedMinLines, resolvedMaxLines)
		android.support.v4.media.session.a.D(impl.l(androidx.compose.foundation.text.selection.e_2.a))
		impl.U(-1588686502)
		impl.r(false)
		val textModifier: l2.o_2
		// The layout callback reaches only the annotated element here, since this
		// TextStringSimpleElement takes no callback; both branches start from a.o of the modifier
		// with the same arguments.
		if (resolvedOnTextLayout != null) {
			impl.U(-1588564052)
			textModifier = b0(
				androidx.compose.ui.graphics.a.o(resolvedModifier, 0f, 0f, null, false, 131071),
				androidx.compose.ui.text.f_2(text, null, null, null), resolvedStyle, resolvedOnTextLayout,
				resolvedOverflow, resolvedSoftWrap, resolvedMaxLines, resolvedMinLines, impl.l(q1_2.i) as p3.r_2,
				null, null, resolvedColor, null,
			)
			impl.r(false)
		} else {
			impl.U(-1587866335)
			textModifier = androidx.compose.ui.graphics.a.o(resolvedModifier, 0f, 0f, null, false, 131071)
				.n(
					TextStringSimpleElement(
						text, resolvedStyle, impl.l(q1_2.i) as p3.r_2, resolvedOverflow, resolvedSoftWrap,
						resolvedMaxLines, resolvedMinLines, resolvedColor,
					),
				)
			impl.r(false)
		}
		val measurePolicy = s1.m_2.a_2
		val compositeKeyHash = impl.P
		val materialized = com.bumptech.glide.c_2.E(impl, textModifier)
		val localMap = impl.n()
		val constructor = androidx.compose.ui.node.k_2.b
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
		wd.a.r(impl, measurePolicy, androidx.compose.ui.node.k_2.f)
		wd.a.r(impl, localMap, androidx.compose.ui.node.k_2.e)
		wd.a.r(impl, materialized, androidx.compose.ui.node.k_2.d)
		val setCompositeKeyHash = androidx.compose.ui.node.k_2.g
		if (impl.O || impl.K() != compositeKeyHash) {
			g.i_2.v(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
		}
		impl.r(true)
	}
	val scopeUpdate = impl.t()
	if (scopeUpdate != null) {
		// s1.e_2 takes the same values as this call, except the composer, and is stored in d only
		// when impl.t() gives a result.
		scopeUpdate.d = s1.e_2(
			text, resolvedModifier, resolvedStyle, resolvedOnTextLayout, resolvedOverflow, resolvedSoftWrap,
			resolvedMaxLines, resolvedMinLines, resolvedColor, changed, changed1,
		)
	}
}

/**
 * Builds one TextAnnotatedStringElement from every layout argument and passes it to n after l_2.a
 * on the given modifier; a passes no placeholders or textCallback, and c passes its own.
 */
fun b0(
	modifier: l2.o_2,
	text: androidx.compose.ui.text.f_2,
	style: i0_2?,
	onTextLayout: Function1<*, *>?,
	overflow: Int,
	softWrap: Boolean,
	maxLines: Int,
	minLines: Int,
	fontFamilyResolver: p3.r_2?,
	placeholders: List<*>?,
	onPlaceholderLayout: Function1<*, *>?,
	color: x_2?,
	textCallback: Function1<*, *>?,
): l2.o_2 {

	val element = TextAnnotatedStringElement(
		text, style, fontFamilyResolver, onTextLayout, overflow, softWrap, maxLines, minLines, placeholders,
		onPlaceholderLayout, color, textCallback,
	)
	return modifier.n(l_2.a).n(element)

}

/**
 * Emits the text node for text with inline content or links. It derives a link scope from the
 * text, a text provider, placeholder lists, a state for measured placeholders and the callbacks
 * that feed it. It then picks a measure policy by hasInlineContent and emits the node, the link
 * scope's content and the inline composables. The ten groups of changed and four of changed1
 * follow parameter order, and changed2 holds one flag bit per parameter.
 */
fun c(
	modifier: l2.o_2,
	text: androidx.compose.ui.text.f_2,
	onTextLayout: Function1<*, *>?,
	hasInlineContent: Boolean,
	inlineContent: Map<Any?, Any?>?,
	style: i0_2?,
	overflow: Int,
	softWrap: Boolean,
	maxLines: Int,
	minLines: Int,
	fontFamilyResolver: p3.r_2?,
	color: x_2?,
	textCallback: Function1<*, *>?,
	composer: n_2,
	changed: Int,
	changed1: Int,
	changed2: Int,
) {
	val impl = composer as z1.r_2
	impl.W(645129368)
	var dirty: Int
	if ((changed2 and 1) != 0) {
		dirty = changed or 6
	} else if ((changed and 6) == 0) {
		dirty = (if (impl.g(modifier)) 4 else 2) or changed
	} else {
		dirty = changed
	}
	if ((changed2 and 2) != 0) {
		dirty = dirty or 0x30
	} else if ((changed and 0x30) == 0) {
		dirty = dirty or (if (impl.g(text)) 32 else 16)
	}
	if ((changed2 and 4) != 0) {
		dirty = dirty or 0x180
	} else if ((changed and 0x180) == 0) {
		dirty = dirty or (if (impl.i(onTextLayout)) 256 else 128)
	}
	if ((changed2 and 8) != 0) {
		dirty = dirty or 0xc00
	} else if ((changed and 0xc00) == 0) {
		dirty = dirty or (if (impl.h(hasInlineContent)) 2048 else 1024)
	}
	val inlineContentDefault = changed2 and 0x10
	if (inlineContentDefault != 0) {
		dirty = dirty or 0x6000
	} else if ((changed and 0x6000) == 0) {
		dirty = dirty or (if (impl.i(inlineContent)) 16384 else 8192)
	}
	if ((changed2 and 0x20) != 0) {
		dirty = dirty or 0x30000
	} else if ((changed and 0x30000) == 0) {
		dirty = dirty or (if (impl.g(style)) 131072 else 65536)
	}
	if ((changed2 and 0x40) != 0) {
		dirty = dirty or 0x180000
	} else if ((changed and 0x180000) == 0) {
		dirty = dirty or (if (impl.e(overflow)) 1048576 else 524288)
	}
	if ((changed2 and 0x80) != 0) {
		dirty = dirty or 0xc00000
	} else if ((changed and 0xc00000) == 0) {
		dirty = dirty or (if (impl.h(softWrap)) 8388608 else 4194304)
	}
	if ((changed2 and 0x100) != 0) {
		dirty = dirty or 0x6000000
	} else if ((changed and 0x6000000) == 0) {
		dirty = dirty or (if (impl.e(maxLines)) 67108864 else 33554432)
	}
	if ((changed2 and 0x200) != 0) {
		dirty = dirty or 0x30000000
	} else if ((changed and 0x30000000) == 0) {
		dirty = dirty or (if (impl.e(minLines)) 536870912 else 268435456)
	}
	// dirty1 covers the parameters after the tenth: fontFamilyResolver at bits 1–3, a fixed null
	// at 4–6, color at 7–9 and textCallback at 10–12.
	var dirty1: Int
	if ((changed2 and 0x400) != 0) {
		dirty1 = changed1 or 6
	} else if ((changed1 and 6) == 0) {
		dirty1 = changed1 or (if (impl.i(fontFamilyResolver)) 4 else 2)
	} else {
		dirty1 = changed1
	}
	if ((changed2 and 0x800) != 0) {
		dirty1 = dirty1 or 0x30
	} else if ((changed1 and 0x30) == 0) {
		dirty1 = dirty1 or (if (impl.i(null)) 32 else 16)
	}
	if ((changed2 and 0x1000) != 0) {
		dirty1 = dirty1 or 0x180
	} else if ((changed1 and 0x180) == 0) {
		dirty1 = dirty1 or (if (impl.i(color)) 256 else 128)
	}
	if ((changed2 and 0x2000) != 0) {
		dirty1 = dirty1 or 0xc00
	} else if ((changed1 and 0xc00) == 0) {
		dirty1 = dirty1 or (if (impl.i(textCallback)) 2048 else 1024)
	}
	var resolvedInlineContent = inlineContent
	// Skipping needs both words to pass: bit 0 clear and no lone 4 in any of the ten groups of
	// dirty or the four of dirty1, with impl.A() true.
	if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x493) == 1170 && impl.A()) {
		impl.P()
	} else {
		// A set 0x10 bit in changed2 replaces inlineContent with an empty map; the resolved map is
		// also what the stored lambda receives.
		val contentMap: Map<Any?, Any?>? = if (inlineContentDefault != 0) emptyMap() else inlineContent
		val hasLinks = com.bumptech.glide.c_2.w(text)
		val empty = z1.m_2.a
		val linkScope: s_2?
		if (hasLinks) {
			impl.U(-619323167)
			// True when the text group reads exactly 4; then, or when impl.K() yields the z1.m_2.a
			// marker, a new s_2 is made from the text.
			val textChanged = (dirty and 0x70) == 32
			var cachedScope = impl.K()
			if (textChanged || cachedScope === empty) {
				cachedScope = s_2(text)
				impl.e0(cachedScope)
			}
			linkScope = cachedScope as s_2
			impl.r(false)
		} else {
			impl.U(-619265198)
			impl.r(false)
			linkScope = null
		}
		val textProvider: Function0<*>
		// This is the same c_2.w test as hasLinks, so this branch runs exactly when linkScope is
		// not null.
		if (com.bumptech.glide.c_2.w(text)) {
			impl.U(-619074547)
			// The linked provider is rebuilt when the text group reads 4 or impl.g is true for
			// linkScope; the t_2 provider in the other branch depends on the text group alone.
			val providerChanged = ((dirty and 0x70) == 32) or impl.g(linkScope)
			var cachedProvider = impl.K()
			if (providerChanged || cachedProvider === empty) {
				cachedProvider = j1.y0_2(linkScope, 2, text)
				impl.e0(cachedProvider)
			}
			textProvider = cachedProvider as Function0<*>
			impl.r(false)
		} else {
			impl.U(-618966357)
			val textChanged = (dirty and 0x70) == 32
			var cachedProvider = impl.K()
			if (textChanged || cachedProvider === empty) {
				cachedProvider = t_2(10, text)
				impl.e0(cachedProvider)
			}
			textProvider = cachedProvider as Function0<*>
			impl.r(false)
		}
		val placeholderPair: Pair<*, *>
		// Placeholders exist only with inline content. Without it, a pair of nulls leaves
		// inlineComposables null, so nothing extra is emitted later; a null or empty map gives
		// s1.c_2.a_2.
		if (hasInlineContent) {
			if (contentMap != null) {
				s1.c_2.a_2
				if (!contentMap.isEmpty()) {
					val length = text.a.length
					val annotations = text.d
					val inlineRanges: List<*>
					if (annotations != null) {
						val filtered = ArrayList<Any?>(annotations.size)
						inlineRanges = filtered
						val size = annotations.size
						for (index in 0 until size) {
							val item = annotations[index]
							val range = item as androidx.compose.ui.text.e_2
							// Uses the same tag and range test as a, but keeps every match, in
							// annotation order.
							if (range.a is String
								&& "androidx.compose.foundation.text.inlineContent" == range.d
								&& androidx.compose.ui.text.g_2.c(0, length, range.b, range.c)) {
								filtered.add(item)
							}
						}
					} else {
						inlineRanges = emptyList<Any?>()
					}
					val placeholders = ArrayList<Any?>()
					val inlineComposables = ArrayList<Any?>()
					val rangeCount = inlineRanges.size
					for (index in 0 until rangeCount) {
						// The a of each kept range must map to a non-null entry of contentMap,
						// because a.D runs Objects.requireNonNull on it; a tag without an entry
						// throws NullPointerException here.
						android.support.v4.media.session.a.D(contentMap[(inlineRanges[index] as androidx.compose.ui.text.e_2).a])
					}
					placeholderPair = Pair(placeholders, inlineComposables)
				} else {
					placeholderPair = s1.c_2.a_2
				}
			} else {
				placeholderPair = s1.c_2.a_2
			}
		} else {
			placeholderPair = Pair(null, null)
		}
		val placeholders = placeholderPair.first as List<*>?
		val inlineComposables = placeholderPair.second as List<*>?
		val measuredPlaceholders: k1_2?
		if (hasInlineContent) {
			impl.U(-618671702)
			var cachedState = impl.K()
			// Unlike the other cached values, this state has no change test: it is made once,
			// holding null, and is kept for as long as impl.K() returns it.
			if (cachedState === empty) {
				cachedState = androidx.camera.core.impl.utils.executor.f_2.L(null, p3_2.a)
				impl.e0(cachedState)
			}
			measuredPlaceholders = cachedState as k1_2
			impl.r(false)
		} else {
			impl.U(-618591630)
			impl.r(false)
			measuredPlaceholders = null
		}
		val onPlaceholderLayout: Function1<*, *>?
		if (hasInlineContent) {
			impl.U(-618506565)
			// s1.f_2 with 1 is tied to the placeholder state and is rebuilt when impl.g is true
			// for that state; a uses the same class with 0 for its text state.
			val stateChanged = impl.g(measuredPlaceholders)
			var cachedCallback = impl.K()
			if (stateChanged || cachedCallback === empty) {
				cachedCallback = s1.f_2(measuredPlaceholders, 1)
				impl.e0(cachedCallback)
			}
			onPlaceholderLayout = cachedCallback as Function1<*, *>
			impl.r(false)
		} else {
			impl.U(-618442830)
			impl.r(false)
			onPlaceholderLayout = null
		}
		resolvedInlineContent = contentMap
		val layerModifier = androidx.compose.ui.graphics.a.o(modifier, 0f, 0f, null, false, 131071)
		// The provider is invoked on every pass through the body, so the element always gets the
		// text the provider returns now.
		val displayText = textProvider.invoke() as androidx.compose.ui.text.f_2
		// True when the onTextLayout group reads exactly 4; that, or impl.i being true for
		// linkScope, rebuilds the s1.h_2 wrapper that b0 receives as onTextLayout.
		val layoutChanged = ((dirty and 0x380) == 256) or impl.i(linkScope)
		var cachedLayoutCallback = impl.K()
		if (layoutChanged || cachedLayoutCallback === empty) {
			cachedLayoutCallback = s1.h_2(linkScope, onTextLayout, 0)
			impl.e0(cachedLayoutCallback)
		}
		val textModifier = b0(
			layerModifier, displayText, style, cachedLayoutCallback as Function1<*, *>, overflow, softWrap, maxLines,
			minLines, fontFamilyResolver, placeholders, onPlaceholderLayout, color, textCallback,
		)
		val measurePolicy: Any
		// Both policies read link ranges through s1.i_2 over linkScope, with 0 or 1 as the second
		// argument; with inline content, the policy also reads the placeholder state through
		// s1.j_2.
		if (!hasInlineContent) {
			impl.U(-617362851)
			val scopeChanged = impl.i(linkScope)
			var cachedRanges = impl.K()
			if (scopeChanged || cachedRanges === empty) {
				cachedRanges = s1.i_2(linkScope, 0)
				impl.e0(cachedRanges)
			}
			val linkRanges = cachedRanges as Function0<*>
			measurePolicy = s1.n_2(linkRanges)
			impl.r(false)
		} else {
			impl.U(-617202116)
			val scopeChanged = impl.i(linkScope)
			var cachedRanges = impl.K()
			if (scopeChanged || cachedRanges === empty) {
				cachedRanges = s1.i_2(linkScope, 1)
				impl.e0(cachedRanges)
			}
			val linkRanges = cachedRanges as Function0<*>
			val stateChanged = impl.g(measuredPlaceholders)
			var cachedMeasured = impl.K()
			if (stateChanged || cachedMeasured === empty) {
				cachedMeasured = s1.j_2(measuredPlaceholders, 0)
				impl.e0(cachedMeasured)
			}
			val placeholderProvider = cachedMeasured as Function0<*>
			measurePolicy = s1.t_2(linkRanges, placeholderProvider)
			impl.r(false)
		}
		val compositeKeyHash = impl.P
		val localMap = impl.n()
		val materialized = com.bumptech.glide.c_2.E(impl, textModifier)
		val constructor = androidx.compose.ui.node.k_2.b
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
		wd.a.r(impl, measurePolicy, androidx.compose.ui.node.k_2.f)
		wd.a.r(impl, localMap, androidx.compose.ui.node.k_2.e)
		val setCompositeKeyHash = androidx.compose.ui.node.k_2.g
		if (impl.O || impl.K() != compositeKeyHash) {
			g.i_2.v(compositeKeyHash, impl, compositeKeyHash, setCompositeKeyHash)
		}
		wd.a.r(impl, materialized, androidx.compose.ui.node.k_2.d)
		// Each branch passes its own key to impl.U; only text with links calls linkScope.a with
		// impl and 0.
		if (linkScope == null) {
			impl.U(-515480539)
		} else {
			impl.U(537560924)
			linkScope.a(impl, 0)
		}
		impl.r(false)
		if (inlineComposables == null) {
			impl.U(-515428893)
		} else {
			impl.U(-515428892)
			// (dirty shr 3) and 0xe passes the text group, bits 4–6, as the first group of
			// s1.c_2.a's flags.
			s1.c_2.a(text, inlineComposables, impl, (dirty shr 3) and 0xe)
		}
		impl.r(false)
		impl.r(true)
	}
	val scopeUpdate = impl.t()
	if (scopeUpdate != null) {
		scopeUpdate.d = s1.k_2(
			modifier, text, onTextLayout, hasInlineContent, resolvedInlineContent, style, overflow, softWrap,
			maxLines, minLines, fontFamilyResolver, color, textCallback, changed, changed1, changed2,
		)
	}
}

/**
 * Draws the favorites placeholder: a row arranged through m1.f_2 with -18f and l2.a.m, holding
 * three cards from e. The two outer cards sit in weighted columns, each after an element padded by
 * 8f. The middle card is weighted itself and carries a ZIndexElement and true for hasSubEventId.
 * Each card has its own tint and drawable.
 */
fun d(modifier: l2.o_2?, composer: n_2, changed: Int, changed1: Int) {
	val impl = composer as z1.r_2
	impl.W(-1055038633)
	val modifierDefault = changed1 and 1
	val dirty: Int
	var resolvedModifier = modifier
	if (modifierDefault != 0) {
		dirty = changed or 6
	} else if ((changed and 0xe) == 0) {
		dirty = (if (impl.g(modifier)) 4 else 2) or changed
	} else {
		dirty = changed
	}
	// 0xb keeps bits 0, 1 and 3 of the single group; the body is skipped only when they read 2 and
	// impl.A() is true. Bit 1 of changed1 writes 6 and makes l_2.a the modifier.
	if ((dirty and 0xb) == 2 && impl.A()) {
		impl.P()
	} else {
		val companion = l_2.a
		if (modifierDefault != 0) {
			resolvedModifier = companion
		}
		val rowModifier = androidx.compose.foundation.layout.d_2.j(resolvedModifier, Float.NaN, 400f)
		m1.j_2.a
		val bottom = l2.a.m
		val rowPolicy = m1.o1_2.b(m1.f_2(-18f, m1.i_2(bottom, 0)), l2.a.j, impl, 6)
		val rowHash = impl.P
		val rowLocals = impl.n()
		val rowMaterialized = com.bumptech.glide.c_2.E(impl, rowModifier)
		val constructor = androidx.compose.ui.node.k_2.b
		// The applier test is made once and reused for all three nodes the row opens.
		val validApplier = impl.a_2 is z1.f_2
		if (!validApplier) {
			androidx.camera.core.d_2.k()
			throw NullPointerException()
		}
		impl.Y()
		if (impl.O) {
			impl.m(constructor)
		} else {
			impl.h0()
		}
		val setMeasurePolicy = androidx.compose.ui.node.k_2.f
		wd.a.r(impl, rowPolicy, setMeasurePolicy)
		val setLocalMap = androidx.compose.ui.node.k_2.e
		wd.a.r(impl, rowLocals, setLocalMap)
		val setCompositeKeyHash = androidx.compose.ui.node.k_2.g
		if (impl.O || impl.K() != rowHash) {
			g.i_2.v(rowHash, impl, rowHash, setCompositeKeyHash)
		}
		val setModifier = androidx.compose.ui.node.k_2.d
		wd.a.r(impl, rowMaterialized, setModifier)
		val rowScope = s1_2.a
		val firstColumnModifier = rowScope.a(1f, true)
		val start = l2.a.l
		val firstColumnPolicy = w_2.a(start, impl, 0)
		val firstColumnHash = impl.P
		val firstColumnLocals = impl.n()
		val firstColumnMaterialized = com.bumptech.glide.c_2.E(impl, firstColumnModifier)
		if (!validApplier) {
			androidx.camera.core.d_2.k()
			throw NullPointerException()
		}
		impl.Y()
		if (impl.O) {
			impl.m(constructor)
		} else {
			impl.h0()
		}
		wd.a.r(impl, firstColumnPolicy, setMeasurePolicy)
		wd.a.r(impl, firstColumnLocals, setLocalMap)
		if (impl.O || impl.K() != firstColumnHash) {
			g.i_2.v(firstColumnHash, impl, firstColumnHash, setCompositeKeyHash)
		}
		wd.a.r(impl, firstColumnMaterialized, setModifier)
		val spacing = 8f
		androidx.compose.foundation.layout.a.b(androidx.compose.foundation.layout.a.l(companion, spacing), impl)
		// 432 is 0x30 plus 0x180, writing 6 into e's color and hasSubEventId groups, and changed1
		// 1 marks e's modifier as default, so e compares none of the three. The middle card passes
		// 0 because it supplies its own modifier.
		e(null, AppColors.placeholderFirstTint, false, R.drawable.favorites_placeholder_1, impl, 432, 1)
		impl.r(true)
		e(
			rowScope.a(1f, true).n(ZIndexElement()), AppColors.placeholderSecondTint, true,
			R.drawable.favorites_placeholder_2, impl, 432, 0,
		)
		val lastColumnModifier = rowScope.a(1f, true)
		val lastColumnPolicy = w_2.a(start, impl, 0)
		val lastColumnHash = impl.P
		val lastColumnLocals = impl.n()
		val lastColumnMaterialized = com.bumptech.glide.c_2.E(impl, lastColumnModifier)
		if (!validApplier) {
			androidx.camera.core.d_2.k()
			throw NullPointerException()
		}
		impl.Y()
		if (impl.O) {
			impl.m(constructor)
		} else {
			impl.h0()
		}
		wd.a.r(impl, lastColumnPolicy, setMeasurePolicy)
		wd.a.r(impl, lastColumnLocals, setLocalMap)
		if (impl.O || impl.K() != lastColumnHash) {
			g.i_2.v(lastColumnHash, impl, lastColumnHash, setCompositeKeyHash)
		}
		wd.a.r(impl, lastColumnMaterialized, setModifier)
		androidx.compose.foundation.layout.a.b(androidx.compose.foundation.layout.a.l(companion, spacing), impl)
		e(null, AppColors.placeholderThirdTint, false, R.drawable.favorites_placeholder_3, impl, 432, 1)
		impl.r(true)
		impl.r(true)
	}

	val scopeUpdate = impl.t()

	if (scopeUpdate != null) {
		// The stored lambda calls d again with bit 0 of changed set, which the skip test rejects,
		// so that call always runs the body.
		scopeUpdate.d = { nextComposer: n_2, _: Int -> d(resolvedModifier, nextComposer, changed or 1, changed1) }
	}
}

/**
 * Counterpart of Q: a v_2 gives its c and an f0_2 gives itself, so p can pair the two parts.
 */
fun kotlin.reflect.jvm.internal.impl.types.b0_2.d0(): f0_2 {

	return when (val unwrapped = C0()) {
		is kotlin.reflect.jvm.internal.impl.types.v_2 -> unwrapped.c
		is f0_2 -> unwrapped
	}
}

/**
 * One placeholder card. d_2.b draws it with r1.f_2.a(8f), AppColors.cardBackground and j1.a0_2 of
 * 1f and the color. Its content is a PlaceholderCardContent of icon, color and hasSubEventId. The
 * four groups are modifier, color, hasSubEventId and icon.
 */
fun e(modifier: l2.o_2?, color: Long, hasSubEventId: Boolean, icon: Int, composer: n_2, changed: Int, changed1: Int) {
	val impl = composer as z1.r_2
	impl.W(-136218859)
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
		// color is a Long, so it goes through impl.f, while the Int icon uses e and the Boolean
		// uses h.
		dirty = dirty or (if (impl.f(color)) 32 else 16)
	}
	if ((changed1 and 4) != 0) {
		dirty = dirty or 0x180
	} else if ((changed and 0x380) == 0) {
		dirty = dirty or (if (impl.h(hasSubEventId)) 256 else 128)
	}
	if ((changed1 and 8) != 0) {
		dirty = dirty or 0xc00
	} else if ((changed and 0x1c00) == 0) {
		dirty = dirty or (if (impl.e(icon)) 2048 else 1024)
	}
	// 0x16db keeps bit 0 and two bits of each of the four groups, and 1170 needs each group to
	// read 2 there, so a set bit 0, a lone 4 or a set top bit in any group runs the body.
	if ((dirty and 0x16db) == 1170 && impl.A()) {
		impl.P()
	} else {
		if (modifierDefault != 0) {
			resolvedModifier = l_2.a
		}
		val background = AppColors.cardBackground
		com.bumptech.glide.d_2.b(
			resolvedModifier, r1.f_2.a(8f), background, j1.a0_2(1f, r2.z0_2(color)),
			h2.b_2.c(-526200136, PlaceholderCardContent(icon, color, hasSubEventId), impl), impl,
			(dirty and 0xe) or 0x180180, 40,
		)
	}

	val scopeUpdate = impl.t()

	// The lambda is stored only when impl.t() gives a scope; it calls e again with bit 0 of
	// changed set, which the skip test rejects.
	if (scopeUpdate != null)
		scopeUpdate.d = { nextComposer: n_2, _: Int ->
			e(resolvedModifier, color, hasSubEventId, icon, nextComposer, changed or 1, changed1)
		}

}

/**
 * Checks line limits before any text is laid out: both must be at least 1, and minLines must not
 * exceed maxLines. For example, minLines 0 with maxLines 5 fails the first test, 3 with 2 fails
 * the second, and the defaults 1 and Int.MAX_VALUE pass.
 */
fun e0(minLines: Int, maxLines: Int) {
	if (minLines <= 0 || maxLines <= 0) {
		throw IllegalArgumentException("both minLines $minLines and maxLines $maxLines must be greater than zero")
	} else if (minLines > maxLines) {
		// s1.d_2.e joins the two labels and both values into the message.
		throw IllegalArgumentException(
			s1.d_2.e(
				"minLines ",
				minLines,
				" must be less than or equal to maxLines ",
				maxLines
			)
		)
	}
}

/**
 * One race result row: a clickable column with a header row and an expandable section, followed by
 * d_2.c with an r2.v_2.b color at 0.12f. The header holds the position text, a box with a k0_2.a
 * indicator around the avatar or first name plus a lane and bib badge, and a weighted column of
 * full name and race time. There is no skip test, so every call runs the whole body; argument
 * groups come straight from changed and changed1 by shifts.
 */
fun f(
	onClick: () -> Unit,
	firstName: String?,
	fullName: String,
	position: String?,
	accountImage: String?,
	raceTime: String,
	isExpanded: Boolean,
	animatedRotation: Float,
	animatedContentColor: Long,
	race: ln.d_2?,
	currentParticipantId: String?,
	resultsEtag: String?,
	lane: Int,
	bibNumber: Long,
	categoryId: Long,
	participant: Participant,
	raceState: RaceState,
	isClickEnabled: Boolean,
	composer: n_2,
	changed: Int,
	changed1: Int,
) {
	val impl = composer as z1.r_2
	impl.W(-1385069847)
	val companion = l_2.a
	val surfaceColor = com.bumptech.glide.e_2.u(impl).f()
	val rectangleShape = r2.s0_2.a_2
	val backgroundModifier = androidx.compose.foundation.a.e(companion, surfaceColor, rectangleShape)
	impl.U(2000354117)
	// RaceResultClick around onClick is rebuilt only when impl.g is true for onClick or the cached
	// read returns the z1.m_2.a marker; otherwise the earlier object is reused.
	val clickChanged = impl.g(onClick)
	var cachedClick = impl.K()
	if (clickChanged || cachedClick === z1.m_2.a) {
		cachedClick = RaceResultClick(onClick, 0)
		impl.e0(cachedClick)
	}
	val clickHandler = cachedClick as Function0<*>
	impl.r(false)
	val clickableModifier = androidx.compose.foundation.a.i(backgroundModifier, clickHandler)
	val padding = 8f
	val paddedModifier = androidx.compose.foundation.layout.a.l(clickableModifier, padding)
	m1.j_2.a
	val start = l2.a.l
	val outerColumnPolicy = w_2.a(start, impl, 0)
	val outerColumnHash = impl.P
	val outerColumnLocals = impl.n()
	val outerColumnMaterialized = com.bumptech.glide.c_2.E(impl, paddedModifier)
	val constructor = androidx.compose.ui.node.k_2.b
	val validApplier = impl.a_2 is z1.f_2
	if (!validApplier) {
		androidx.camera.core.d_2.k()
		throw NullPointerException()
	}
	impl.Y()
	if (impl.O) {
		impl.m(constructor)
	} else {
		impl.h0()
	}
	val setMeasurePolicy = androidx.compose.ui.node.k_2.f
	wd.a.r(impl, outerColumnPolicy, setMeasurePolicy)
	val setLocalMap = androidx.compose.ui.node.k_2.e
	wd.a.r(impl, outerColumnLocals, setLocalMap)
	val setCompositeKeyHash = androidx.compose.ui.node.k_2.g
	if (impl.O || impl.K() != outerColumnHash) {
		g.i_2.v(outerColumnHash, impl, outerColumnHash, setCompositeKeyHash)
	}
	val setModifier = androidx.compose.ui.node.k_2.d
	wd.a.r(impl, outerColumnMaterialized, setModifier)
	val centerVertically = l2.a.k
	val horizontalArrangement = m1.j_2.a
	val headerRowPolicy = m1.o1_2.b(horizontalArrangement, centerVertically, impl, 48)
	val headerRowHash = impl.P
	val headerRowLocals = impl.n()
	val headerRowMaterialized = com.bumptech.glide.c_2.E(impl, companion)
	if (!validApplier) {
		androidx.camera.core.d_2.k()
		throw NullPointerException()
	}
	impl.Y()
	if (impl.O) {
		impl.m(constructor)
	} else {
		impl.h0()
	}
	wd.a.r(impl, headerRowPolicy, setMeasurePolicy)
	wd.a.r(impl, headerRowLocals, setLocalMap)
	if (impl.O || impl.K() != headerRowHash) {
		g.i_2.v(headerRowHash, impl, headerRowHash, setCompositeKeyHash)
	}
	wd.a.r(impl, headerRowMaterialized, setModifier)
	val rowScope = s1_2.a
	// (changed shr 9) and 0xe moves position's group, bits 10–12 as the fourth parameter, into
	// bits 1–3; 0x30 fills the next group for the d_2.i(56f) modifier.
	androidx.compose.material.z0_2.b(
		position, androidx.compose.foundation.layout.d_2.i(56f), 0L, 0L, null, null, null, 0L,
		null, null, 0L, 0, false, 0, 0, null, com.bumptech.glide.e_2.v(impl).e, impl,
		((changed shr 9) and 0xe) or 0x30, 0, 65532,
	)
	val center = l2.a.i
	val progressBoxPolicy = m1.p_2.e(center, false)
	val progressBoxHash = impl.P
	val progressBoxLocals = impl.n()
	val progressBoxMaterialized = com.bumptech.glide.c_2.E(impl, companion)
	if (!validApplier) {
		androidx.camera.core.d_2.k()
		throw NullPointerException()
	}
	impl.Y()
	if (impl.O) {
		impl.m(constructor)
	} else {
		impl.h0()
	}
	wd.a.r(impl, progressBoxPolicy, setMeasurePolicy)
	wd.a.r(impl, progressBoxLocals, setLocalMap)
	if (impl.O || impl.K() != progressBoxHash) {
		g.i_2.v(progressBoxHash, impl, progressBoxHash, setCompositeKeyHash)
	}
	wd.a.r(impl, progressBoxMaterialized, setModifier)
	val boxScope = androidx.compose.foundation.layout.b_2.a_2
	val indicatorModifier = androidx.compose.foundation.layout.d_2.g(companion, 54f)
	val trackColor = r2.v_2.b(com.bumptech.glide.e_2.u(impl).c(), 0.12f, 0f, 14)
	// isExpanded sits at bits 19–21, so shifting by 18 and masking with 0xe puts it first for
	// p0.r_2.d. Masking with 0x380 places animatedContentColor (bits 25–27) third for k0_2.a,
	// whose first group, animatedRotation at 22–24, comes from shr 21.
	val shiftedChanged = changed shr 18
	androidx.compose.material.k0_2.a(
		animatedRotation, indicatorModifier, animatedContentColor, 2f, trackColor, 0, impl,
		((changed shr 21) and 0xe) or 0xc30 or (shiftedChanged and 0x380), 32,
	)
	val centerAlignment = l2.a.e
	// The avatar box is 44f with r1.f_2.a(22f), half its size, and uses the same 0.12f r2.v_2.b
	// color as the indicator track.
	val avatarModifier = androidx.compose.foundation.a.e(
		androidx.compose.ui.draw.a.b(
			androidx.compose.foundation.layout.d_2.g(boxScope.a(companion, centerAlignment), 44f),
			r1.f_2.a(22f),
		),
		r2.v_2.b(com.bumptech.glide.e_2.u(impl).c(), 0.12f, 0f, 14), rectangleShape,
	)
	val avatarPolicy = m1.p_2.e(l2.a.a, false)
	val avatarHash = impl.P
	val avatarLocals = impl.n()
	val avatarMaterialized = com.bumptech.glide.c_2.E(impl, avatarModifier)
	if (!validApplier) {
		androidx.camera.core.d_2.k()
		throw NullPointerException()
	}
	impl.Y()
	if (impl.O) {
		impl.m(constructor)
	} else {
		impl.h0()
	}
	wd.a.r(impl, avatarPolicy, setMeasurePolicy)
	wd.a.r(impl, avatarLocals, setLocalMap)
	if (impl.O || impl.K() != avatarHash) {
		g.i_2.v(avatarHash, impl, avatarHash, setCompositeKeyHash)
	}
	wd.a.r(impl, avatarMaterialized, setModifier)
	// With an accountImage, g8.a.b receives it along with its group from bits 13–15; without one,
	// firstName is written at the box's centre instead.
	if (accountImage != null) {
		impl.U(1736196570)
		g8.a.b(accountImage, impl, ((changed shr 12) and 0xe) or 0x180030)
		impl.r(false)
	} else {
		impl.U(1736447980)
		androidx.compose.material.z0_2.b(
			firstName, boxScope.a(companion, centerAlignment), 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
			false, 0, 0, null, com.bumptech.glide.e_2.v(impl).d, impl, (changed shr 3) and 0xe, 0, 65532,
		)
		impl.r(false)
	}
	impl.r(true)
	val badgeModifier = boxScope.a(companion, center)
	// changed1 holds currentParticipantId, resultsEtag, lane and bibNumber in order, so lane sits
	// at bits 7–9 and bibNumber at 10–12; shifting by 3 makes them the second and third groups of
	// c_2.b.
	val shiftedChanged1 = changed1 shr 3
	kotlin.reflect.jvm.internal.impl.types.c_2.b(
		badgeModifier, lane, bibNumber, impl, (shiftedChanged1 and 0x70) or (shiftedChanged1 and 0x380), 0,
	)
	impl.r(true)
	androidx.compose.foundation.layout.a.b(androidx.compose.foundation.layout.a.l(companion, padding), impl)
	val infoColumnModifier = rowScope.a(1f, true)
	val infoColumnPolicy = w_2.a(start, impl, 0)
	val infoColumnHash = impl.P
	val infoColumnLocals = impl.n()
	val infoColumnMaterialized = com.bumptech.glide.c_2.E(impl, infoColumnModifier)
	if (!validApplier) {
		androidx.camera.core.d_2.k()
		throw NullPointerException()
	}
	impl.Y()
	if (impl.O) {
		impl.m(constructor)
	} else {
		impl.h0()
	}
	wd.a.r(impl, infoColumnPolicy, setMeasurePolicy)
	wd.a.r(impl, infoColumnLocals, setLocalMap)
	if (impl.O || impl.K() != infoColumnHash) {
		g.i_2.v(infoColumnHash, impl, infoColumnHash, setCompositeKeyHash)
	}
	wd.a.r(impl, infoColumnMaterialized, setModifier)
	val nameRowPolicy = m1.o1_2.b(horizontalArrangement, centerVertically, impl, 48)
	val nameRowHash = impl.P
	val nameRowLocals = impl.n()
	val nameRowMaterialized = com.bumptech.glide.c_2.E(impl, companion)
	if (!validApplier) {
		androidx.camera.core.d_2.k()
		throw NullPointerException()
	}
	impl.Y()
	if (impl.O) {
		impl.m(constructor)
	} else {
		impl.h0()
	}
	wd.a.r(impl, nameRowPolicy, setMeasurePolicy)
	wd.a.r(impl, nameRowLocals, setLocalMap)
	if (impl.O || impl.K() != nameRowHash) {
		g.i_2.v(nameRowHash, impl, nameRowHash, setCompositeKeyHash)
	}
	wd.a.r(impl, nameRowMaterialized, setModifier)
	// fullName takes the weighted part of the row through rowScope.a(1f, true), while raceTime
	// follows with a null modifier.
	androidx.compose.material.z0_2.b(
		fullName, rowScope.a(1f, true), 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
		0, 0, null, com.bumptech.glide.e_2.v(impl).d, impl, (changed shr 6) and 0xe, 0, 65532,
	)
	androidx.compose.material.z0_2.b(
		raceTime, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
		com.bumptech.glide.e_2.v(impl).g, impl, (changed shr 15) and 0xe, 0, 65534,
	)
	impl.r(true)
	// isExpanded is the first argument of p0.r_2.d. Its content is a RaceResultDetailsContent of
	// participant, race, categoryId, raceState, isClickEnabled, resultsEtag and
	// currentParticipantId, and 0x6000 fills the content's group.
	p0.r_2.d(
		isExpanded, null, null, null,
		h2.b_2.c(
			1693022266,
			RaceResultDetailsContent(participant, race, categoryId, raceState, isClickEnabled, resultsEtag, currentParticipantId),
			impl,
		),
		impl, (shiftedChanged and 0xe) or 0x6000, 14,
	)
	impl.r(true)
	impl.r(true)
	com.bumptech.glide.d_2.c(
		null, r2.v_2.b(com.bumptech.glide.e_2.u(impl).c(), 0.12f, 0f, 14), 0f, 0f, impl, 0, 13,
	)
	impl.r(true)

	val scopeUpdate = impl.t()
	if (scopeUpdate != null)
		// The stored lambda replays every argument with bit 0 of changed set.
		scopeUpdate.d = { nextComposer: n_2, _: Int ->
			f(
				onClick,
				firstName,
				fullName,
				position,
				accountImage,
				raceTime,
				isExpanded,
				animatedRotation,
				animatedContentColor,
				race,
				currentParticipantId,
				resultsEtag,
				lane,
				bibNumber,
				categoryId,
				participant,
				raceState,
				isClickEnabled,
				nextComposer,
				changed or 1,
				changed1,
			)
		}

}

/**
 * An info button card: d_2.b with r1.f_2.a(12f), a background from the f_2 read through h_2.a_2,
 * and an InfoButtonContent of onGetCloseInfoClicked and contentColor. The two groups are modifier
 * and the callback.
 */
fun i(modifier: l2.o_2?, onGetCloseInfoClicked: () -> Unit, composer: n_2, changed: Int, changed1: Int) {
	val impl = composer as z1.r_2
	impl.W(1323263581)
	val modifierDefault = changed1 and 1
	var dirty: Int
	var resolvedModifier = modifier
	if (modifierDefault != 0) {
		dirty = changed or 6
	} else if ((changed and 0xe) == 0) {
		dirty = changed or (if (impl.g(modifier)) 4 else 2)
	} else {
		dirty = changed
	}
	if ((changed1 and 2) != 0) {
		dirty = dirty or 0x30
	} else if ((changed and 0x70) == 0) {
		dirty = dirty or (if (impl.i(onGetCloseInfoClicked)) 32 else 16)
	}
	// 0x5b keeps bit 0 and two bits of each group, and 18 needs each to read 2 there, so a lone 4
	// in either group runs the body.
	if ((dirty and 0x5b) == 18 && impl.A()) {
		impl.P()
	} else {
		if (modifierDefault != 0) {
			resolvedModifier = l_2.a
		}
		// When the Boolean read through b2_2.a is false, the color comes from
		// EventConfig.primaryColor() through graphics.a.b; when it is true,
		// AppColors.infoButtonDark is used. impl.l must give a Boolean, or the cast throws.
		val contentColor = if (!(impl.l(b2_2.a) as Boolean)) {
			androidx.compose.ui.graphics.a.b(EventConfig.primaryColor())
		} else {
			AppColors.infoButtonDark
		}
		val background = (impl.l(androidx.compose.material.h_2.a_2) as androidx.compose.material.f_2).b()
		com.bumptech.glide.d_2.b(
			resolvedModifier, r1.f_2.a(12f), background, null,
			h2.b_2.c(-93046656, InfoButtonContent(onGetCloseInfoClicked, contentColor), impl), impl,
			(dirty and 0xe) or 0x180000, 56,
		)
	}

	val scopeUpdate = impl.t()

	if (scopeUpdate != null) {
		scopeUpdate.d = { nextComposer: n_2, _: Int ->
			i(resolvedModifier, onGetCloseInfoClicked, nextComposer, changed or 1, changed1)
		}
	}
}

/**
 * Measures inline placeholders only when shouldMeasure returns true, and otherwise returns null.
 * Each placeholder is sized from its text range in the layout result its s_2 holds and paired with
 * the placement from its s1.u_2. With no layout result, it gets size 0 by 0 and s1.r_2.a.
 */
fun o(placeholders: List<*>, shouldMeasure: Function0<*>): ArrayList<Any?>? {

	val measured: ArrayList<Any?>?
	if (shouldMeasure.invoke() as Boolean) {
		measured = ArrayList(placeholders.size)
		val size = placeholders.size
		for (index in 0 until size) {
			// Each placeholder must be an l0_2 whose a() is an s1.v_2 and whose range's c is an
			// s_2; any other type throws ClassCastException.
			val placeholder = placeholders[index] as l0_2
			val parentData = placeholder.a()
			val rangeModifier = (parentData as s1.v_2).a
			val layoutResult = (rangeModifier.c as s_2).b.value as androidx.compose.ui.text.f0_2?
			val measureResult: s1.u_2
			if (layoutResult == null) {
				val emptyPlacement = s1.r_2.a
				measureResult = s1.u_2(0, 0, emptyPlacement)
			} else {
				// g over the range's a and b gives the area, and f_2.T turns it into integer
				// sides; width is c minus a_2, and height is d minus b.
				val bounds = androidx.camera.core.impl.utils.executor.f_2.T(layoutResult.g(rangeModifier.a, rangeModifier.b).d())
				val width = bounds.c - bounds.a_2
				val height = bounds.d - bounds.b
				val placement = t_2(11, bounds)
				measureResult = s1.u_2(width, height, placement)
			}
			val width = measureResult.a
			// Widths are capped at 262142. For example, width 500 gives 500 for both min and max,
			// width 300000 gives 262142 for both, and Int.MAX_VALUE leaves the max unbounded with
			// a min of 262142.
			val minWidth = Math.min(width, 262142)
			var maxHeight = Int.MAX_VALUE
			val maxWidth = if (width == Int.MAX_VALUE) Int.MAX_VALUE else Math.min(width, 262142)
			// k_2.l derives the height cap from the max width, or from the min width when the max
			// is unbounded.
			val heightLimit = kotlin.jvm.internal.k_2.l(if (maxWidth == Int.MAX_VALUE) minWidth else maxWidth)
			val height = measureResult.b
			// An unbounded height leaves maxHeight at Int.MAX_VALUE, while the min height is still
			// min(heightLimit, height), which then equals heightLimit.
			if (height != Int.MAX_VALUE) {
				maxHeight = Math.min(heightLimit, height)
			}
			// Each placeable is paired with the placement from its s1.u_2, in placeholder order.
			val placeable = placeholder.d(kotlin.jvm.internal.k_2.b(minWidth, maxWidth, Math.min(heightLimit, height), maxHeight))
			measured.add(Pair(placeable, measureResult.c))
		}
	} else {
		measured = null
	}
	return measured

}

/**
 * Splits a type into the pair eo.a(first, second), which the code names lower and upper. A v_2
 * type is split through its Q and d0 parts, and a type whose constructor is a qn.b_2 is bounded by
 * its projection. A type with as many arguments as its constructor has parameters is rebuilt
 * through Z from approximated arguments, and any other type is paired with itself.
 */
fun p(type: kotlin.reflect.jvm.internal.impl.types.b0_2): eo.a<kotlin.reflect.jvm.internal.impl.types.b0_2> {

	if (type.P()) {

		// Both parts are approximated. The first ends of the two results make lowerType and the
		// second ends make upperType, each through g_2.f and s6.b_2.D with the original type.
		val lowerApproximatedTypes = p(type.Q())

		val upperApproximatedTypes = p(type.d0())

		val lowerType = s6.b_2.D(
			kotlin.reflect.jvm.internal.impl.types.g_2.f(lowerApproximatedTypes.a.Q(), upperApproximatedTypes.a.d0()),
			type,
		)

		val upperType = s6.b_2.D(
			kotlin.reflect.jvm.internal.impl.types.g_2.f(lowerApproximatedTypes.b.Q(), upperApproximatedTypes.b.d0()),
			type,
		)

		return eo.a(lowerType, upperType)
	}

	val constructor = type.z0()

	if (type.z0() is qn.b_2) {

		val typeProjection: d1_2 = (constructor as qn.b_2).a()

		// m1_2.i carries type's A0() onto the projected type, so both bounds keep that flag.
		val withNullability = m1_2.i(typeProjection.getType(), type.A0())

		val bounds: eo.a<kotlin.reflect.jvm.internal.impl.types.b0_2>
		// IN_VARIANCE gives the projected type first and o() of ag.b_2.s(type) second.
		// OUT_VARIANCE gives n() with the same flag first and the projected type second. INVARIANT
		// throws AssertionError.
		when (typeProjection.a()) {

			Variance.IN_VARIANCE -> {

				val nullableAnyType = ag.b_2.s(type).o()

				bounds = eo.a(withNullability, nullableAnyType)
			}

			Variance.OUT_VARIANCE -> {

				val nothingType = ag.b_2.s(type).n()

				bounds = eo.a(m1_2.i(nothingType, type.A0()), withNullability)
			}
			else -> throw AssertionError("Only nontrivial projections should have been captured, not: $typeProjection")
		}
		return bounds
	}

	// Arguments are rebuilt only when there is at least one and their count equals the
	// constructor's parameter count; any mismatch falls through to (type, type).
	if (!type.x0().isEmpty() && type.x0().size == constructor.getParameters().size) {

		val newTypeParameters = ArrayList<eo.e_2>()

		val newTypeArguments = ArrayList<eo.e_2>()

		val parameters = constructor.getParameters()

		for (pair in (type.x0() as Iterable<*>).zip(parameters as Iterable<*>)) {

			val typeArgument = pair.first as d1_2

			val typeParameter = pair.second as y0_2

			val variance = typeParameter.U()

			kotlin.reflect.jvm.internal.impl.types.k1_2.b

			// An argument whose c() is true counts as OUT_VARIANCE; otherwise k1_2.b combines the
			// parameter's variance with the argument's a().
			val effectiveVariance = if (typeArgument.c()) {
				Variance.OUT_VARIANCE
			} else {
				kotlin.reflect.jvm.internal.impl.types.k1_2.b(variance, typeArgument.a())
			}

			// Each entry holds the parameter, an in-type and an out-type. INVARIANT uses the
			// argument's type for both, IN_VARIANCE takes the parameter's o() as out-type, and
			// OUT_VARIANCE takes its n() as in-type.
			val substitutedTypeArgument = when (effectiveVariance) {

				Variance.INVARIANT -> eo.e_2(typeParameter, typeArgument.getType(), typeArgument.getType())

				Variance.IN_VARIANCE -> {

					val approximatedUpperBound = sn.e_2.e(typeParameter).o()

					eo.e_2(typeParameter, typeArgument.getType(), approximatedUpperBound)
				}
				Variance.OUT_VARIANCE -> {

					val approximatedLowerBound = sn.e_2.e(typeParameter).n()

					eo.e_2(typeParameter, approximatedLowerBound, typeArgument.getType())
				}
			}

			// Entries whose argument has c() true go unchanged into both lists. The others are
			// approximated and split: the parameter list gets the second part of the in-type and
			// the first part of the out-type, and the argument list gets the first and the second.
			if (typeArgument.c()) {

				newTypeParameters.add(substitutedTypeArgument)
				newTypeArguments.add(substitutedTypeArgument)

			} else {

				val typeToApproximated = p(substitutedTypeArgument.b)

				val approximatedTypes = p(substitutedTypeArgument.c)

				val argumentParameter = substitutedTypeArgument.a

				newTypeParameters.add(eo.e_2(argumentParameter, typeToApproximated.b, approximatedTypes.a))

				newTypeArguments.add(eo.e_2(argumentParameter, typeToApproximated.a, approximatedTypes.b))

			}

		}

		// The lower bound becomes Nothing when an argument's in-type is not a subtype of its out-type.
		val isNothing = newTypeParameters.any { argument ->

			!kotlin.reflect.jvm.internal.impl.types.checker.d_2.a.b(argument.b, argument.c)

		}

		// Z over newTypeParameters is used unless the check above matched; the second result is
		// always Z over newTypeArguments.
		val type2: kotlin.reflect.jvm.internal.impl.types.b0_2 =
			if (isNothing) ag.b_2.s(type).n() else Z(newTypeParameters, type)

		return eo.a(type2, Z(newTypeArguments, type))
	}

	return eo.a(type, type)
}

/**
 * Waits for task from a suspend function built by hand. When task.h() is true, the answer comes at
 * once. Otherwise an lo.i_2 over the continuation is registered with task.a, using uo.a.a and an
 * m1_2. The return value is the task's value, a thrown exception, or COROUTINE_SUSPENDED.
 */
fun s(task: me.l_2<*>, continuation: ul.f_2<Any?>): Any? {

	if (task.h()) {

		val exception = task.f()

		// f() is checked before d, so a task with both set throws its own exception rather than a
		// CancellationException.
		if (exception != null) {
			throw exception
		}

		if (task.d) {
			throw CancellationException("Task $task was cancelled normally.")
		}

		return task.g()
	}

	// lo.i_2 is built with 1 around y0.e_2.u(continuation), and r() is called on it before the
	// task gets its callback.
	val cancellable = lo.i_2<Any?>(1, y0.e_2.u(continuation))
	cancellable.r()
	task.a(uo.a.a, androidx.camera.camera2.internal.m1_2(1, cancellable))
	val result = cancellable.p()
	// A COROUTINE_SUSPENDED result is returned unchanged, which tells the caller the coroutine
	// continues later; o0_2.A0 receives the continuation first.
	if (result === CoroutineSingletons.COROUTINE_SUSPENDED) {
		o0_2.A0(continuation)
	}
	return result

}

/**
 * Return correctly styled text with the passed string
 */
fun H(context: Context, string: String): SpannableStringBuilder {

	val spannable = SpannableStringBuilder()

	spannable.append(string)

	// Both spans cover the whole string from 0 to its length, and SPAN_EXCLUSIVE_EXCLUSIVE keeps
	// text inserted at either end outside them; the typeface comes from q_2.b with R.font.regular.
	spannable.setSpan(
		CustomTypefaceSpan(q_2.b(context, R.font.regular)),
		0,
		string.length,
		Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
	)

	// getDimensionPixelSize turns R.dimen.text into whole pixels for the device, so
	// AbsoluteSizeSpan receives a pixel size, not a dp value.
	spannable.setSpan(
		AbsoluteSizeSpan(context.resources.getDimensionPixelSize(R.dimen.text)),
		0,
		string.length,
		Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
	)

	return spannable
}
