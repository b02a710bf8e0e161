/*
 * Renders one of four composable pieces depending on caseIndex: a hand-off to a ContentRenderer, a
 * participant detail card, a participant list row, or the subscription plan picker. invoke is the
 * entry point that receives the composer and change bits, unboxes the bits and forwards them to
 * content. content switches on caseIndex and casts primary and secondary to whatever that case
 * needs. Both participant cases keep a Boolean state holder in the composer's remembered slot and
 * pass it to both the themed content and keyed launched effects, so the UI and the effects share
 * that one holder.
 */
package app.ui.compose

import android.content.Context
import androidx.compose.ui.platform.LocalContext
import actions.IndexedAction
import collections.ListUtils
import composablelambda.ComposableLambdaFactory
import content.ComposableContent
import content.ContentRenderer
import detailcontent.DetailItemContent
import detailcontent.DetailVisibilityToggler
import detailstate.ParticipantDetailState
import kotlin.jvm.internal.Ref
import layout.ContentLambda
import app.tracking.ParticipantPassingInfo
import app.dispatch2.ParticipantStyle
import app.dispatch2.ProfileHidden
import app.dispatch2.ProfileLinked
import app.dispatch2.ProfileUnlinked
import app.dispatch2.PurchaseOption
import nu.veldezo.event_core.data.model.Participant
import nu.veldezo.event_core.data.model.RaceState
import nu.veldezo.event_core.feature.participant_detail.ParticipantDetailBottomSheetFragment
import nu.veldezo.event_core.feature.plus.subscribe.TracxPlusSubscribeFragment
import nu.veldezo.event_core.feature.plus.subscribe.TracxPlusSubscribeFragmentViewModel
import app.participants.listeners.DelayedVisibilityToggler
import participantlist.ParticipantItemListener
import app.participants.listeners.ParticipantListItemContent
import app.participants.listeners.ParticipantProgressPoller
import purchase.PurchaseOptionsKt
import runtime.ComposeEffects
import runtime.ComposeScope
import runtime.ComposerEmpty
import runtime.ComposerImpl
import runtime.CompositionPolicy
import runtime.MutableStateHolder
import subscribe.ui.LaunchScopeReference
import subscribe.ui.SelectPlanReference
import subscription.SubscribeUiState
import theme.ThemeKt

/**
 * Several composable content lambdas sharing one class; [caseIndex] selects
 * which body runs, [primary] and [secondary] hold the captured values.
 */
