package entities;

import java.util.List;

import enums.SurveyStatus;

/** A survey sent in a chat (table survey), with its questions. */
public class Survey {
    public String chatMessageUuid;
    public long id;
    public long showId;
    public String name;
    public String body;
    public String sendButtonText;
    public String recoverButtonText;
    public String thankYouMessage;
    public boolean canEdit;
    public SurveyStatus status;
    public List<SurveyQuestion> questions;
}
