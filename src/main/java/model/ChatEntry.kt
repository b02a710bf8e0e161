package model

/** An entry of a chat ranked by its position (SortingComparator's kind 1 and default). */
class ChatEntry(private val position: Long) : Comparable<ChatEntry> {
    override fun compareTo(other: ChatEntry) = position.compareTo(other.position)
}
