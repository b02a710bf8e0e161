/*
 * Binds one chat message that carries a survey into a recycled list row, and rebuilds the row from
 * the message's current data on every bind. bindContent first checks that there is a survey id, a
 * fragment chat id and at least one usable question. It then shows the optional image, title and
 * body and creates a fresh child view for each question, filled from the answers the fragment
 * holds. Each input gets a listener holding this holder, the message and the survey. Selector
 * binding can rewrite survey.surveyInfo.surveyStatus, and renderButtons runs afterwards, so the
 * toolbar reflects that updated status.
 */
package app.chat.ui2

import android.graphics.PorterDuff
import android.graphics.drawable.LayerDrawable
import android.text.util.Linkify
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.camera.extensions.internal.sessionprocessor.dpToPxRounded
import androidx.camera.extensions.internal.sessionprocessor.hide
import androidx.camera.extensions.internal.sessionprocessor.show
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import adapter.MessageAdapterType
import databinding.DateRangeFilterItemBinding
import databinding.ItemHeadingBinding
import com.bumptech.glide.load.resource.bitmap.CenterCrop as CropTransformation
import changeactions.SurveyChangeClickListener
import items.ChatItem
import items.ChatMessage
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.garnoro.close.ui.chat.ChatFragment
import com.garnoro.close.ui.chat.view.ChatAvatarAndTimeView
import com.garnoro.close.utils.LogForCrashlyticsException
import comparators.SortComparator
import drawables.applyColorFilter
import events.tracx.courseduduc.R
import com.bumptech.glide.RequestManager as GlideRequests
import com.bumptech.glide.signature.ObjectKey as ImageTransform
import util.CornerTransformation
import mergedbindings.IndicatorBinding
import kotlin.math.round
import listeners.ChatMessageClickListener
import entities.ChatMessage as ChatMessageInfo
import entities.SurveyQuestion as QuestionInfo
import sendactions.SurveySendClickListener
import chatcontent.Survey as SurveyFull
import com.bumptech.glide.load.MultiTransformation as CombinedTransformation
import types.CornerType
import types.QuestionCategory
import enums.SurveyStatus

/**
 * Row holder for survey messages. chatFragment supplies the chat id and the stored answers for
 * each question, and messageAdapterType decides whether the chat-only margin and layout steps run.
 */
