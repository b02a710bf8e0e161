package chatcontent;

import java.util.List;

import entities.SurveyQuestion;
import entities.SurveyWithQuestions;

/**
 * A survey as its chat card holds it: the stored survey (its texts and the card's status) with its
 * questions. The card changes the status as the app user answers (see ChatSurveyViewHolder).
 */
public class Survey extends SurveyWithQuestions {
    public Survey(entities.Survey survey, List<SurveyQuestion> questions) {
        super(survey, questions);
    }

    public entities.Survey getSurveyInfo() {
        return survey;
    }
}
