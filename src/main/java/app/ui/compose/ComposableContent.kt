/*
 * Draws one of two contents, chosen by contentType: 0 builds a newsletter card, and any other
 * value builds a participant status row. The three untyped fields change meaning with the branch.
 * In the card, payload is the click action, content the title and host the description. Otherwise
 * payload is a TrackingState, content a ParticipantPassingInfo and host a
 * ParticipantDetailBottomSheetFragment, and the first argument of g is a Boolean named visible.
 * baseColor is used as a colour in the card but compared as a number in the status row. Both
 * branches emit nested layout nodes by hand, each opened with the same composer sequence and later
 * closed with r(true).
 */
package app.ui.compose

import android.content.Context
import androidx.compose.material.a1_2
import androidx.compose.material.b1_2
import androidx.compose.material3.e2_2
import androidx.compose.ui.layout.m0_2
import androidx.compose.ui.text.c0_2
import androidx.compose.ui.text.i0_2
import androidx.fragment.app.h0_2
import events.tracx.courseduduc.R
import java.time.ZonedDateTime
import lo.f0_2
import m1.o1_2
import m1.q1_2
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment
import p3.d0_2
import app.tracking.ParticipantPassingInfo
import r2.z0_2
import status.LiveTrackingState
import status.NoTrackingState
import status.ParticipantStatus
import status.PausedTrackingState
import tracking.TrackingState
import z1.n3_2
import z1.w1

/**
 * Every field is cast inside g according to contentType. A value of the wrong type for the chosen
 * branch fails there with ClassCastException.
 */
