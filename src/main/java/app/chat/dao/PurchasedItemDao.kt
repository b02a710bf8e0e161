package app.chat.dao

import com.garnoro.close.persistence.CloseDatabase

/**
 * The purchased items' DAO of the chat database, as the channel graph hands it to PurchasedItemRepository.
 * The first commit names no table or query for it: the purchases are read from the backend each time.
 */
class PurchasedItemDao(private val database: CloseDatabase)
