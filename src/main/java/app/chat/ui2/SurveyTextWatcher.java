/*
 * Text watcher for a survey text answer that acts inside onTextChanged only; the before and after
 * callbacks are empty. On each change it first passes the survey, question and full new text to
 * the chat fragment's surveyTextChanged, then calls renderButtons on the survey view holder with
 * the stored index and flag. This order means the buttons are drawn after the fragment has
 * received the new text.
 */
package app.chat.ui2;

import android.text.Editable;
import android.text.TextWatcher;

import chatcontent.Survey;
import items.ChatMessage;
import com.garnoro.close.ui.chat.ChatFragment;
import entities.SurveyQuestion;

public final class SurveyTextWatcher implements TextWatcher {
    public final Survey surveyFull;
    public final SurveyQuestion question;
    public final ChatMessage messageContent;
    public final ChatSurveyViewHolder chatFragment;
    public final int index;
    public final boolean flag;

    public SurveyTextWatcher(ChatSurveyViewHolder chatSurveyViewHolder, Survey surveyFull, SurveyQuestion question, ChatMessage messageContent, int index, boolean flag) {
        this.chatFragment = chatSurveyViewHolder;
        this.surveyFull = surveyFull;
        this.question = question;
        this.messageContent = messageContent;
        this.index = index;
        this.flag = flag;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // String.valueOf turns a null sequence into the text "null" instead of throwing.
        String text = String.valueOf(s);
        ChatSurveyViewHolder chatSurveyViewHolder = this.chatFragment;
        ChatFragment chatFragment = chatSurveyViewHolder.chatFragment;
        SurveyQuestion question = this.question;
        Survey survey = this.surveyFull;
        chatFragment.surveyTextChanged$close_channel_release(survey, question, text);
        // The holder gets the entities message wrapped inside the item.
        chatSurveyViewHolder.renderButtons(this.messageContent.message, survey, this.index, this.flag);
    }
}
