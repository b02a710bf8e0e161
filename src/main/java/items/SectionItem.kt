package items

/** A list row that stands for a section, ranked by the section's order (SortingComparator kind 21). */
class SectionItem(@JvmField val section: Section) {
    class Section(@JvmField val order: Int)
}
