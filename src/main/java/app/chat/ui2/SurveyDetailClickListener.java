/*
 * Click listener that opens a ChatMessageDetailFragment dialog for a survey message and connects
 * it back to the survey view holder. It puts the message uuid in the arguments bundle, shows the
 * dialog through the holder's fragment manager, then sets two callbacks on the dialog:
 * SurveyPositionCallback receives the stored list position, message, survey and holder, and
 * SurveyMessageCallback receives the holder, message and survey.
 */
package app.chat.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import chatcontent.Survey;
import com.garnoro.close.ui.chat.ChatMessageDetailFragment;
import entities.ChatMessage;
import surveyactions.SurveyMessageCallback;
import surveycallbacks.SurveyPositionCallback;

public final class SurveyDetailClickListener implements View.OnClickListener {
    public final ChatSurveyViewHolder chatFragment;
    public final ChatMessage chatMessage;
    public final Survey surveyFull;
    /**
     * List position of the survey item, used only by SurveyPositionCallback.
     */
    public final int position;

    public SurveyDetailClickListener(int position, ChatMessage chatMessage, Survey surveyFull, ChatSurveyViewHolder chatSurveyViewHolder) {
        this.chatFragment = chatSurveyViewHolder;
        this.chatMessage = chatMessage;
        this.surveyFull = surveyFull;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ChatSurveyViewHolder holder = this.chatFragment;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        ChatMessage chatMessage = this.chatMessage;
        Intrinsics.checkNotNullParameter(chatMessage, "$chatMessage");
        Survey survey = this.surveyFull;
        Intrinsics.checkNotNullParameter(survey, "$surveyFull");
        int marker = ChatMessageDetailFragment.companionMarker;
        String uuid = chatMessage.uuid;
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        ChatMessageDetailFragment detailFragment = new ChatMessageDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ARGS_CHAT_MESSAGE_UUID", uuid);
        detailFragment.setArguments(bundle);
        FragmentManager fragmentManager = holder.fragmentManager;
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        // Both callbacks are assigned after show is called, so each one is set on the same dialog
        // instance that was just shown.
        detailFragment.show(fragmentManager, "ChatMessageDetailFragment");
        detailFragment.surveyPositionCallback = new SurveyPositionCallback(this.position, chatMessage, survey, holder);
        detailFragment.surveyMessageCallback = new SurveyMessageCallback(holder, chatMessage, survey);
    }
}
