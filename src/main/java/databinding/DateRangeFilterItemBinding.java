package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garnoro.close.ui.chat.view.ChatAvatarAndTimeView;

/** Binding of item_chat_survey: the survey card's picture, title, body, questions and button row. */
public final class DateRangeFilterItemBinding implements ViewBinding {
    public final RelativeLayout root;
    public final LinearLayout buttonToolbar;
    public final ChatAvatarAndTimeView chatSenderAndTime;
    public final ItemHeadingBinding heading;
    public final TextView surveyBody;
    public final LinearLayout surveyContent;
    public final ImageView surveyImage;
    public final LinearLayout surveyQuestions;
    public final TextView surveyTitle;

    public DateRangeFilterItemBinding(RelativeLayout root, LinearLayout buttonToolbar, ChatAvatarAndTimeView chatSenderAndTime,
                                      ItemHeadingBinding heading, TextView surveyBody, LinearLayout surveyContent,
                                      ImageView surveyImage, RelativeLayout container, LinearLayout surveyQuestions, TextView surveyTitle) {
        this.root = root;
        this.buttonToolbar = buttonToolbar;
        this.chatSenderAndTime = chatSenderAndTime;
        this.heading = heading;
        this.surveyBody = surveyBody;
        this.surveyContent = surveyContent;
        this.surveyImage = surveyImage;
        this.surveyQuestions = surveyQuestions;
        this.surveyTitle = surveyTitle;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