class ChatSurveyViewHolder(
    layoutInflater: LayoutInflater,
    parentView: RecyclerView,
    @JvmField val chatFragment: ChatFragment,
    private val messageAdapterType: MessageAdapterType,
    @JvmField val fragmentManager: FragmentManager
) : BaseChatMessageViewHolder(
    layoutInflater.inflate(R.layout.item_chat_survey, parentView, false)
) {
    /**
     * Assembled by hand in init from views found by id; bindContent and renderButtons read all of
     * their views through it.
     */
    private val binding: DateRangeFilterItemBinding
    /**
     * Read once per holder and used as the left and right padding of every selector's answer
     * container.
     */
    private val questionButtonPaddingHorizontal =
        resources.getDimensionPixelSize(R.dimen.survey_question_button_layout_padding_horizontal)

    init {
        // Each lookup goes through requireChild, so a layout that lacks one of these ids fails
        // when the holder is built instead of later during a bind.
        val buttonToolbar = itemView.requireChild<LinearLayout>(R.id.buttonToolbar)
        val chatSenderAndTime = itemView.requireChild<ChatAvatarAndTimeView>(R.id.chatSenderAndTime)
        val sender = itemView.requireChild<TextView>(R.id.itemChatMessageSender)
        // The same sender view fills both heading slots, so binding.heading.sender is this
        // TextView.
        val headingItem = ItemHeadingBinding(sender, sender)
        val surveyBody = itemView.requireChild<TextView>(R.id.surveyBody)
        val surveyContent = itemView.requireChild<LinearLayout>(R.id.surveyContent)
        val surveyImage = itemView.requireChild<ImageView>(R.id.surveyImage)
        // The inflated item root must be a RelativeLayout or this cast throws; the same root fills
        // both root slots of the binding.
        val root = itemView as RelativeLayout
        val surveyQuestions = itemView.requireChild<LinearLayout>(R.id.surveyQuestions)
        val surveyTitle = itemView.requireChild<TextView>(R.id.surveyTitle)
        binding = DateRangeFilterItemBinding(
            root,
            buttonToolbar,
            chatSenderAndTime,
            headingItem,
            surveyBody,
            surveyContent,
            surveyImage,
            root,
            surveyQuestions,
            surveyTitle

        )
        // Runs once at construction because the margin depends only on the adapter type and the
        // content container, not on the bound message.
        applyChatRightMargin(messageAdapterType, surveyContent)
    }

    // Finds a required view or fails with its resource name
    private fun <T : View> View.requireChild(id: Int): T =
        findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + this.resources.getResourceName(id))

    /**
     * Called for each bind of a recycled row, so every branch sets visibility in both directions
     * and question views are cleared before rebuilding. isFirst only affects the bottom margin,
     * and isReadOnly disables every input and button.
     */
    override fun bindContent(
        position: Int,
        messageContent: ChatItem,
        isFirst: Boolean,
        isReadOnly: Boolean
    ) {
        // The item must be a ChatMessage; any other ChatItem makes this cast throw.
        val message = messageContent as ChatMessage
        val survey = message.surveyFull
        val surveyId = survey?.surveyInfo?.surveyId
        val questions = survey?.questions
        val chatId = chatFragment.chatId
        // Becomes true as soon as one question is not a selector, or is a selector with options.
        // For example, a survey whose only question is a SELECTOR with no answer options leaves
        // this false, and the row is hidden. Null or empty questions also leave it false.
        var hasValidQuestions = false
        if (!questions.isNullOrEmpty()) {
            for (q in questions) {
                // Selector questions without answer options don't count
                if ((q.questionInfo.categoryType != QuestionCategory.SELECTOR &&
                            q.questionInfo.categoryType != QuestionCategory.DETAIL_VIEW_SELECTOR) ||
                    q.answerOptions.isNotEmpty()
                ) {
                    hasValidQuestions = true
                    break
                }
            }
        }
        // All four checks must pass; otherwise the else branch hides the whole row and its inner
        // parts.
        if (survey != null && surveyId != null && chatId != null && hasValidQuestions
        ) {
            val binding = binding
            show(binding.root)
            val surveyContent = binding.surveyContent
            show(surveyContent)
            show(binding.chatSenderAndTime)
            show(binding.heading.sender)
            val info = survey.surveyInfo
            // The image needs both the survey flag and an image on the message; otherwise it is
            // hidden, so a recycled row never keeps an earlier message's picture.
            if (info.hasImage && message.image != null) {
                show(binding.surveyImage)
                val isChat = messageAdapterType == MessageAdapterType.CHAT
                // The image view is sized from the message info before the load starts, so the row
                // height is settled before the picture arrives.
                updateImageHeight(binding.surveyImage, surveyContent, message.info, isChat, false)
                val image = message.image
                val priority = Priority.NORMAL
                val cornerType = CornerType.TOP
                // The signature adds the rotation to Glide's cache key, so the same url at a
                // different rotation is not served from cache. Center crop runs first, then only
                // the top corners are rounded with cornerRadius.
                if (context != null && image != null) {
                    (Glide.with(context) as GlideRequests)
                        .load(image.url)
                        .signature(ImageTransform(image.rotation))
                        .priority(priority)
                        .transform(CombinedTransformation(CropTransformation(), CornerTransformation(cornerRadius, cornerType)))
                        .into(binding.surveyImage)
                }
            } else {
                hide(binding.surveyImage)
            }
            // An empty title or body hides its view instead of leaving stale text from a previous
            // bind.
            if (info.title.isNotEmpty()) {
                show(binding.surveyTitle)
                binding.surveyTitle.text = info.title
            } else {
                hide(binding.surveyTitle)
            }
            if (info.body.isNotEmpty()) {
                show(binding.surveyBody)
                binding.surveyBody.text = info.body
                // addLinks works on the text already set, so it must follow the assignment; URLs,
                // email addresses, phone numbers and map addresses become clickable spans.
                Linkify.addLinks(binding.surveyBody, Linkify.ALL)
            } else {
                hide(binding.surveyBody)
            }
            val questionsLayout = binding.surveyQuestions
            val messageInfo = message.info
            if (!questions.isNullOrEmpty()) {
                show(questionsLayout)
                // Question views are inflated anew on each bind; without this clear, a recycled
                // row would stack the previous message's questions above the new ones.
                questionsLayout.removeAllViews()
                // Set once a selector in this bind is left below its lowerBound. Because the
                // questions are walked in list order, it only blocks promotions by selectors that
                // come after that one.
                var selectorUnfilled = false
                for (question in questions) {
                    val questionInfo = question.questionInfo
                    val categoryType = questionInfo.categoryType
                    val questionId = questionInfo.questionId
                    when (categoryType) {
                        QuestionCategory.TEXT -> {
                            // The answer is looked up by question and message id, and falls back
                            // to an empty string so setText and setSelection always get a value.
                            val value = chatFragment.getValueStringFromAnswers(
                                message.answers, questionInfo, messageInfo.id
                            ) ?: ""

                            // Inflated with the parent only for layout params; it is attached at
                            // the end of this branch after all of its parts are set.
                            val itemLayout = LayoutInflater.from(context).inflate(R.layout.item_chat_survey_text, questionsLayout, false) as LinearLayout
                            val questionSurveyText = itemLayout.requireChild<EditText>(R.id.questionInput)
                            val questionTitle = itemLayout.requireChild<TextView>(R.id.surveyTextQuestion)

                            // The question id text doubles as the visible question title; a blank
                            // id hides the title view.
                            if (!questionId.isBlank()) {
                                if (questionTitle.visibility != View.VISIBLE) {
                                    questionTitle.visibility = View.VISIBLE
                                }
                                questionTitle.text = questionId
                            } else {
                                hide(questionTitle)
                            }
                            questionSurveyText.hint = questionInfo.hint
                            questionSurveyText.setText(value)
                            // Puts the cursor after the restored text; for example, a stored value
                            // of "abc" gives selection 3.
                            questionSurveyText.setSelection(value.length)
                            // Both listeners go on a freshly inflated EditText, so watchers from
                            // earlier binds never pile up on it. The text is set before the
                            // watcher is added, so restoring the value does not fire it.
                            questionSurveyText.onFocusChangeListener =
                                SurveyFocusChangeListener(
                                    this@ChatSurveyViewHolder,
                                    message,
                                    survey,
                                    questionInfo,
                                    questionSurveyText
                                )
                            questionSurveyText.addTextChangedListener(
                                SurveyTextWatcher(
                                    this@ChatSurveyViewHolder,
                                    survey,
                                    questionInfo,
                                    message,
                                    position,
                                    isReadOnly
                                )
                            )
                            // Editable only when not read-only and the status is NEW, CHANGED or
                            // FILLED; any other status, including CHANGED_NOT_FILLED, locks the
                            // field.
                            questionSurveyText.isEnabled =
                                !isReadOnly && (survey.surveyInfo.surveyStatus == SurveyStatus.NEW || survey.surveyInfo.surveyStatus == SurveyStatus.CHANGED || survey.surveyInfo.surveyStatus == SurveyStatus.FILLED)
                            // Sets the bottom padding of the whole questions container to 12 dp
                            // whenever a text question is bound; the value stays for the rest of
                            // this bind.
                            questionsLayout.setPadding(
                                questionsLayout.paddingLeft,
                                questionsLayout.paddingTop,
                                questionsLayout.paddingRight,
                                context.dpToPxRounded(12)
                            )
                            questionsLayout.addView(itemLayout)
                        }

                        QuestionCategory.SLIDER -> {
                            val lowerBound = questionInfo.lowerBound
                            val upperBound = questionInfo.upperBound
                            val answerValue = chatFragment.getValueIntFromAnswers(
                                message.answers, questionInfo, messageInfo.id
                            )
                            val answerExists = answerValue != null
                            // Starting value order: the stored answer, then the question default,
                            // then the midpoint. kotlin.math.round rounds ties to even, so bounds
                            // 0 and 9 give round(4.5) = 4, and bounds 1 and 10 give round(5.5) =
                            // 6.
                            val progress = answerValue ?: questionInfo.defaultVal ?: round((lowerBound + upperBound).toDouble() / 2).toInt()
                            /**
                             * Survey layout depends on parent layout
                             */
                            val itemSurveySliderLayout = LayoutInflater.from(context).inflate(R.layout.item_chat_survey_slider, questionsLayout, false)
                            // The returned view is not kept; the call only makes inflation fail
                            // fast if the slider container id is missing.
                            itemSurveySliderLayout.requireChild<LinearLayout>(R.id.surveySlider)
                            val question = itemSurveySliderLayout.requireChild<TextView>(R.id.surveySliderQuestion)
                            val slider = itemSurveySliderLayout.requireChild<AppCompatSeekBar>(R.id.surveySliderSeekBar)
                            // Wraps the item root and the seek bar, so tintSliderProgress and the
                            // slider listener reach the same seek bar.
                            val indicatorBinding = IndicatorBinding(itemSurveySliderLayout as RelativeLayout, slider)
                            // Remove listener to avoid callback during init
                            slider.setOnSeekBarChangeListener(null)
                            question.text = questionId
                            // SeekBar progress starts at 0, so the question range is shifted down
                            // by lowerBound. Bounds 1 to 10 with value 6 give max 9 and progress
                            // 5. The listener receives lowerBound to shift values back.
                            slider.max = upperBound - lowerBound
                            slider.progress = progress - lowerBound
                            // Only a stored answer tints the bar; an unanswered slider keeps the
                            // colour from its freshly inflated layout.
                            if (answerExists) {
                                tintSliderProgress(indicatorBinding, progress, questionInfo)
                            }
                            // Adds 18 dp of horizontal padding with no vertical padding.
                            slider.setPadding(context.dpToPxRounded(18), 0, context.dpToPxRounded(18), 0)
                            slider.setOnSeekBarChangeListener(
                                SurveySliderListener(
                                    lowerBound,
                                    this@ChatSurveyViewHolder,
                                    indicatorBinding,
                                    questionInfo,
                                    messageInfo,
                                    survey,
                                    position
                                )
                            )
                            // Read-only rows and statuses outside NEW, CHANGED and FILLED lock the
                            // slider and dim both the question and the bar to half opacity.
                            if (isReadOnly || (survey.surveyInfo.surveyStatus != SurveyStatus.NEW && survey.surveyInfo.surveyStatus != SurveyStatus.CHANGED && survey.surveyInfo.surveyStatus != SurveyStatus.FILLED)) {
                                slider.isEnabled = false
                                question.alpha = 0.5f
                                slider.alpha = 0.5f
                            }
                            questionsLayout.addView(itemSurveySliderLayout)
                        }
                        QuestionCategory.SELECTOR -> {
                            // Options are shown in SortComparator order. A selector with no
                            // options adds no views and leaves the survey status untouched.
                            val sortedOptions = question.answerOptions.sortedWith(SortComparator())
                            if (sortedOptions.isNotEmpty()) {
                                // Answers come from the fragment for this question and message and
                                // may be null, which the checks below treat as no selection.
                                val answers = chatFragment.getAnswerList(questionInfo, messageInfo.id)
                                val answerVariants = LinearLayout(context)
                                answerVariants.orientation = LinearLayout.VERTICAL
                                answerVariants.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
                                val answerTopPadding = resources.getDimensionPixelSize(R.dimen.chat_item_text_margin)
                                answerVariants.setPadding(questionButtonPaddingHorizontal, answerTopPadding, questionButtonPaddingHorizontal, 0)
                                // The container is attached before its buttons are built, so it
                                // keeps this question's place among the other questions.
                                questionsLayout.addView(answerVariants)
                                for (answerOption in sortedOptions) {
                                    // Each button is inflated against questionsLayout for its
                                    // layout params but is added to answerVariants.
                                    val buttonLayout = LayoutInflater.from(context).inflate(R.layout.item_chat_survey_answer_button, questionsLayout, false) as ConstraintLayout
                                    val button = buttonLayout.getViewById(R.id.button) as Button
                                    val checkLayout = buttonLayout.getViewById(R.id.button_survey_check) as RelativeLayout
                                    button.text = answerOption.text
                                    // An option counts as chosen when a stored answer has the same
                                    // answerId.
                                    val answer = answers?.find { it.answerId == answerOption.answerId }
                                    if (answer != null) {
                                        button.background = ResourcesCompat.getDrawable(
                                            resources, R.drawable.close_button_survey_selected_background, null
                                        )
                                        checkLayout.visibility = View.VISIBLE
                                        button.isEnabled = true
                                    } else {
                                        button.background = ResourcesCompat.getDrawable(
                                            resources, R.drawable.close_button_white_background, null
                                        )
                                        // Unchosen options are disabled once a multi-choice limit
                                        // is reached; for example, upperBound 3 with 3 answers
                                        // disables the rest. A single-choice selector with one
                                        // answer disables the others only when the status is SAVED
                                        // or SENT.
                                        if (questionInfo.upperBound > 1 && answers?.size == questionInfo.upperBound) {
                                            button.isEnabled = false
                                        } else if (survey.surveyInfo.surveyStatus == SurveyStatus.SAVED || survey.surveyInfo.surveyStatus == SurveyStatus.SENT) {
                                            if (questionInfo.upperBound == 1 && answers?.size == questionInfo.upperBound) {
                                                button.isEnabled = false
                                            }
                                        }
                                    }
                                    // Clicks are wired only in editable statuses; unlike text and
                                    // slider inputs, selectors also accept clicks in
                                    // CHANGED_NOT_FILLED.
                                    if (!isReadOnly && (survey.surveyInfo.surveyStatus == SurveyStatus.NEW || survey.surveyInfo.surveyStatus == SurveyStatus.FILLED || survey.surveyInfo.surveyStatus == SurveyStatus.CHANGED || survey.surveyInfo.surveyStatus == SurveyStatus.CHANGED_NOT_FILLED)) {
                                        button.setOnClickListener(
                                            SurveyOptionClickListener(
                                                this@ChatSurveyViewHolder,
                                                message,
                                                survey,
                                                questionInfo,
                                                answerOption,
                                                position
                                            )
                                        )
                                    }
                                    answerVariants.addView(buttonLayout)
                                }
                                // Binding also moves the survey status. When the answer count
                                // reaches lowerBound, NEW becomes FILLED and CHANGED_NOT_FILLED
                                // becomes CHANGED, unless an earlier selector in this bind was
                                // left below its lowerBound. When it is below lowerBound and below
                                // upperBound, CHANGED becomes CHANGED_NOT_FILLED and any other
                                // status becomes NEW. A null answer list leaves the status as it
                                // is.
                                answers?.let {
                                    if (it.size >= questionInfo.lowerBound) {
                                        if (!selectorUnfilled && survey.surveyInfo.surveyStatus == SurveyStatus.NEW) {
                                            survey.surveyInfo.surveyStatus = SurveyStatus.FILLED
                                        } else if (!selectorUnfilled && survey.surveyInfo.surveyStatus == SurveyStatus.CHANGED_NOT_FILLED) {
                                            survey.surveyInfo.surveyStatus = SurveyStatus.CHANGED
                                        }
                                    } else if (it.size < questionInfo.upperBound) {
                                        // For example, with lowerBound 2, upperBound 3 and one
                                        // stored answer, the selector counts as unfilled and the
                                        // status drops as the comment above describes.
                                        selectorUnfilled = true
                                        if (survey.surveyInfo.surveyStatus == SurveyStatus.CHANGED) {
                                            survey.surveyInfo.surveyStatus = SurveyStatus.CHANGED_NOT_FILLED
                                        } else {
                                            survey.surveyInfo.surveyStatus = SurveyStatus.NEW
                                        }
                                    }
                                }
                            }
                        }

                        // Opened through the toolbar button
                        QuestionCategory.DETAIL_VIEW_SELECTOR -> {
                        }

                        else -> LogForCrashlyticsException("Not supported question type: ${questionInfo.questionType}", null)
                    }
                }
            } else {
                // With no questions at all, the container is hidden so views left from an earlier
                // bind do not show.
                hide(questionsLayout)
            }
            // Runs after the question loop so the toolbar is built from the status that the
            // selector pass may have just changed.
            renderButtons(
                messageInfo,
                survey,
                position,
                isReadOnly
            )

            // The shared message layout step applies only to chat lists; other adapter types keep
            // the inflated layout.
            if (messageAdapterType == MessageAdapterType.CHAT) {
                bindMessageLayout(
                    root = itemView,
                    messageLayout = binding.surveyContent,
                    message = message
                )
            }
            // The bottom margin depends on whether this is the first message in its group.
            applyInfoBottomMargin(
                infoContainer = binding.surveyContent,
                messageAdapterType = messageAdapterType,
                isFirstMessage = isFirst
            )
        } else {
            // Hides the root and its visible parts, so a recycled row that fails the checks above
            // takes no space and shows nothing.
            hide(binding.root)
            hide(binding.surveyContent)
            hide(binding.chatSenderAndTime)
            hide(binding.heading.sender)
        }
    }

    /**
     * Maps the answer to a ratio across the question bounds. It blends left to center colours for
     * the lower half and center to right colours for the upper half. Bounds 0 to 10 with answer 3
     * give a ratio of 0.3 and a left-center blend of 0.6; answer 8 gives 0.8 and a center-right
     * blend of 0.6. bindContent calls it only for answered sliders.
     */
    fun tintSliderProgress(
        indicatorBinding: IndicatorBinding,
        answerProgress: Int,
        questionInfo: QuestionInfo
    ) {
        val progress = answerProgress - questionInfo.lowerBound
        val total    = (questionInfo.upperBound - questionInfo.lowerBound)
        // Equal bounds would divide by zero, so a zero or negative span falls back to the center
        // colour.
        val color = if (total> 0) {
            val ratio = progress.toFloat() / total

            if (ratio < 0.5f) {
                ColorUtils.blendARGB(
                    ContextCompat.getColor(context, R.color.surveySliderLeft),
                    ContextCompat.getColor(context, R.color.surveySliderCenter),
                    ratio * 2 // Interpolate on [0, 0.5]
                )
            } else {
                ColorUtils.blendARGB(
                    ContextCompat.getColor(context, R.color.surveySliderCenter),
                    ContextCompat.getColor(context, R.color.surveySliderRight),
                    (ratio - 0.5f) * 2 // Interpolate on [0.5, 1]
                )
            }
        } else {
            ContextCompat.getColor(context, R.color.surveySliderCenter)
        }

        // The progress drawable must be a LayerDrawable. Only the layer with android.R.id.progress
        // is tinted, with SRC_IN keeping its shape, while the track layer keeps its colour.
        val drawable = (indicatorBinding.seekBar.progressDrawable as LayerDrawable)
            .findDrawableByLayerId(android.R.id.progress)
        applyColorFilter(drawable, color, PorterDuff.Mode.SRC_IN)
    }

    /**
     * Rebuilds the toolbar on each call. Any DETAIL_VIEW_SELECTOR question gives a single
     * full-width open button. Otherwise there is a recover button for CHANGED states, a send
     * button for editable states, or a change button for other states when the survey has an info
     * button. With none of these, the toolbar is hidden.
     */
    fun renderButtons(
        messageInfo: ChatMessageInfo,
        survey: SurveyFull,
        position: Int,
        isReadOnly: Boolean
    ) {
        val toolbar = binding.buttonToolbar
        show(toolbar)
        toolbar.removeAllViews()
        // Subtracts the toolbar padding on both sides and a start and an end margin for each of
        // two buttons. Before the first layout the width is 0, the result is negative and the cap
        // below becomes unlimited.
        val availableWidth = toolbar.width - resources.getDimension(R.dimen.survey_button_toolbar_padding).toInt() * 2 -
                resources.getDimension(R.dimen.item_survey_button_margin_end_start).toInt() * 4
        // For example, a width of 1000 with padding 16 and margin 8 gives 1000 - 32 - 32 = 936, so
        // each of two side-by-side buttons is capped at 468.
        val singleButtonMaxWidth = if (availableWidth > 0) availableWidth / 2 else Int.MAX_VALUE
        val status = survey.surveyInfo.surveyStatus
        val questions = survey.questions
        val detailViewSurvey = questions.find {
            it.questionInfo.categoryType == QuestionCategory.DETAIL_VIEW_SELECTOR
        }

        if (detailViewSurvey != null) {
            val openButton = LayoutInflater.from(context).inflate(R.layout.item_chat_survey_primary_button, toolbar, false) as Button
            openButton.text = context.getString(R.string.survey_selector_button_open)
            openButton.gravity = Gravity.CENTER_HORIZONTAL
            openButton.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, openButton.layoutParams.height)
            openButton.setOnClickListener(SurveyDetailClickListener(position, messageInfo, survey, this))
            // The open button stays visible but is disabled for read-only rows and for SAVED or
            // SENT surveys.
            openButton.isEnabled = !(isReadOnly || status == SurveyStatus.SAVED || status == SurveyStatus.SENT)
            toolbar.addView(openButton)

        } else {
            if (status == SurveyStatus.CHANGED || status == SurveyStatus.CHANGED_NOT_FILLED) {
                val recoverButton = LayoutInflater.from(context).inflate(R.layout.item_chat_survey_recover_button, toolbar, false) as Button
                // The survey's own title wins, and the string resource is used only when that
                // title is empty.
                recoverButton.text = survey.surveyInfo.recoveryButtonTitle.ifEmpty { context.getString(R.string.survey_button_recover) }
                val lp = (recoverButton.layoutParams as LinearLayout.LayoutParams)
                // Weight 1 on both recover and send makes the two buttons split the toolbar width
                // evenly.
                lp.weight = 1f
                recoverButton.maxWidth = singleButtonMaxWidth
                recoverButton.setOnClickListener(ChatMessageClickListener(this@ChatSurveyViewHolder, survey))
                recoverButton.isEnabled = !isReadOnly
                toolbar.addView(recoverButton)
            }
            if (status == SurveyStatus.NEW || status == SurveyStatus.FILLED || status == SurveyStatus.CHANGED || status == SurveyStatus.CHANGED_NOT_FILLED) {
                val sendButton = LayoutInflater.from(context).inflate(R.layout.item_chat_survey_primary_button, toolbar, false) as Button
                sendButton.text = survey.surveyInfo.sendButtonTitle.ifEmpty { context.getString(R.string.survey_button_send) }
                sendButton.gravity = Gravity.CENTER_HORIZONTAL
                if (status == SurveyStatus.CHANGED || status == SurveyStatus.CHANGED_NOT_FILLED) {
                    val lp = (sendButton.layoutParams as LinearLayout.LayoutParams)
                    lp.weight = 1f
                }
                sendButton.setOnClickListener(SurveySendClickListener(this@ChatSurveyViewHolder, messageInfo, survey))
                // Send stays disabled until selectors reach their lowerBound, which is when the
                // bind above moves NEW to FILLED or CHANGED_NOT_FILLED to CHANGED.
                if (isReadOnly || status == SurveyStatus.NEW || status == SurveyStatus.CHANGED_NOT_FILLED) {
                    sendButton.isEnabled = false
                }
                if (status == SurveyStatus.CHANGED || status == SurveyStatus.CHANGED_NOT_FILLED) {
                    sendButton.maxWidth = singleButtonMaxWidth
                }
                toolbar.addView(sendButton)

            } else if (survey.surveyInfo.hasInfoButton) {
                // Reached for any status outside NEW, FILLED, CHANGED and CHANGED_NOT_FILLED, and
                // only when the survey has an info button.
                val changeButton = LayoutInflater.from(context).inflate(R.layout.item_chat_survey_primary_button, toolbar, false) as Button
                changeButton.text = survey.surveyInfo.changeButtonTitle.ifEmpty { context.getString(R.string.survey_button_change) }
                changeButton.setOnClickListener(SurveyChangeClickListener(this@ChatSurveyViewHolder, survey, position))
                changeButton.isEnabled = !isReadOnly

                if (status == SurveyStatus.CHANGED || status == SurveyStatus.CHANGED_NOT_FILLED) {
                    changeButton.maxWidth = singleButtonMaxWidth
                }
                toolbar.addView(changeButton)

            } else {
                // With no button to show, the empty toolbar is hidden so it takes no space in the
                // row.
                hide(toolbar)
            }
        }
    }
    companion object {
        const val DEFAULT_VALUE = 0
    }
}
