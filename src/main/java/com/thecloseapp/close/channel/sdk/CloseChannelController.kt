package com.thecloseapp.close.channel.sdk

import android.app.Activity
import android.app.Application
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.chat.dao.ChatMessageDao
import app.chat.dao.QueueItemDao
import app.chat.dao.SurveyDao
import app.chat.internal.ChatRepository
import app.chat.internal.RefreshRequest
import app.chat.dao.LocalChatStateDao
import app.chat.internal.SocketService
import app.chat.internal.ImageRepository
import app.chat.internal.ImageService
import app.chat.internal.ChatMessageQueue
import app.chat.internal.ChatMessageService
import app.chat.internal.SurveyRepository
import app.chat.internal.SurveyService
import app.di.AppModule
import app.chat.internal.ConfigRepository
import app.di.ChannelComponent
import app.di.ChannelGraph
import app.di.DaoProvider
import app.di.ServiceProvider
import dagger.internal.b_2
import com.garnoro.close.api.CloserApiClient
import com.garnoro.close.api.facade.ChatApiFacade
import com.garnoro.close.api.facade.ChatApiFacade_MembersInjector
import com.garnoro.close.api.facade.ChatMessageApiFacade
import com.garnoro.close.api.facade.ChatMessageApiFacade_MembersInjector
import com.garnoro.close.api.facade.ImageApiFacade
import com.garnoro.close.api.facade.ImageApiFacade_MembersInjector
import com.garnoro.close.api.facade.OnboardingApiFacade
import com.garnoro.close.api.facade.OnboardingApiFacade_MembersInjector
import com.garnoro.close.api.facade.PurchasedItemCollectionApiFacade
import com.garnoro.close.api.facade.PurchasedItemCollectionApiFacade_MembersInjector
import com.garnoro.close.api.facade.ShopProductApiFacade
import com.garnoro.close.api.facade.ShopProductApiFacade_MembersInjector
import com.garnoro.close.api.facade.ShowApiFacade
import com.garnoro.close.api.facade.ShowApiFacade_MembersInjector
import com.garnoro.close.api.facade.SurveyApiFacade
import com.garnoro.close.api.facade.SurveyApiFacade_MembersInjector
import com.garnoro.close.api.facade.TimetableApiFacade
import com.garnoro.close.api.facade.TimetableApiFacade_MembersInjector
import com.garnoro.close.api.facade.UserApiFacade
import com.garnoro.close.api.facade.UserApiFacade_MembersInjector
import host.HostActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import services.ChannelService
import services.ShowService

/**
 * Entry point of the chat channel SDK: one per process, built from the application and its
 * CloseChannelConfig. It holds the channel graph (API client, facades, services) and opens the
 * channel screens in the calling activity.
 */
class CloseChannelController private constructor(application: Application, config: CloseChannelConfig) {
    val module = AppModule(application, config)
    val closerApiClient = CloserApiClient(config)

    private val provider = javax.inject.Provider { closerApiClient }
    val chatApiFacade = ChatApiFacade().also { ChatApiFacade_MembersInjector(provider).injectMembers(it) }
    val chatMessageApiFacade = ChatMessageApiFacade().also { ChatMessageApiFacade_MembersInjector(provider).injectMembers(it) }
    val imageApiFacade = ImageApiFacade().also { ImageApiFacade_MembersInjector(provider).injectMembers(it) }
    val onboardingApiFacade = OnboardingApiFacade().also { OnboardingApiFacade_MembersInjector(provider).injectMembers(it) }
    val purchasedItemApiFacade = PurchasedItemCollectionApiFacade().also { PurchasedItemCollectionApiFacade_MembersInjector(provider).injectMembers(it) }
    val shopProductApiFacade = ShopProductApiFacade().also { ShopProductApiFacade_MembersInjector(provider).injectMembers(it) }
    val showApiFacade = ShowApiFacade().also { ShowApiFacade_MembersInjector(provider).injectMembers(it) }
    val surveyApiFacade = SurveyApiFacade().also { SurveyApiFacade_MembersInjector(provider).injectMembers(it) }
    val timetableApiFacade = TimetableApiFacade().also { TimetableApiFacade_MembersInjector(provider).injectMembers(it) }
    val userApiFacade = UserApiFacade().also { UserApiFacade_MembersInjector(provider).injectMembers(it) }

    /** The SDK's analytics tracker (the module's binding), one per graph. */
    val analytics = ServiceProvider(module, 17).get() as analytics.Analytics

