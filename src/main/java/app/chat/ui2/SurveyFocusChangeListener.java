/*
 * Focus listener for a survey text field that changes the activity window's soft input mode and
 * reports the answer when focus leaves. On gaining focus it sets mode 32 (SOFT_INPUT_ADJUST_PAN)
 * and does nothing more. On losing focus it sets mode 16 (SOFT_INPUT_ADJUST_RESIZE), then passes
 * the field's current text to the chat fragment's surveyTextUnfocusedTracker. Text is reported
 * only on focus loss, and only after the mode has been switched back.
 */
package app.chat.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;

import chatcontent.Survey;
import items.ChatMessage;
import com.garnoro.close.ui.chat.ChatFragment;
import entities.SurveyQuestion;

public final class SurveyFocusChangeListener implements View.OnFocusChangeListener {
    public final ChatSurveyViewHolder chatFragment;
    public final ChatMessage messageContent;
    public final Survey surveyFull;
    public final SurveyQuestion question;
    public final EditText editTextField;

    public SurveyFocusChangeListener(ChatSurveyViewHolder chatSurveyViewHolder, ChatMessage messageContent, Survey surveyFull, SurveyQuestion question, EditText editText) {
        this.chatFragment = chatSurveyViewHolder;
        this.messageContent = messageContent;
        this.surveyFull = surveyFull;
        this.question = question;
        this.editTextField = editText;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        ChatSurveyViewHolder holder = this.chatFragment;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        ChatMessage messageContent = this.messageContent;
        Intrinsics.checkNotNullParameter(messageContent, "$messageContent");
        Survey survey = this.surveyFull;
        Intrinsics.checkNotNullParameter(survey, "$surveyFull");
        SurveyQuestion question = this.question;
        Intrinsics.checkNotNullParameter(question, "$question");
        EditText editTextField = this.editTextField;
        Intrinsics.checkNotNullParameter(editTextField, "$editTextField");
        ChatFragment chatFragment = holder.chatFragment;
        // Every focus-gained path returns early, so the tracker below runs only when focus is
        // lost.
        if (hasFocus) {
            Activity activity = chatFragment.getActivity();
            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    window.setSoftInputMode(32);
                    return;
                }
                return;
            }
            return;
        }
        // A null activity or window skips only the mode change; the text is still reported.
        Activity activity2 = chatFragment.getActivity();
        if (activity2 != null) {
            Window window2 = activity2.getWindow();
            if (window2 != null) {
                window2.setSoftInputMode(16);
            }
        }
        // The entities message inside the item is reported, together with the survey, the question
        // and the field's text at the moment focus leaves.
        chatFragment.surveyTextUnfocusedTracker$close_channel_release(messageContent.message, survey, question, editTextField.getText().toString());
    }
}
