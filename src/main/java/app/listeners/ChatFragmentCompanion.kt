package app.listeners

/** What ChatFragment's companion is known as to the chat screen's listeners. */
abstract class ChatFragmentCompanion
