/*
 * Click listener for one survey option button. It forwards the wrapped entities message, the
 * survey, the question, the option's value and the stored index to the chat fragment's
 * surveyButtonOptionChanged. It makes no change to the view itself.
 */
package app.chat.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import chatcontent.Survey;
import items.ChatMessage;
import model.SurveyOption;
import entities.SurveyQuestion;

public final class SurveyOptionClickListener implements View.OnClickListener {
    public final ChatMessage messageContent;
    public final Survey surveyFull;
    public final SurveyQuestion question;
    public final SurveyOption option;
    public final ChatSurveyViewHolder chatFragment;
    /**
     * Passed through unchanged as the last argument of surveyButtonOptionChanged.
     */
    public final int index;

    public SurveyOptionClickListener(ChatSurveyViewHolder chatSurveyViewHolder, ChatMessage messageContent, Survey surveyFull, SurveyQuestion question, SurveyOption option, int index) {
        this.chatFragment = chatSurveyViewHolder;
        this.messageContent = messageContent;
        this.surveyFull = surveyFull;
        this.question = question;
        this.option = option;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        ChatSurveyViewHolder holder = this.chatFragment;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        ChatMessage messageContent = this.messageContent;
        Intrinsics.checkNotNullParameter(messageContent, "$messageContent");
        Survey survey = this.surveyFull;
        Intrinsics.checkNotNullParameter(survey, "$surveyFull");
        SurveyQuestion question = this.question;
        Intrinsics.checkNotNullParameter(question, "$question");
        SurveyOption option = this.option;
        Intrinsics.checkNotNullParameter(option, "$option");
        // option.value, not the option object, is what the chat fragment receives.
        holder.chatFragment.surveyButtonOptionChanged$close_channel_release(messageContent.message, survey, question, option.value, index);
    }
}