class ComposableContent(
    val payload: Any?,
    val baseColor: Long,
    val content: Any?,
    val host: Any?,
    val contentType: Int, // Use this to differentiate between content types
) : dm.o_2 {
    override fun g(rowScopeInstance: Any?, composer: Any?, changed: Any?): Any? {
        val unit = ql.p_2.a
        val modifier = l2.l_2.a
        when (contentType) {
            0 -> {
                val composerObj = composer as z1.n_2
                val dirty = (changed as Number).toInt()
                // When these flag bits equal 16 and A() returns true, P() runs and g returns
                // without emitting anything.
                if ((dirty and 0x51) == 16) {
                    val skipComposer = composerObj as z1.r_2
                    if (skipComposer.A()) {
                        skipComposer.P()
                        return unit
                    }
                }
                val cardPadding = androidx.compose.foundation.layout.a.l(modifier, 16f)
                val onClick = payload as dm.a
                val title = content as String?
                val description = host as String?
                val startAlignment = l2.a.l
                val columnPolicy = m1.w_2.a(startAlignment, composerObj, 0)
                val composerImpl = composerObj as z1.r_2
                val columnKeyHash = composerImpl.P
                val columnLocals: w1 = composerImpl.n()
                val columnModifier = com.bumptech.glide.c_2.E(composerObj, cardPadding)
                val nodeConstructor = androidx.compose.ui.node.k_2.b
                // hasApplier is worked out once and reused for all four nodes in this branch. When
                // a_2 is not an f_2, d_2.k() is called before each node is opened.
                val hasApplier = composerImpl.a_2 is z1.f_2
                if (!hasApplier) {
                    androidx.camera.core.d_2.k()
                }
                // This sequence repeats for every node in the file: Y(), then m(nodeConstructor)
                // when O is set or h0() otherwise. Next, the measure policy, locals and modifier
                // go through wd.a.r with the k_2.f, k_2.e and k_2.d setters. The key-hash setter
                // k_2.g runs only when O is set or K() no longer equals the P value read before
                // the node.
                composerImpl.Y()
                if (composerImpl.O) {
                    composerImpl.m(nodeConstructor)
                } else {
                    composerImpl.h0()
                }
                val setMeasurePolicy = androidx.compose.ui.node.k_2.f
                wd.a.r(composerObj, columnPolicy, setMeasurePolicy)
                val setLocals = androidx.compose.ui.node.k_2.e
                wd.a.r(composerObj, columnLocals, setLocals)
                val setKeyHash = androidx.compose.ui.node.k_2.g
                if (composerImpl.O || composerImpl.K() != columnKeyHash) {
                    g.i_2.v(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                }
                val setModifier = androidx.compose.ui.node.k_2.d
                wd.a.r(composerObj, columnModifier, setModifier)

                // This row is nested in the column and holds the icon box and the text column. The
                // button is emitted only after the row closes.
                val rowPolicy: q1_2 = o1_2.b(m1.j_2.a, l2.a.j, composerObj, 0)
                val rowKeyHash = composerImpl.P
                val rowLocals: w1 = composerImpl.n()
                val rowModifier = com.bumptech.glide.c_2.E(composerObj, modifier)
                if (!hasApplier) {
                    androidx.camera.core.d_2.k()
                }
                composerImpl.Y()
                if (composerImpl.O) {
                    composerImpl.m(nodeConstructor)
                } else {
                    composerImpl.h0()
                }
                wd.a.r(composerObj, rowPolicy, setMeasurePolicy)
                wd.a.r(composerObj, rowLocals, setLocals)
                if (composerImpl.O || composerImpl.K() != rowKeyHash) {
                    g.i_2.v(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                wd.a.r(composerObj, rowModifier, setModifier)

                // baseColor goes through v_2.b with 0.12 to give the box background. The border
                // takes colors.b from the ut.g_2.c local instead.
                val backgroundColor = r2.v_2.b(baseColor, 0.12f, 0.0f, 14)
                val shape = r1.f_2.a
                val backgroundModifier = androidx.compose.foundation.a.e(modifier, backgroundColor, shape)
                composerImpl.U(993647072)
                val colorsLocal: n3_2 = ut.g_2.c
                // The colours local is read inside its own U/r(false) pair. The same happens again
                // with the same key for the icon tint, and both reads use field b.
                val colors = composerImpl.l(colorsLocal) as ut.d_2
                composerImpl.r(false)
                val borderColor = colors.b
                val borderModifier = androidx.compose.foundation.a.f(1f, backgroundModifier, z0_2(borderColor), shape)
                val spacing = 8f
                val iconBoxModifier = androidx.compose.foundation.layout.a.l(borderModifier, spacing)
                val boxPolicy: m0_2 = m1.p_2.e(l2.a.a, false)
                val boxKeyHash = composerImpl.P
                val boxLocals: w1 = composerImpl.n()
                val boxModifier = com.bumptech.glide.c_2.E(composerObj, iconBoxModifier)
                if (!hasApplier) {
                    androidx.camera.core.d_2.k()
                }
                composerImpl.Y()
                if (composerImpl.O) {
                    composerImpl.m(nodeConstructor)
                } else {
                    composerImpl.h0()
                }
                wd.a.r(composerObj, boxPolicy, setMeasurePolicy)
                wd.a.r(composerObj, boxLocals, setLocals)
                if (composerImpl.O || composerImpl.K() != boxKeyHash) {
                    g.i_2.v(boxKeyHash, composerImpl, boxKeyHash, setKeyHash)
                }
                wd.a.r(composerObj, boxModifier, setModifier)
                val emailIcon = kotlin.jvm.internal.k_2.P(R.drawable.ic_email, composerObj, 0)
                composerImpl.U(993647072)
                val iconColors = composerImpl.l(colorsLocal) as ut.d_2
                composerImpl.r(false)
                androidx.compose.material3.q_2.a(emailIcon, null, null, iconColors.b, composerObj, 56, 4)
                // This closes the icon box. The r(true) calls pair with the four node sequences in
                // reverse order: the box here, then the text column and the row after the
                // description, then the column after the button. Adding or moving a node needs its
                // own matching r(true).
                composerImpl.r(true)

                androidx.compose.foundation.layout.a.b(androidx.compose.foundation.layout.a.l(modifier, spacing), composerObj)

                val textColumnPolicy = m1.w_2.a(startAlignment, composerObj, 0)
                val textColumnKeyHash = composerImpl.P
                val textColumnLocals: w1 = composerImpl.n()
                val textColumnModifier = com.bumptech.glide.c_2.E(composerObj, modifier)
                if (!hasApplier) {
                    androidx.camera.core.d_2.k()
                }
                composerImpl.Y()
                if (composerImpl.O) {
                    composerImpl.m(nodeConstructor)
                } else {
                    composerImpl.h0()
                }
                wd.a.r(composerObj, textColumnPolicy, setMeasurePolicy)
                wd.a.r(composerObj, textColumnLocals, setLocals)
                if (composerImpl.O || composerImpl.K() != textColumnKeyHash) {
                    g.i_2.v(textColumnKeyHash, composerImpl, textColumnKeyHash, setKeyHash)
                }
                wd.a.r(composerObj, textColumnModifier, setModifier)

                composerImpl.U(70812852)
                // A null title falls back to the newsletter_title string resource.
                val titleText = title ?: f0_2.o(R.string.newsletter_title, composerObj)
                composerImpl.r(false)
                val typography: n3_2 = b1_2.b
                e2_2.a(
                    titleText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    i0_2.a(16777211, 0L, 0L, 0L, 0L, null, (composerImpl.l(typography) as a1_2).c, null, null, d0_2.j, null),
                    composerObj, 0, 0, 65534,
                )
                androidx.compose.foundation.layout.a.b(androidx.compose.foundation.layout.a.l(modifier, 2f), composerObj)
                // A description passed in host is shown as given, in typography j. Only a null
                // description uses the resource text with bold markup.
                if (description != null) {
                    composerImpl.U(-2099471902)
                    e2_2.a(
                        description, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        (composerImpl.l(typography) as a1_2).j, composerObj, 0, 0, 65534,
                    )
                    composerImpl.r(false)
                } else {
                    composerImpl.U(-2099228862)
                    // Parts wrapped in ** are shown in bold without the asterisks
                    val boldPattern = io.m_2("(?<!\\*)\\*\\*(?!\\*).*?(?<!\\*)\\*\\*(?!\\*)")
                    // The lookarounds make each ** delimiter stand alone, so a run of three or
                    // more asterisks never opens or closes a bold part. The lazy .*? ends each
                    // part at the next stand-alone **.
                    val descriptionText = f0_2.o(R.string.newsletter_description_tracx, composerObj)
                    val boldParts = ho.l_2.C0(ho.l_2.A0(io.m_2.b(boldPattern, descriptionText), lo.x_2(5)))
                    val annotated = androidx.compose.ui.text.d_2()
                    var position = 0
                    for (part in boldParts as List<String>) {
                        // Example: for "Get **news** now" with start 4, before is "Get ", position
                        // becomes 8 + 4 = 12 and rest is " now".
                        val start = io.t_2.v0(descriptionText, part, 0, false, 6)
                        val before = descriptionText.substring(position, start)
                        annotated.c(before)
                        // position marks the end of the last bold part, so the next plain slice
                        // and the final rest both start after its closing **.
                        position = part.length + start
                        val boldText = io.t_2.H0("**", part)
                        val styleIndex = annotated.e(
                            c0_2(0L, 0L, d0_2.i, p3.z_2(1), null, null, null, 0L, null, null, null, 0L, null, null, 65523),
                        )
                        // d(styleIndex) sits in finally, so the index from e is passed back even
                        // when appending the bold text throws.
                        try {
                            annotated.c(boldText)
                        } finally {
                            annotated.d(styleIndex)
                        }
                    }
                    val rest = descriptionText.substring(position, descriptionText.length)
                    annotated.c(rest)
                    // The text built from the plain and bold pieces goes through f() and is drawn
                    // with e2_2.b rather than e2_2.a, in typography j.
                    e2_2.b(
                        annotated.f(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        (composerImpl.l(b1_2.b) as a1_2).j, composerObj, 0, 0, 131070,
                    )
                    composerImpl.r(false)
                }
                composerImpl.r(true)
                composerImpl.r(true)
                androidx.compose.foundation.layout.a.b(androidx.compose.foundation.layout.a.l(modifier, spacing), composerObj)
                // After the row closes, the button receives payload's dm.a action as its first
                // argument and f_2.a as its content. It belongs to the outer column, not to the
                // row.
                ba.h_2.a(
                    onClick,
                    androidx.compose.foundation.layout.d_2.c(modifier, 1.0f),
                    false,
                    null,
                    0L,
                    f_2.a,
                    composerObj,
                    196656,
                    28,
                )
                // This closes the outer column, which is the last node still open in this branch.
                composerImpl.r(true)
                return unit
            }

            else -> {
                // In this branch the first argument of g is a Boolean, not a scope. Together with
                // the tracking state, it decides which of the two texts is shown.
                val visible = rowScopeInstance as Boolean
                val composerObj = composer as z1.n_2
                val changedFlags = (changed as Number).toInt()
                var dirty = changedFlags
                // When the low bits of changed are clear, the flag is rebuilt from h(visible): 4
                // if it returns true, 2 otherwise.
                if ((changedFlags and 0xe) == 0) {
                    dirty = changedFlags or if ((composerObj as z1.r_2).h(visible)) 4 else 2
                }
                // Skips with P() and no output when the masked flags equal 18 and A() returns
                // true.
                if ((dirty and 0x5b) == 18) {
                    val skipComposer = composerObj as z1.r_2
                    if (skipComposer.A()) {
                        skipComposer.P()
                        return unit
                    }
                }
                val rowModifierBase =
                    androidx.compose.foundation.layout.d_2.d(
                        androidx.compose.foundation.layout.d_2.c(modifier, 1.0f),
                        40f,
                    )
                val arrangement = m1.f_2(8f, m1.h_2.a)
                val centerVertically = l2.a.k
                // All three casts happen before any node is opened, so a wrong type fails here
                // with ClassCastException and leaves no half-built row.
                val trackingState = payload as TrackingState
                val passingInfo = content as ParticipantPassingInfo
                val fragment: h0_2 = host as ParticipantDetailBottomSheetFragment
                val rowPolicy: q1_2 = o1_2.b(arrangement, centerVertically, composerObj, 54)
                val composerImpl = composerObj as z1.r_2
                val rowKeyHash = composerImpl.P
                val rowLocals: w1 = composerImpl.n()
                val rowModifier = com.bumptech.glide.c_2.E(composerObj, rowModifierBase)
                val nodeConstructor = androidx.compose.ui.node.k_2.b
                if (composerImpl.a_2 !is z1.f_2) {
                    androidx.camera.core.d_2.k()
                }
                composerImpl.Y()
                if (composerImpl.O) {
                    composerImpl.m(nodeConstructor)
                } else {
                    composerImpl.h0()
                }
                wd.a.r(composerObj, rowPolicy, androidx.compose.ui.node.k_2.f)
                wd.a.r(composerObj, rowLocals, androidx.compose.ui.node.k_2.e)
                val setKeyHash = androidx.compose.ui.node.k_2.g
                if (composerImpl.O || composerImpl.K() != rowKeyHash) {
                    g.i_2.v(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
                }
                wd.a.r(composerObj, rowModifier, androidx.compose.ui.node.k_2.d)

                // A hidden row and NoTrackingState both fall through to the plain status text
                // below, even when tracking is live.
                if (visible && trackingState != NoTrackingState) {
                    composerImpl.U(1274219417)
                    val live = LiveTrackingState
                    // For live tracking the colour shows how old the last GPS update is
                    val statusColor =
                        com.bumptech.glide.e_2.o(
                            if (trackingState == live) {
                                // Worked values for the live case: baseColor 15 keeps the state's
                                // own colorRes, 30 gives gps_outdated, and 60 or more gives
                                // gps_disabled. States other than live always use their colorRes.
                                if (baseColor <= 15L) {
                                    trackingState.colorRes
                                } else if (baseColor < 60L) {
                                    R.color.gps_outdated
                                } else {
                                    R.color.gps_disabled
                                }
                            } else {
                                trackingState.colorRes
                            },
                            composerObj,
                        )
                    // The fifth argument uses the participant's own trackingState() compared with
                    // LiveTrackingState, not the payload state that chose this branch.
                    px.f_2.d(
                        0,
                        0.0f,
                        0.0f,
                        statusColor,
                        passingInfo.participant.trackingState() != live,
                        h2.b_2.c(-1356732471, er.i_2(statusColor, trackingState, 0), composerObj),
                        composerObj,
                        196608,
                        7,
                    )
                    val string: String
                    // requireContext throws IllegalStateException when the fragment is not
                    // attached, so every text path in this branch needs host to be attached.
                    if (trackingState is PausedTrackingState) {
                        val context: Context = fragment.requireContext()
                        val statusTime: ZonedDateTime? = passingInfo.participant.statusTime
                        // A paused state with a null statusTime gets an empty time argument.
                        // Otherwise statusTime is passed through c_2.m first.
                        string =
                            context.getString(
                                R.string.general_participant_status_paused,
                                if (statusTime != null) kotlin.reflect.jvm.internal.impl.types.c_2.m(statusTime) else "",
                            )
                    } else {
                        val context: Context = fragment.requireContext()
                        string = passingInfo.status.description(context)
                    }
                    val typography: n3_2 = b1_2.b
                    // The status text is drawn in statusColor, so it matches the indicator, using
                    // typography g.
                    androidx.compose.material.z0_2.b(
                        string, null, statusColor, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, ((composerObj as z1.r_2).l(typography) as a1_2).g, composerObj, 0, 0, 65530,
                    )
                    composerImpl.r(false)
                } else {
                    composerImpl.U(1277220031)
                    val isDetailed = passingInfo.isDetailed
                    val participantStatus: ParticipantStatus = passingInfo.status
                    val text: String
                    // isDetailed picks detailedText with passingInfo.detail or shortText, and both
                    // get null as their second argument. The text is then drawn with 0L as its
                    // colour argument.
                    if (isDetailed) {
                        val context: Context = fragment.requireContext()
                        text = participantStatus.detailedText(context, null, passingInfo.detail)
                    } else {
                        val context: Context = fragment.requireContext()
                        text = participantStatus.shortText(context, null)
                    }
                    val typography: n3_2 = b1_2.b
                    androidx.compose.material.z0_2.b(
                        text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, ((composerObj as z1.r_2).l(typography) as a1_2).g, composerObj, 0, 0, 65534,
                    )
                    composerImpl.r(false)
                }
                // This closes the row node opened above, the only node this branch opens.
                composerImpl.r(true)
                return unit
            }
        }
    }
}
