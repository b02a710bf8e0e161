package com.garnoro.close.ui.chat

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import app.analytics.ChatTracker
import app.listeners.ChatFragmentCompanion
import app.listeners.ChatPagerListener
import app.listeners.OpenUrlCoroutine
import app.scroll.RecyclerViewPositionTracker
import app.tracking.Tracker
import app.listeners.FinishActivityClickListener
import app.listeners.ViewLayoutChangeListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.thecloseapp.close.channel.sdk.CloseChannelController
import entities.ChatMessage
import entities.ChatLiteMessage
import enums.ContentType
import app.chat.internal.ChatSyncCoroutine
import app.chat.internal.ChatQueueCoroutine
import app.chat.internal.RefreshRequest
import app.chat.ui.ChatUsersController
import entities.LocalChatState
import enums.ChatPresenceState
import app.chat.ui.ChatViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.GlobalScope
import tasks.SuspendBlock
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import entities.PurchasedItemCollection
import entities.ShopProduct
import entities.Show
import entities.SurveyWithQuestions
import entity.SurveyAnswer
import entities.SurveyQuestion
import enums.SurveyStatus
import entities.Timetable
import entity.TimeSlot
import model.TimetableFull
import app.chat.dao.TimetableDao
import androidx.collection.ArrayMap
import events.tracx.courseduduc.R
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import timber.log.Timber

/**
 * A channel's screen: a pager of two pages. The info page (0) shows the channel's sticky cards (shop,
 * purchases, tickets, web pages, widgets, timetables); the chat page (1) shows the conversation
 * (non-sticky messages) with a field to send text and photos. It opens on the page its argument names.
 */
