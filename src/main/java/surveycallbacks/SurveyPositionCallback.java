package surveycallbacks;

import app.chat.ui2.ChatSurveyViewHolder;
import chatcontent.Survey;
import entities.ChatMessage;

/** What a survey's detail page (its options on a page of their own) knows of the card that opened it: the card's row. */
public final class SurveyPositionCallback {
    public final int position;
    public final ChatMessage chatMessage;
    public final Survey survey;
    public final ChatSurveyViewHolder holder;

    public SurveyPositionCallback(int position, ChatMessage chatMessage, Survey survey, ChatSurveyViewHolder holder) {
        this.position = position;
        this.chatMessage = chatMessage;
        this.survey = survey;
        this.holder = holder;
    }
}
