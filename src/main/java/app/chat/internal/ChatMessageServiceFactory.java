/*
 * Builds a ChatMessageService from seventeen stored providers. Sixteen feed its constructor, and
 * the last supplies the listener assigned to the finished service. Providers stay unresolved until
 * get(). Each get() call fetches every one of them again and returns a new service, so its
 * dependencies are whatever those providers give at that moment.
 */
package app.chat.internal;

import android.app.Application;

import com.garnoro.close.api.facade.ChatMessageApiFacade;

import analytics.Analytics;
import app.chat.dao.ChatMessageDao;
import app.listeners.ChatListener;
import app.providers.SurveyStoreProvider;

public final class ChatMessageServiceFactory implements dagger.internal.b_2 {
    public final nl.a applicationProvider;
    public final nl.a chatMessageDaoProvider;
    public final nl.a chatMessageApiFacadeProvider;
    public final nl.a refreshRequestProvider;
    public final nl.a imageServiceProvider;
    public final nl.a chatMessageStoreProvider;
    public final nl.a shopProductRepositoryProvider;
    public final nl.a chatStoreProvider;
    public final nl.a surveyServiceProvider;
    public final nl.a shopServiceProvider;
    public final nl.a appUserServiceProvider;
    public final nl.a applicationServiceProvider;
    public final nl.a socketServiceProvider;
    public final nl.a chatSyncServiceProvider;
    public final nl.a chatUploadServiceProvider;
    public final nl.a eventSenderProvider;
    public final nl.a listenerProvider;

    /**
     * Arguments are stored in parameter order, and several share a declared type: four are
     * ChatApiProvider and two are ServiceModuleProvider. Their position alone decides which
     * dependency they supply. For example, the first ServiceModuleProvider becomes the image
     * service and the second becomes the chat sync service.
     */
    public ChatMessageServiceFactory(nl.a provider, nl.a provider2, nl.a provider3, RefreshRequestProvider refreshRequestProvider, ServiceModuleProvider serviceModuleProvider, ChatApiProvider chatApiProvider, ChatApiProvider chatApiProvider2, ChatApiProvider chatApiProvider3, SurveyStoreProvider surveyStoreProvider, ChatApiProvider chatApiProvider4, nl.a provider4, ApplicationServiceFactory applicationServiceFactory, nl.a provider5, ServiceModuleProvider serviceModuleProvider2, dagger.internal.c_2 provider6, nl.a provider7, dagger.internal.b_2 factory) {
        this.applicationProvider = provider;
        this.chatMessageDaoProvider = provider2;
        this.chatMessageApiFacadeProvider = provider3;
        this.refreshRequestProvider = refreshRequestProvider;
        this.imageServiceProvider = serviceModuleProvider;
        this.chatMessageStoreProvider = chatApiProvider;
        this.shopProductRepositoryProvider = chatApiProvider2;
        this.chatStoreProvider = chatApiProvider3;
        this.surveyServiceProvider = surveyStoreProvider;
        this.shopServiceProvider = chatApiProvider4;
        this.appUserServiceProvider = provider4;
        this.applicationServiceProvider = applicationServiceFactory;
        this.socketServiceProvider = provider5;
        this.chatSyncServiceProvider = serviceModuleProvider2;
        this.chatUploadServiceProvider = provider6;
        this.eventSenderProvider = provider7;
        this.listenerProvider = factory;
    }

    @Override
    public final Object get() {
        // All seventeen provider calls run before the service exists. If any provider throws or
        // any cast fails, no service is built and the listener provider is never reached.
        Application application = (Application) this.applicationProvider.get();
        ChatMessageDao chatMessageDao = (ChatMessageDao) this.chatMessageDaoProvider.get();
        ChatMessageApiFacade chatMessageApiFacade = (ChatMessageApiFacade) this.chatMessageApiFacadeProvider.get();
        RefreshRequest refreshRequest = (RefreshRequest) this.refreshRequestProvider.get();
        ImageService imageService = (ImageService) this.imageServiceProvider.get();
        ChatMessageStore chatMessageStore = (ChatMessageStore) this.chatMessageStoreProvider.get();
        ShopProductRepository shopProductRepository = (ShopProductRepository) this.shopProductRepositoryProvider.get();
        ChatStore chatStore = (ChatStore) this.chatStoreProvider.get();
        SurveyService surveyService = (SurveyService) this.surveyServiceProvider.get();
        ShopService shopService = (ShopService) this.shopServiceProvider.get();
        AppUserService appUserService = (AppUserService) this.appUserServiceProvider.get();
        // The ApplicationServiceFactory passed in must be one built with its five-argument
        // constructor (mode 0), because the result is cast to ApplicationService. A mode 1 factory
        // returns a ProfileManager, and this cast then throws ClassCastException.
        ApplicationService applicationService = (ApplicationService) this.applicationServiceProvider.get();
        SocketService socketService = (SocketService) this.socketServiceProvider.get();
        ChatSyncService chatSyncService = (ChatSyncService) this.chatSyncServiceProvider.get();
        ChatUploadService chatUploadService = (ChatUploadService) this.chatUploadServiceProvider.get();
        Analytics chatEventSender = (Analytics) this.eventSenderProvider.get();
        ChatMessageService chatMessageService = new ChatMessageService(application, chatMessageDao, chatMessageApiFacade, refreshRequest, imageService, chatMessageStore, shopProductRepository, chatStore, surveyService, shopService, appUserService, applicationService, socketService, chatSyncService, chatUploadService, chatEventSender);
        // the listener is injected after construction
        chatMessageService.listener = (ChatListener) this.listenerProvider.get();
        // The listener is already set when the service is returned, so no caller of get() receives
        // a service without it.
        return chatMessageService;
    }
}
