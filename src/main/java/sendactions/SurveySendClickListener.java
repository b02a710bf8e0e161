/*
 * Sends a survey card's answers when its send button is pressed, through the chat fragment that
 * the card's view holder holds.
 */
package sendactions;

import android.view.View;

import app.chat.ui2.ChatSurveyViewHolder;
import chatcontent.Survey;
import entities.ChatMessage;

/** A survey card's send button: sends the app user's answers. */
public final class SurveySendClickListener implements View.OnClickListener {
    public final ChatSurveyViewHolder holder;
    public final ChatMessage message;
    public final Survey survey;

    public SurveySendClickListener(ChatSurveyViewHolder holder, ChatMessage message, Survey survey) {
        this.holder = holder;
        this.message = message;
        this.survey = survey;
    }

    @Override
    public void onClick(View view) {
        // Passes the message and survey this listener was built with; the chat fragment does the
        // sending.
        holder.chatFragment.sendSurvey(message, survey);
    }
}
