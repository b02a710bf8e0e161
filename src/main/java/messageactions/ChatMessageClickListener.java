package messageactions;

import android.view.View;

import app.chat.ui2.ChatSurveyViewHolder;
import chatcontent.Survey;

/** A survey card's recover button: brings back the answers the app user sent, dropping the changes. */
public final class ChatMessageClickListener implements View.OnClickListener {
    public final ChatSurveyViewHolder holder;
    public final Survey survey;

    public ChatMessageClickListener(ChatSurveyViewHolder holder, Survey survey) {
        this.holder = holder;
        this.survey = survey;
    }

    @Override
    public void onClick(View view) {
        holder.chatFragment.recoverSurvey(survey);
    }
}
