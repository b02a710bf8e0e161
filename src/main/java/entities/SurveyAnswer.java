package entities;

/** The app user's answer to one survey question in one chat (table survey_answer). */
public class SurveyAnswer {
    public long chatId;
    public long surveyQuestionId;
    public String value;
}
