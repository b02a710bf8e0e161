package app.chat.internal

/**
 * ChannelComponent's queue slot. Nothing calls a member of it: the upload queue's work is
 * ChatMessageQueue's, over QueueItemDao.
 */
class QueueRepository
