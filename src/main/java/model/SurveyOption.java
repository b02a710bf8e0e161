package model;

/** One answer option of a survey's choice question: its text, and the value an answer stores for it. */
public final class SurveyOption {
    public final String text;
    public final String answerId;
    public final String value;
    public final int sortOrder;

    public SurveyOption(String text, int sortOrder) {
        this.text = text;
        this.answerId = text;
        this.value = text;
        this.sortOrder = sortOrder;
    }
}
