package entities;

import java.util.List;

/** One survey question (table survey_question): BUTTONS (one of options), SLIDER (min..max) or TEXT. */
public class SurveyQuestion {
    public long id;
    public long surveyId;
    public String type;
    public String text;
    public List<String> options;
    public int min;
    public int max;
}
