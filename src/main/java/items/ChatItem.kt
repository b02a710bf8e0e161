package items

/** A page of the chat's image pager. */
interface ChatItem
