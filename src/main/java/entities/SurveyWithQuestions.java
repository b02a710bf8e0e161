package entities;

import java.util.List;

/** A stored survey with its questions, as the survey DAO finds it. */
public class SurveyWithQuestions {
    public final Survey survey;
    public final List<SurveyQuestion> questions;

    public SurveyWithQuestions(Survey survey, List<SurveyQuestion> questions) {
        this.survey = survey;
        this.questions = questions;
    }
}
