/*
 * SeekBar listener for a survey slider question. While progress changes it asks the view holder to
 * tint the slider. When the user lets go, it reports the final value to the chat fragment. Both
 * paths add the same offset to the raw progress, so the tint and the reported value agree: with
 * offset 1 and progress 4, both see 5.
 */
package app.chat.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.widget.SeekBar;

import chatcontent.Survey;
import mergedbindings.IndicatorBinding;
import entities.ChatMessage;
import entities.SurveyQuestion;

public final class SurveySliderListener implements SeekBar.OnSeekBarChangeListener {
    public final int offset;
    public final ChatSurveyViewHolder chatFragment;
    public final IndicatorBinding binding;
    public final SurveyQuestion question;
    public final ChatMessage chatMessage;
    public final Survey surveyFull;
    public final int index;

    public SurveySliderListener(int offset, ChatSurveyViewHolder chatSurveyViewHolder, IndicatorBinding binding, SurveyQuestion question, ChatMessage chatMessage, Survey surveyFull, int index) {
        this.offset = offset;
        this.chatFragment = chatSurveyViewHolder;
        this.binding = binding;
        this.question = question;
        this.chatMessage = chatMessage;
        this.surveyFull = surveyFull;
        this.index = index;
    }

    @Override
    public final void onProgressChanged(
        SeekBar seekBar,
        int progress,
        boolean fromUser
    ) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        // Runs for every progress change, whether from the user or from code, since fromUser is
        // not checked.
        this.chatFragment.tintSliderProgress(this.binding, progress + this.offset, this.question);
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // Nothing happens when a drag starts; only the null check runs.
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        // The value is reported once, at the end of the drag, so intermediate values never reach
        // surveySliderChanged.
        this.chatFragment.chatFragment.surveySliderChanged$close_channel_release(this.chatMessage, this.surveyFull, this.question, seekBar.getProgress() + this.offset, this.index);
    }
}
