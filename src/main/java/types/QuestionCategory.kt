package types

/** How a survey question is answered: a text, a slider value, one of its options, or options chosen on a page of their own. */
enum class QuestionCategory {
    TEXT,
    SLIDER,
    SELECTOR,
    DETAIL_VIEW_SELECTOR,
}
