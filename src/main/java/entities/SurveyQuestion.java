package entities;

import java.util.ArrayList;
import java.util.List;

import model.SurveyOption;
import types.QuestionCategory;

/** One survey question (table survey_question): BUTTONS (one of options), SLIDER (min..max) or TEXT. */
public class SurveyQuestion {
    public long id;
    public long surveyId;
    public String type;
    public String text;
    public List<String> options;
    public int min;
    public int max;

    // As the survey card reads it: BUTTONS is a choice of one option, SLIDER a value from min to max.
    public SurveyQuestion getQuestionInfo() {
        return this;
    }

    public QuestionCategory getCategoryType() {
        if ("BUTTONS".equals(type)) return QuestionCategory.SELECTOR;
        if ("SLIDER".equals(type)) return QuestionCategory.SLIDER;
        return QuestionCategory.TEXT;
    }

    /** The question's text, shown over its answer. */
    public String getQuestionId() {
        return text == null ? "" : text;
    }

    public String getHint() {
        return null;
    }

    public int getLowerBound() {
        return "SLIDER".equals(type) ? min : 1;
    }

    public int getUpperBound() {
        return "SLIDER".equals(type) ? max : 1;
    }

    public Integer getDefaultVal() {
        return null;
    }

    public String getQuestionType() {
        return type;
    }

    public List<SurveyOption> getAnswerOptions() {
        List<SurveyOption> answerOptions = new ArrayList<>();
        if (options != null) {
            for (String option : options) answerOptions.add(new SurveyOption(option, answerOptions.size()));
        }
        return answerOptions;
    }
}