class ChatFragment : Fragment(R.layout.fragment_chat) {
    val channelId: Long get() = requireArguments().getLong(ARG_CHANNEL_ID)
    val controller: CloseChannelController get() = CloseChannelController.getInstance(requireActivity().application)
    /** The chat's view model: its services from the channel graph and the queued messages' rows with their photos. */
    val chatViewModel: ChatViewModel by lazy {
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ChatViewModel(requireActivity().application) as T
        })[ChatViewModel::class.java].also { it.chatId = channelId }
    }
    val infoAdapter = ChatMessageAdapter(this, true)
    val chatAdapter = ChatMessageAdapter(this, false)

    /** The page shown: PAGE_INFO or PAGE_CHAT. */
    val currentPage: Int get() = requireView().findViewById<ViewPager2>(R.id.chat_pager).currentItem

    /** The app user picks a photo; it is copied into the cache and queued like a message. */
    private val pickPhoto = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        if (uri == null) return@registerForActivityResult
        viewLifecycleOwner.lifecycleScope.launch {
            val file = withContext(Dispatchers.IO) {
                File(requireContext().cacheDir, "photo-${System.currentTimeMillis()}.jpg").also { out ->
                    requireContext().contentResolver.openInputStream(uri)!!.use { input -> out.outputStream().use { input.copyTo(it) } }
                }
            }
            sendPhoto(file)
        }
    }

    /** The pager's callbacks: the keyboard, the page's screen tracking and the info cards' visibility tracking. */
    private val pagerListener = ChatPagerListener(this)

    /** The info page's cards that come into view (while it is shown) are tracked as seen (CHAT_MESSAGE_VIEW). */
    @JvmField
    var recyclerViewPositionTracker: RecyclerViewPositionTracker? = null

    @JvmField
    val onItemBecomeVisibleListener: (Int) -> Unit = { position ->
        val message = infoAdapter.messageAt(position)
        val show = show
        val chat = chat
        if (message != null && show != null && chat != null) controller.analytics.trackChatMessage(show, chat, message, metrics.AnalyticsEvent.CHAT_MESSAGE_VIEW)
    }

    lateinit var chatTracker: ChatTracker

    @get:JvmName("getTracker\$close_channel_release")
    val tracker: Tracker? get() = controller.analytics as? Tracker

    @get:JvmName("getShow\$close_channel_release")
    val show: Show? get() = chatViewModel.show

    @get:JvmName("getChat\$close_channel_release")
    val chat: entities.Chat? get() = chatViewModel.chat

    /** The keyboard goes once the pager settles on the info page, which has no field to type in. */
    fun shouldHideKeyboard() = currentPage != PAGE_CHAT

    /** The screen's height at its last layout (handleLayoutChange). */
    private var laidOutHeight = -1

    /** Set once the first load has been shown. */
    var content: ChatContent? = null
        private set

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val pager = view.findViewById<ViewPager2>(R.id.chat_pager)
        chatTracker = ChatTracker(tracker) { Pair(show, chat) }
        // A queued photo shows once the view model has loaded it.
        chatViewModel.itemsLiveData.observe(viewLifecycleOwner) { chatAdapter.notifyDataSetChanged() }
        pager.adapter = PagesAdapter()
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                view.findViewById<View>(R.id.chat_compose).visibility = if (position == PAGE_CHAT) View.VISIBLE else View.GONE
                pagerListener.onPageSelected(position)
            }

            override fun onPageScrollStateChanged(state: Int) = pagerListener.onPageScrollStateChanged(state)
        })
        pager.setCurrentItem(if (requireArguments().getBoolean(ARG_INFO_VIEW)) PAGE_INFO else PAGE_CHAT, false)
        view.findViewById<View>(R.id.chat_tab_info).setOnClickListener { pager.currentItem = PAGE_INFO }
        view.findViewById<View>(R.id.chat_tab_chat).setOnClickListener { pager.currentItem = PAGE_CHAT }
        view.findViewById<View>(R.id.chat_close).setOnClickListener(FinishActivityClickListener(this, 0))
        view.findViewById<View>(R.id.chat_photo_button).setOnClickListener { pickPhoto.launch("image/*") }
        view.addOnLayoutChangeListener(ViewLayoutChangeListener(0, this))
        val input = view.findViewById<EditText>(R.id.chat_input)
        view.findViewById<View>(R.id.chat_send).setOnClickListener {
            val text = input.text.toString().trim()
            if (text.isNotEmpty()) {
                input.text.clear()
                sendText(text)
            }
        }
        // While the screen is shown it keeps the backend's socket connected and asks for new messages
        // every REFRESH_MS (and retries due uploads).
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch(Dispatchers.IO) { runCatching { controller.socketService.connect() } }
                val request = controller.refreshRequest
                val chatId = channelId
                savePresence(request, chatId, ChatPresenceState.PRESENT)
                try {
                    while (true) {
                        load()
                        delay(REFRESH_MS)
                    }
                } finally {
                    controller.socketService.disconnect()
                    savePresence(request, chatId, ChatPresenceState.AWAY)
                }
            }
        }
    }

    /** Keeps the chat's state on the device (local_chat_state): whether the app user is in the chat now. */
    private fun savePresence(request: RefreshRequest, chatId: Long, state: ChatPresenceState) {
        GlobalScope.launch(Dispatchers.Unconfined) {
            presenceLock.withLock {
                withContext(Dispatchers.IO) {
                    try {
                        val local = request.localChatStateDao.findByChatId(chatId) ?: LocalChatState(0, chatId, 0, 0, 0, null, null)
                        local.chatPresenceState = state
                        @Suppress("UNCHECKED_CAST")
                        (ChatQueueCoroutine(request, local, null) as suspend CoroutineScope.() -> Unit).invoke(this)
                    } catch (e: Exception) {
                        Timber.w(e, "Chat state not saved")
                    }
                }
            }
        }
    }

    /** The chat's users as items, published on each load. */
    val chatUsers by lazy { ChatUsersController(controller.channelService) }

    fun load() {
        viewLifecycleOwner.lifecycleScope.launch {
            val loaded = try {
                withContext(Dispatchers.IO) { loadContent() }
            } catch (e: Exception) {
                return@launch
            }
            content = loaded
            chatViewModel.show = loaded.show
            chatViewModel.loadCallback.invoke(channelId, loaded.queued)
            view?.findViewById<TextView>(R.id.chat_title)?.text = loaded.title
            infoAdapter.submit(loaded)
            chatAdapter.submit(loaded)
        }
    }

    /** Runs [work] off the main thread, then reloads; a failed action (backend down) leaves what is shown. */
    fun runThenReload(work: dm.a) {
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                @Suppress("UNCHECKED_CAST")
                withContext(Dispatchers.IO, ChatSyncCoroutine(work, null) as suspend CoroutineScope.() -> Unit)
            } catch (e: Exception) {
                Timber.w(e, "Chat action failed")
            }
            load()
        }
    }

    fun sendText(text: String) = runThenReload { chatViewModel.chatService.sendText(channelId, text) }

    // The survey cards' state kept between refreshes: the app user's answers not sent yet (by
    // question id: a text, a slider value or the chosen options) and the sent surveys (by message
    // uuid) opened for changes.
    private val surveyEdits = HashMap<Long, Any>()
    val changedSurveys = HashSet<String>()

    val chatId: Long? get() = channelId

    /** A survey message's card: its survey, with the card's status, and the stored answers. */
    fun surveyCard(message: ChatMessage, image: model.ImageInfo?) = items.ChatMessage(message, image).apply {
        surveyFull = content!!.surveys[message.uuid]?.let { chatcontent.Survey(it.survey, it.questions) }?.also { updateCardStatus(it) }
        answers = content!!.surveyAnswers[message.uuid]
    }

    private fun stored(question: SurveyQuestion): List<SurveyAnswer> =
        content?.surveys?.values?.firstOrNull { it.survey.id == question.surveyId }
            ?.let { content?.surveyAnswers?.get(it.survey.chatMessageUuid) }.orEmpty().filter { it.surveyQuestionId == question.id }

    private fun answered(question: SurveyQuestion): Boolean = when (val edit = surveyEdits[question.id]) {
        null -> stored(question).isNotEmpty()
        is String -> edit.isNotEmpty()
        is List<*> -> edit.isNotEmpty()
        else -> true
    }

    /** NEW until every question is answered, then FILLED; a sent survey opened for changes is CHANGED (or CHANGED_NOT_FILLED). */
    private fun updateCardStatus(survey: chatcontent.Survey) {
        val info = survey.surveyInfo
        val filled = survey.questions.orEmpty().all { answered(it) }
        info.surveyStatus = when {
            info.chatMessageUuid in changedSurveys -> if (filled) SurveyStatus.CHANGED else SurveyStatus.CHANGED_NOT_FILLED
            info.surveyStatus == SurveyStatus.SENT || info.surveyStatus == SurveyStatus.SAVED -> info.surveyStatus
            else -> if (filled) SurveyStatus.FILLED else SurveyStatus.NEW
        }
    }

    private fun rebindSurvey(message: ChatMessage, position: Int) =
        (if (message.sticky) infoAdapter else chatAdapter).notifyItemChanged(position)

    fun getValueStringFromAnswers(answers: List<SurveyAnswer>?, question: SurveyQuestion, messageId: String): String? =
        surveyEdits[question.id] as? String ?: answers?.firstOrNull { it.surveyQuestionId == question.id }?.valueString

    fun getValueIntFromAnswers(answers: List<SurveyAnswer>?, question: SurveyQuestion, messageId: String): Int? =
        surveyEdits[question.id] as? Int ?: answers?.firstOrNull { it.surveyQuestionId == question.id }?.valueInt

    /** A choice question's chosen options, as answers. */
    fun getAnswerList(question: SurveyQuestion, messageId: String): List<SurveyAnswer> {
        @Suppress("UNCHECKED_CAST")
        val chosen = surveyEdits[question.id] as? List<String> ?: stored(question).mapNotNull { it.valueString }
        return chosen.map { SurveyAnswer(0, question.id, channelId, null, it) }
    }

    /** An option tapped: a one-choice question takes it, a several-choice one adds it (up to its most) or drops it. */
    @JvmName("surveyButtonOptionChanged\$close_channel_release")
    fun surveyButtonOptionChanged(message: ChatMessage, survey: chatcontent.Survey, question: SurveyQuestion, value: String, position: Int) {
        val chosen = getAnswerList(question, message.uuid).mapNotNull { it.valueString }
        surveyEdits[question.id] = when {
            question.upperBound <= 1 -> listOf(value)
            value in chosen -> chosen - value
            chosen.size < question.upperBound -> chosen + value
            else -> chosen
        }
        updateCardStatus(survey)
        rebindSurvey(message, position)
    }

    @JvmName("surveySliderChanged\$close_channel_release")
    fun surveySliderChanged(message: ChatMessage, survey: chatcontent.Survey, question: SurveyQuestion, value: Int, position: Int) {
        surveyEdits[question.id] = value
        updateCardStatus(survey)
        rebindSurvey(message, position)
    }

    /** A text answer typed (the card then redraws its buttons). */
    @JvmName("surveyTextChanged\$close_channel_release")
    fun surveyTextChanged(survey: chatcontent.Survey, question: SurveyQuestion, text: String) {
        surveyEdits[question.id] = text
        updateCardStatus(survey)
    }

    @JvmName("surveyTextUnfocusedTracker\$close_channel_release")
    fun surveyTextUnfocused(message: ChatMessage, survey: chatcontent.Survey, question: SurveyQuestion, text: String) {
        Timber.d("Survey %d: question %d answered in %s", survey.surveyInfo.id, question.id, message.uuid)
    }

    /** Sends the survey's answers (those typed and chosen now, else the stored ones). */
    fun sendSurvey(message: ChatMessage, survey: chatcontent.Survey) {
        val answers = survey.questions.orEmpty().flatMap { question ->
            when (val edit = surveyEdits[question.id]) {
                null -> stored(question)
                is Int -> listOf(SurveyAnswer(0, question.id, channelId, edit, null))
                is String -> listOf(SurveyAnswer(0, question.id, channelId, null, edit))
                else -> getAnswerList(question, message.uuid)
            }
        }
        survey.questions.orEmpty().forEach { surveyEdits.remove(it.id) }
        changedSurveys.remove(message.uuid)
        runThenReload { controller.surveyService.answer(channelId, message.uuid, survey.surveyInfo.id, answers) }
    }

    /** Drops the changes to a sent survey and brings back the answers the backend holds. */
    fun recoverSurvey(survey: chatcontent.Survey) {
        val uuid = survey.surveyInfo.chatMessageUuid
        survey.questions.orEmpty().forEach { surveyEdits.remove(it.id) }
        changedSurveys.remove(uuid)
        runThenReload { controller.surveyService.recover(channelId, uuid, survey.surveyInfo.id) }
    }

    /** Opens a sent survey's answers for changes. */
    fun changeSurvey(survey: chatcontent.Survey, position: Int) {
        val message = content?.messages?.firstOrNull { it.uuid == survey.surveyInfo.chatMessageUuid } ?: return
        changedSurveys.add(message.uuid)
        updateCardStatus(survey)
        rebindSurvey(message, position)
    }

    fun sendPhoto(jpeg: File) = runThenReload { chatViewModel.chatService.sendPhoto(channelId, jpeg.path) }

    /** The queued message's row as the view model has it (with its photo once loaded). */
    fun queuedItem(uuid: String): items.ImageItem? =
        (chatViewModel.itemsLiveData.value as List<*>?)?.filterIsInstance<items.ImageItem>()?.firstOrNull { it.message.uuid == uuid }

    /** Opens the image pager on the message's photo. */
    fun openPhoto(message: ChatMessage) = openPhoto(message.uuid)

    private fun openPhoto(uuid: String) {
        parentFragmentManager.beginTransaction()
            .add(android.R.id.content, screens.ChatFragment.newInstance(uuid))
            .addToBackStack(null)
            .commit()
    }

    /** A photo message's photo was tapped (ChatMessageViewHolder). */
    fun onMultiMessagePhotoClick(message: ChatMessage) = openPhoto(message)

    /** One photo of a photo group was tapped: the pager opens on it. */
    fun onMessagePhotoClick(content: items.GroupPhotosMessageContent, index: Int) = openPhoto(content.images[index].message.uuid)

    /** A queued photo was tapped: the pager shows it among the sent ones. */
    fun onPendingMessagePhotoClick(message: entities.ChatLiteMessage) = openPhoto(message.uuid)

    /** A video message was tapped: the video plays in the app that takes its url. */
    fun onMultiMessageVideoClick(message: ChatMessage) {
        message.url?.let { startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(it))) }
    }

    /** Shows a card's message in full. */
    fun openDetail(message: ChatMessage) =
        ChatMessageDetailFragment.newInstance(message.uuid).show(childFragmentManager, ChatMessageDetailFragment.TAG)

    /** Runs one of the chat's trackers off the main thread; the screen does not wait for it. */
    @OptIn(DelicateCoroutinesApi::class)
    fun track(tracker: SuspendBlock) {
        @Suppress("UNCHECKED_CAST")
        GlobalScope.launch(Dispatchers.IO, block = tracker as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Opens a card's link and tracks it (OpenUrlCoroutine): a link in the app's own scheme (its package name)
     * goes to the app, else the web page viewer when the message says so, else the browser.
     */
    @JvmName("openUrl\$close_channel_release")
    fun openUrl(message: ChatMessage) {
        val url = message.url ?: return
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(block = OpenUrlCoroutine(url, requireContext().packageName, this, message.openUrlInApp, requireContext(), message, null)
            as suspend CoroutineScope.() -> Unit)
    }

    fun openPurchases(collection: PurchasedItemCollection) {
        parentFragmentManager.beginTransaction()
            .add(android.R.id.content, PurchaseFragment.newInstance(collection.showId, collection.type))
            .addToBackStack(null)
            .commit()
    }

    private suspend fun loadContent(): ChatContent {
        val info = controller.channelService.getChatInfo(channelId)
        chatUsers.publish(info.users)
        val messages = chatViewModel.chatService.getMessages(channelId)
        val queued = chatViewModel.queueService.waitingItems().filter { it.chatId == channelId && it.type != ContentType.SURVEY_ANSWERS }
        val showId = info.chat.showId
        chatViewModel.chat = info.chat
        val show = chatViewModel.showService
        val surveys = HashMap<String, SurveyWithQuestions>()
        val surveyAnswers = HashMap<String, List<SurveyAnswer>>()
        val products = HashMap<String, ShopProduct>()
        val collections = HashMap<String, PurchasedItemCollection>()
        val timetables = HashMap<String, TimetableFull>()
        val timetableDao = com.garnoro.close.persistence.CloseDatabase.get(requireContext()).timetableDao()
        val photos = HashMap<String, File>()
        val purchased by lazy { show.getPurchasedItems(showId) }
        for (message in messages) {
            when (message.type) {
                TYPE_PHOTO -> photos[message.uuid] = controller.imageRepository.getImageFile(message.uuid, message.url)
                TYPE_SURVEY -> {
                    surveys[message.uuid] = controller.surveyService.getSurvey(message.uuid, message.url.toLong())
                    surveyAnswers[message.uuid] = controller.surveyService.getAnswers(message.uuid, channelId)
                }
                TYPE_SHOP_PRODUCT -> show.getShopProduct(showId, message.url)?.let { products[message.uuid] = it }
                // A card's collection by its kind; its url is the shop's link (the card's button).
                TYPE_PURCHASED_ITEMS, TYPE_TICKETS -> purchased.firstOrNull { it.type == if (message.type == TYPE_TICKETS) "TICKET" else "ITEM" }
                    ?.let { collections[message.uuid] = it }
                TYPE_TIMETABLE -> timetables[message.uuid] = storedTimetable(timetableDao, show.getTimetable(message.url))
            }
        }
        val users = info.users.associate { it.id to it.nickname }
        return ChatContent(info.show.chatNickname ?: info.show.name, info.show, messages, users, surveys, surveyAnswers, products, collections, timetables, photos, queued)
    }

    /** A timetable card's timetable as fetched, kept in the chat database and read back from it with its slots. */
    private fun storedTimetable(dao: TimetableDao, fetched: Timetable): TimetableFull {
        dao.upsertTimetableFull(TimetableFull().apply {
            timetable = entity.Timetable(fetched.uuid, fetched.beginTimeColor, fetched.endTimeColor, fetched.nameColor, fetched.backgroundColor,
                fetched.separatorColor, fetched.arrowColor, null, null, fetched.displayEndTimes, fetched.displayDates, null)
            timeSlots = fetched.timeSlots.orEmpty().sortedBy { it.sortOrder }.map {
                TimeSlot(it.uuid, fetched.uuid, it.beginTime, it.endTime, it.name, it.description, false, it.sortOrder.toInt())
            }
        })
        val found = ArrayMap<String, ArrayList<TimetableFull>>().apply { put(fetched.uuid, ArrayList()) }
        dao.fillTimetables(found)
        return found[fetched.uuid]!!.single()
    }

    /** The two pages, each a list of message rows. */
    private inner class PagesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = 2

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            RecyclerView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                layoutManager = LinearLayoutManager(parent.context)
            },
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val list = holder.itemView as RecyclerView
            list.id = if (position == PAGE_INFO) R.id.chat_info_list else R.id.chat_messages
            (list.layoutManager as LinearLayoutManager).stackFromEnd = position == PAGE_CHAT
            list.adapter = if (position == PAGE_INFO) infoAdapter else chatAdapter
            if (position == PAGE_INFO && recyclerViewPositionTracker?.recyclerView !== list) {
                recyclerViewPositionTracker = RecyclerViewPositionTracker(list, infoAdapter)
                if (currentPage == PAGE_INFO) recyclerViewPositionTracker!!.addListener(onItemBecomeVisibleListener)
            }
        }
    }

    companion object : ChatFragmentCompanion() {
        /** Keeps the presence saves one at a time, in the order they were asked for. */
        private val presenceLock = Mutex()

        /** A link in the app's own scheme: the app takes it. */
        @JvmStatic
        @JvmName("_access\$redirectDirectly")
        fun redirectDirectly(fragment: ChatFragment, url: String) = fragment.startActivity(
            android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)).setPackage(fragment.requireContext().packageName))

        /** While the app user types, the newest message stays in view when the screen's layout changes (the keyboard opens). */
        @JvmStatic
        fun handleLayoutChange(fragment: ChatFragment) {
            val view = fragment.view ?: return
            // Every layout pass comes here; only a change of the screen's height counts.
            if (view.height == fragment.laidOutHeight) return
            fragment.laidOutHeight = view.height
            if (!view.findViewById<EditText>(R.id.chat_input).hasFocus()) return
            val list = view.findViewById<RecyclerView>(R.id.chat_messages) ?: return
            val count = list.adapter?.itemCount ?: 0
            // After this layout pass: a layout asked for during one is dropped.
            if (count > 0) list.post { list.scrollToPosition(count - 1) }
        }

        const val TAG = "close_chat"
        const val REFRESH_MS = 5_000L
        const val PAGE_INFO = 0
        const val PAGE_CHAT = 1
        const val ARG_CHANNEL_ID = "channelId"
        const val ARG_INFO_VIEW = "infoView"
        const val TYPE_TEXT = "TEXT"
        const val TYPE_PHOTO = "PHOTO"
        const val TYPE_SURVEY = "SURVEY"
        const val TYPE_SHOP_PRODUCT = "SHOP_PRODUCT"
        const val TYPE_PURCHASED_ITEMS = "PURCHASED_ITEMS"
        const val TYPE_TICKETS = "TICKETS"
        const val TYPE_WEB_PAGE = "WEB_PAGE"
        const val TYPE_WEB_WIDGET = "WEB_WIDGET"
        const val TYPE_TIMETABLE = "TIMETABLE"

        @JvmStatic
        fun newInstance(channelId: Long, infoView: Boolean) = ChatFragment().apply {
            arguments = bundleOf(ARG_CHANNEL_ID to channelId, ARG_INFO_VIEW to infoView)
        }
    }
}

/** What a channel screen shows: its messages and the data of their cards, by message uuid. */
class ChatContent(
    val title: String?,
    val show: Show,
    val messages: List<ChatMessage>,
    val users: Map<Long, String?>,
    val surveys: Map<String, SurveyWithQuestions>,
    val surveyAnswers: Map<String, List<SurveyAnswer>>,
    val products: Map<String, ShopProduct>,
    val collections: Map<String, PurchasedItemCollection>,
    val timetables: Map<String, TimetableFull>,
    val photos: Map<String, File>,
    val queued: List<ChatLiteMessage>,
)
