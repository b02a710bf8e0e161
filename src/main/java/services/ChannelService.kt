package services

import android.app.Application
import android.content.Context
import android.os.Build
import app.chat.internal.ChatRepository
import com.garnoro.close.api.facade.OnboardingApiFacade
import com.garnoro.close.api.facade.UserApiFacade
import com.garnoro.close.model.transfer.ChatInfo
import entities.User

/**
 * The app user and its channels. The app user is registered with the backend on first use; its id is
 * kept in the SDK's preferences. Blocking: call off the main thread, except registerPushInfo.
 */
class ChannelService(
    private val application: Application,
    private val onboardingApiFacade: OnboardingApiFacade,
    private val chatRepository: ChatRepository,
    private val userApiFacade: UserApiFacade,
) {
    private val preferences = application.getSharedPreferences("close_channel", Context.MODE_PRIVATE)

    @get:Synchronized
    val appUserId: Long
        get() {
            val stored = preferences.getLong("app_user_id", 0L)
            if (stored != 0L) return stored
            val userId = onboardingApiFacade.registerAppUser("${Build.MANUFACTURER} ${Build.MODEL}").userId
            preferences.edit().putLong("app_user_id", userId).apply()
            return userId
        }

    /** The app user once registered (null before), as a chat user. */
    val currentUser: User? get() = currentUser(application)

    fun resolveChannelId(channelId: Long?): Long = chatRepository.resolveChannelId(channelId)

    fun getChatInfo(chatId: Long): ChatInfo = chatRepository.getChatInfo(chatId)

    /** Registers the token for the app user on a background thread; callback says whether it took. */
    fun registerPushInfo(token: String, enabled: Boolean, callback: (Boolean) -> Unit) {
        Thread {
            val userId = try {
                appUserId
            } catch (e: Exception) {
                callback(false)
                return@Thread
            }
            userApiFacade.registerPushInfo(userId, token, enabled, callback)
        }.start()
    }

    companion object {
        /** The app user the SDK's preferences keep (registered by appUserId), or null before it registers. */
        @JvmStatic
        fun currentUser(context: Context): User? =
            context.getSharedPreferences("close_channel", Context.MODE_PRIVATE).getLong("app_user_id", 0L)
                .takeIf { it != 0L }?.let { User(it, null, null, null, null) }
    }
}