    /** The channel graph: the module's bindings, the injected facades and the chat database's DAOs (through DaoProvider), in the slots its factory methods read. */
    val graph: ChannelComponent = ChannelComponent().apply {
        applicationProvider = ServiceProvider(module, 2)
        databaseProvider = ServiceProvider(module, 14)
        trackerProvider = b_2 { analytics }
        configProvider = b_2 { ConfigRepository() }
        // The chat database's DAOs come through the DAO switch, by the case of the type each slot's reader casts to.
        queueItemDaoProvider = DaoProvider(module, databaseProvider, 0)
        appUserDaoProvider = DaoProvider(module, databaseProvider, 2)
        messageDaoProvider = DaoProvider(module, databaseProvider, 3)
        shopProductDaoProvider = DaoProvider(module, databaseProvider, 4)
        chatMessageDaoProvider = DaoProvider(module, databaseProvider, 5)
        showDaoProvider = DaoProvider(module, databaseProvider, 6)
        surveyDaoProvider = DaoProvider(module, databaseProvider, 7)
        photoFilterDaoProvider = DaoProvider(module, databaseProvider, 8)
        smartAccessDaoProvider = DaoProvider(module, databaseProvider, 9)
        timetableDaoProvider = DaoProvider(module, databaseProvider, 10)
        jsonConverterProvider = DaoProvider(module, databaseProvider, 11)
        localChatStateDaoProvider = DaoProvider(module, databaseProvider, 14)
        converterProvider = DaoProvider(module, databaseProvider, 16)
        userWriterProvider = DaoProvider(module, databaseProvider, 17)
        chatApiFacadeProvider = b_2 { chatApiFacade }
        imageApiFacadeProvider = b_2 { imageApiFacade }
        purchasedItemApiProvider = b_2 { purchasedItemApiFacade }
        showApiFacadeProvider = b_2 { showApiFacade }
        shopProductApiFacadeProvider = b_2 { shopProductApiFacade }
        timetableApiProvider = b_2 { timetableApiFacade }
        channelServiceProvider = b_2 { channelService }
        queueServiceProvider = b_2 { chatMessageQueue }
        imageServiceProvider = b_2 { imageService }
    }
    val imageRepository: ImageRepository = graph.createImageRepository()
    /** The app user's chats and a chat's messages (as ChatViewModel names it). */
    val chatService: ChatRepository = graph.createChatRepository()

    /** The chats by id and each chat's state on the device, as the message fetch and the chat screen use them. */
    val refreshRequest = RefreshRequest(chatService.chatStore, graph.localChatStateDaoProvider.get() as LocalChatStateDao)

    val channelService = ChannelService(application, onboardingApiFacade, chatService, userApiFacade)
    val surveyService = SurveyService(surveyApiFacade, SurveyRepository(graph.surveyDaoProvider.get() as SurveyDao)) { channelService.appUserId }
    val imageService = ImageService(application, imageApiFacade, imageRepository)
    val chatMessageQueue = ChatMessageQueue(DaoProvider(module, graph.databaseProvider, 1).get() as QueueItemDao,
        ChatMessageService(chatMessageApiFacade, graph.chatMessageDaoProvider.get() as ChatMessageDao, { channelService.appUserId },
            refreshRequest, chatService.chatStore, analytics, { socketService.connected.value == true }),
        surveyService, imageService).also { surveyService.surveyStore = it }
    val showService: ShowService = graph.createShowService()
    /** The backend's live socket, connected while a channel's screen is shown. */
    val socketService = SocketService(config.apiUrl) { channelService.appUserId }

    fun openChannelMessagesView(activity: FragmentActivity, channelId: Long?) =
        openChannelMessagesView(activity, channelId, {}, {})

    /**
     * Opens a channel's messages in the SDK's screen. Without a channel id the app user's
     * first channel is opened; onError gets the failure when there is none or the backend is down.
     */
    fun openChannelMessagesView(activity: FragmentActivity, channelId: Long?, onSuccess: () -> Unit, onError: (Throwable) -> Unit) {
        if (channelId != null) {
            show(activity, channelId, false)
            onSuccess()
            return
        }
        activity.lifecycleScope.launch {
            try {
                val id = withContext(Dispatchers.IO) { channelService.resolveChannelId(null) }
                show(activity, id, false)
                onSuccess()
            } catch (e: Exception) {
                onError(e)
            }
        }
    }

    /** Opens a channel's info view (its cards: shop, purchases, web pages, widgets, timetables). */
    fun openChannelInfoView(activity: FragmentActivity, channelId: Long) = show(activity, channelId, true)

    private fun show(activity: Activity, channelId: Long, infoView: Boolean) =
        activity.startActivity(HostActivity.intent(activity, channelId, infoView))

    /** Registers the push token for the app user; callback gets whether the backend took it. */
    fun registerPushInfo(token: String, notificationsEnabled: Boolean, callback: (Boolean) -> Unit) =
        channelService.registerPushInfo(token, notificationsEnabled, callback)

    companion object {
        @Volatile
        private var instance: CloseChannelController? = null

        @JvmStatic
        fun getInstance(application: Application): CloseChannelController =
            instance ?: synchronized(this) {
                instance ?: CloseChannelController(application, CloseChannelConfig.from(application)).also { instance = it }
            }

        /** The channel graph (a ChannelComponent) built by getInstance; before that there is none. */
        @JvmName("getGraph\$close_channel_release")
        fun getGraph(): ChannelGraph = instance?.graph ?: throw IllegalStateException("CloseChannelController.getInstance was not called")
    }
}