class ComposeContentLambda(
    val primary: Any,
    val caseIndex: Int,
    val secondary: Any,
) : ComposableContent {

    /**
     * Each case starts with the same skip test: the change bits are masked with 0xb, and only a
     * result of 2 lets a skipping composer jump to the group end. For example, changed 2 gives 2
     * and skips, while changed 3 gives 3 and renders. A caseIndex outside 0..2 falls to the
     * subscription branch. A primary or secondary of the wrong type for its case throws
     * ClassCastException at its cast.
     */
    fun content(composer: ComposeScope, changed: Int) {
        val empty = ComposerEmpty.EMPTY
        val policy = CompositionPolicy.STRUCTURAL
        when (caseIndex) {
            0 -> {
                // Nothing changed and the composer may skip: jump over this group.
                if ((changed and 0xb) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                    return
                }
                (primary as ContentRenderer).render(secondary as ContentLambda, composer, 0)
            }

            1 -> {
                if ((changed and 0xb) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                    return
                }
                val card = primary as ParticipantDetailState
                val participantKey = card.participant.key()
                // Integer division drops the remainder, so 150 seconds gives 2 minutes.
                val minutes = card.passingInfo.seconds / 60
                val composerImpl = composer as ComposerImpl
                var remembered = composerImpl.rememberedValue()
                // rememberedValue returns the EMPTY sentinel only until something is stored in
                // this slot. The holder is therefore created once, from the race state seen at
                // that moment, and later recompositions keep it instead of re-reading the race
                // state.
                if (remembered === empty) {
                    remembered = androidx.camera.core.impl.utils.executor.f_2.L(
                        card.participant.state.getRaceState() == RaceState.DURING,
                        policy
                    )
                    composerImpl.updateRememberedValue(remembered)
                }
                val isDuring = remembered as MutableStateHolder
                // The card content receives the shared holder, the key, the minutes, the card and
                // secondary, so here secondary must be a ParticipantDetailBottomSheetFragment.
                ThemeKt.Theme(
                    false,
                    ComposableLambdaFactory.rememberLambda(
                        -950811290,
                        DetailItemContent(
                            isDuring,
                            participantKey,
                            minutes,
                            card,
                            secondary as ParticipantDetailBottomSheetFragment
                        ),
                        composerImpl
                    ),
                    composerImpl,
                    48,
                    1
                )
                // The effect is keyed on the holder's current Boolean and the participant key, so
                // the toggler is started again whenever either of them changes.
                ComposeEffects.launchedEffectTwoKeys(
                    isDuring.value as Boolean,
                    participantKey,
                    DetailVisibilityToggler(card, participantKey, isDuring, null),
                    composerImpl
                )
            }

            2 -> {
                if ((changed and 0xb) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                    return
                }
                val composerImpl = composer as ComposerImpl
                // Reads the Context from the LocalContext composition local so the row content can
                // use it.
                val context = composerImpl.consume(LocalContext) as Context
                // A new reference is built on every composition and handed to both the row content
                // and the poller, so whatever the poller stores in element is what the row reads.
                // It starts out holding the passing info computed just below.
                val liveProgress = Ref.ObjectRef<ParticipantPassingInfo>()
                val participant = primary as Participant
                val passingInfo = Participant.passingInfo(participant, null, 3)
                liveProgress.element = passingInfo
                // For example, 1860 seconds gives 31 minutes and passes the > 30 test below, while
                // 1800 seconds gives 30 and fails it.
                val minutes = passingInfo.seconds / 60
                var remembered = composerImpl.rememberedValue()
                val state = participant.state
                // The holder is created only while the slot is empty, so the initial show flag is
                // fixed at first composition. It is true only for a participant more than 30
                // minutes in whose race state is DURING.
                if (remembered === empty) {
                    remembered = androidx.camera.core.impl.utils.executor.f_2.L(
                        minutes > 30L && state.getRaceState() == RaceState.DURING,
                        policy
                    )
                    composerImpl.updateRememberedValue(remembered)
                }
                val showProgress = remembered as MutableStateHolder
                // Hidden is checked first, so a hidden participant gets ProfileHidden even if its
                // profile is linked. A null profile makes the safe call yield null, which counts
                // as unlinked.
                val style: ParticipantStyle = when {
                    participant.isHidden -> ProfileHidden
                    participant.profile?.isLinked == true -> ProfileLinked
                    else -> ProfileUnlinked
                }
                ThemeKt.Theme(
                    false,
                    ComposableLambdaFactory.rememberLambda(
                        1116669744,
                        ParticipantListItemContent(
                            participant,
                            liveProgress,
                            context,
                            style,
                            minutes,
                            showProgress,
                            secondary as ParticipantItemListener
                        ),
                        composerImpl
                    ),
                    composerImpl,
                    48,
                    1
                )
                // Both effects are called only while the race state is DURING. In any other state,
                // neither the poller nor the toggler is called in this composition.
                if (state.getRaceState() == RaceState.DURING) {
                    ComposeEffects.launchedEffect(
                        Unit,
                        ParticipantProgressPoller(liveProgress, participant, null),
                        composerImpl
                    )
                    // This effect is started again when the show flag or the participant key
                    // changes.
                    ComposeEffects.launchedEffectTwoKeys(
                        showProgress.value as Boolean,
                        participant.key(),
                        DelayedVisibilityToggler(participant, showProgress, null),
                        composerImpl
                    )
                }
            }

            else -> {
                if ((changed and 0xb) == 2 && (composer as ComposerImpl).isSkipping()) {
                    composer.skipToGroupEnd()
                    return
                }
                val plans = primary as SubscribeUiState
                val options = plans.options
                // A null selection falls back to ListUtils.pickDefault over the same options, cast
                // to PurchaseOption, so the picker is handed an option to show as selected.
                val selected = plans.selectedOption
                val fragment = secondary as TracxPlusSubscribeFragment
                // Selection and purchase are passed as references bound to the view model's
                // onPurchaseOptionSelected and buyProduct. viewModelDelegate.value is read
                // separately for each reference, and secondary must be a
                // TracxPlusSubscribeFragment.
                PurchaseOptionsKt.PurchaseOptions(
                    options,
                    selected ?: (ListUtils.pickDefault(options) as PurchaseOption),
                    SelectPlanReference(
                        1,
                        fragment.viewModelDelegate.value as TracxPlusSubscribeFragmentViewModel,
                        TracxPlusSubscribeFragmentViewModel::class.java,
                        "onPurchaseOptionSelected",
                        "onPurchaseOptionSelected(Lnu/veldezo/event_core/data/model/TracxPlusPurchaseOption;)V",
                        0
                    ),
                    LaunchScopeReference(
                        0,
                        fragment.viewModelDelegate.value as TracxPlusSubscribeFragmentViewModel,
                        TracxPlusSubscribeFragmentViewModel::class.java,
                        "buyProduct",
                        "buyProduct()V",
                        0
                    ),
                    IndexedAction(18, fragment),
                    composer,
                    8
                )
            }
        }
    }

    /**
     * Every branch does the same three things: cast changed to Number and take its Int, run
     * content, and return Unit. A changed that is not a Number throws before anything renders.
     */
    override fun invoke(composer: Any?, changed: Any?): Any {
        val unit = Unit
        return when (caseIndex) {
            0 -> {
                content(composer as ComposeScope, (changed as Number).toInt())
                unit
            }

            1 -> {
                content(composer as ComposeScope, (changed as Number).toInt())
                unit
            }

            2 -> {
                content(composer as ComposeScope, (changed as Number).toInt())
                unit
            }

            else -> {
                content(composer as ComposeScope, (changed as Number).toInt())
                unit
            }
        }
    }
}
