package app.listeners

/** Listens to a ChatMessageService (set by ChatMessageServiceFactory); nothing calls it yet. */
interface ChatListener
