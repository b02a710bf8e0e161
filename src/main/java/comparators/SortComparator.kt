package comparators

import model.SurveyOption

/** A choice question's answer options in their sort order. */
class SortComparator : Comparator<SurveyOption> {
    override fun compare(a: SurveyOption, b: SurveyOption) = a.sortOrder.compareTo(b.sortOrder)
}
