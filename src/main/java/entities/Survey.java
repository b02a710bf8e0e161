package entities;

import java.util.Date;
import java.util.List;

import enums.SurveyStatus;

/** A survey sent in a chat (table survey), with its questions. */
public class Survey {
    public String chatMessageUuid;
    public long id;
    public long showId;
    public boolean hasHeaderImage;
    public String name;
    public String body;
    public String sendButtonText;
    public String cancelButtonText;
    public String editButtonText;
    public String recoverButtonText;
    public String thankYouMessage;
    public boolean showSubmitButton;
    public boolean canEdit;
    public SurveyStatus status;
    public Date saveDate;
    public Date sendDate;
    public List<SurveyQuestion> questions;

    // As the survey card reads it.
    public long getSurveyId() {
        return id;
    }

    public String getTitle() {
        return name;
    }

    public boolean getHasImage() {
        return hasHeaderImage;
    }

    public SurveyStatus getSurveyStatus() {
        return status;
    }

    public void setSurveyStatus(SurveyStatus status) {
        this.status = status;
    }

    public String getRecoveryButtonTitle() {
        return recoverButtonText == null ? "" : recoverButtonText;
    }

    public String getSendButtonTitle() {
        return sendButtonText == null ? "" : sendButtonText;
    }

    public String getChangeButtonTitle() {
        return editButtonText == null ? "" : editButtonText;
    }

    /** A sent survey the app user may change shows a change button. */
    public boolean getHasInfoButton() {
        return canEdit;
    }
}
