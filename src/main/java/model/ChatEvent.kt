package model

/** A chat event ranked by when it happened (SortingComparator's kind 16). */
class ChatEvent(private val time: Long) : Comparable<ChatEvent> {
    override fun compareTo(other: ChatEvent) = time.compareTo(other.time)
}
