package app.chat.internal

import android.app.Application
import android.content.Context
import app.chat.dao.AppUserDao
import com.garnoro.close.api.facade.UserApiFacade
import com.garnoro.close.sa.api.facade.SmartAccessApiFacade
import entities.User
import services.ChannelService

// The services and stores the SDK's service factories (AppUserServiceFactory, ApplicationServiceFactory,
// ChatMessageServiceFactory, SurveyServiceFactory) build and cast to. No file builds those factories yet, so
// these have only what the files call: their constructors, and the app user AppUserService knows.

/** The app user's service: the app user, once registered with the backend (null before). */
class AppUserService(
    private val context: Context, appUserDao: AppUserDao, chatStore: ChatStore, refreshRequest: RefreshRequest,
    sessionStore: SessionStore, surveyStore: SurveyStore, imageService: ImageService, queueStore: QueueStore,
    chatRepository: ChatRepository, userApiFacade: UserApiFacade,
) {
    val currentUser: User? get() = ChannelService.currentUser(context)
}

class ApplicationService(
    appUserService: AppUserService, refreshRequest: RefreshRequest, smartAccessRepository: SmartAccessRepository,
    chatStore: ChatStore, smartAccessStore: SmartAccessStore, apiFacade: SmartAccessApiFacade,
)

class SmartAccessStore
class SmartAccessRepository
class SessionStore
class SurveyStore
class QueueStore
class ChatMessageStore
class ShopService
class ChatSyncService
class ChatUploadService
class SaveProfileContinuation

/** The graph's providers the factories take (each yields what its slot is cast to). */
class RefreshRequestProvider(private val provide: () -> Any) : dagger.internal.b_2 { override fun get(): Any = provide() }
class ChatApiProvider(private val provide: () -> Any) : dagger.internal.b_2 { override fun get(): Any = provide() }
class ServiceModuleProvider(private val provide: () -> Any) : dagger.internal.b_2 { override fun get(): Any = provide() }
class SaveProfileProvider(private val provide: () -> Any) : dagger.internal.b_2 { override fun get(): Any = provide() }
