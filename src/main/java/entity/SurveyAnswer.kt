package entity

/** The app user's answer to one survey question in one chat (table survey_answer): a number or a text. */
data class SurveyAnswer(
    val id: Long,
    val surveyQuestionId: Long,
    val chatId: Long,
    val valueInt: Int?,
    val valueString: String?,
) {
    /** A choice question's answer: the chosen option's value. */
    val answerId: String? get() = valueString
}
