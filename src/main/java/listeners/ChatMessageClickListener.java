package listeners;

import android.view.View;

import app.chat.ui2.ChatSurveyViewHolder;
import chatcontent.Survey;
import items.ChatMessage;
import timetable.TimetableViewHelper;

/**
 * The chat cards' taps, one class for several (merged), picked by id: 17 folds a timetable card open
 * or shut (helper TimetableViewHelper, value its uuid), 19 opens a LinkedIn card's link (helper its
 * holder, value its message); the survey card's recover button (no id) brings back the sent answers.
 */
public final class ChatMessageClickListener implements View.OnClickListener {
    public static final int RECOVER_SURVEY = -1;
    public final Object helper;
    public final int id;
    public final Object value;

    public ChatMessageClickListener(Object helper, int id, Object value) {
        this.helper = helper;
        this.id = id;
        this.value = value;
    }

    public ChatMessageClickListener(ChatSurveyViewHolder holder, Survey survey) {
        this(holder, RECOVER_SURVEY, survey);
    }

    @Override
    public void onClick(View view) {
        switch (id) {
            case 17:
                ((TimetableViewHelper) helper).toggle((String) value);
                break;
            case 19:
                app.chat.ui2.ChatInfoClickListener.openLink(view, ((ChatMessage) value).message);
                break;
            default:
                ((ChatSurveyViewHolder) helper).chatFragment.recoverSurvey((Survey) value);
                break;
        }
    }
}
