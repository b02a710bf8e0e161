package app.profile

import android.app.Application
import app.chat.internal.AppUserService
import app.chat.internal.ChatStore
import app.chat.internal.QueueStore
import app.chat.internal.RefreshRequest
import app.chat.internal.SaveProfileContinuation

/** The app user's profile, as ApplicationServiceFactory (mode 1) builds it; nothing reads a member of it yet. */
class ProfileManager(
    application: Application, appUserService: AppUserService, refreshRequest: RefreshRequest, chatStore: ChatStore,
    queueStore: QueueStore, saveProfileContinuation: SaveProfileContinuation,
)
