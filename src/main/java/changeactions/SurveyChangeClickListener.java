/*
 * Carries a survey card's holder, survey and position into a click. A tap on the change button
 * then asks the chat fragment to reopen that survey.
 */
package changeactions;

import android.view.View;

import app.chat.ui2.ChatSurveyViewHolder;
import chatcontent.Survey;

/** A sent survey's change button: opens its answers for changes again. */
public final class SurveyChangeClickListener implements View.OnClickListener {
    public final ChatSurveyViewHolder holder;
    public final Survey survey;
    public final int position;

    public SurveyChangeClickListener(ChatSurveyViewHolder holder, Survey survey, int position) {
        this.holder = holder;
        this.survey = survey;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // chatFragment is read at click time, so the fragment the holder refers to at that moment
        // gets the call.
        holder.chatFragment.changeSurvey(survey, position);
    }
}
