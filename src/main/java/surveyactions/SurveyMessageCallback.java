package surveyactions;

import app.chat.ui2.ChatSurveyViewHolder;
import chatcontent.Survey;
import entities.ChatMessage;

/** What a survey's detail page knows of the card that opened it: its message and survey. */
public final class SurveyMessageCallback {
    public final ChatSurveyViewHolder holder;
    public final ChatMessage chatMessage;
    public final Survey survey;

    public SurveyMessageCallback(ChatSurveyViewHolder holder, ChatMessage chatMessage, Survey survey) {
        this.holder = holder;
        this.chatMessage = chatMessage;
        this.survey = survey;
    }
}
