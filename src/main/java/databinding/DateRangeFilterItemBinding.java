package databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.garnoro.close.ui.chat.view.ChatAvatarAndTimeView;

import events.tracx.courseduduc.R;

/**
 * Binding of item_chat_survey (the survey card's picture, title, body, questions and button row),
 * merged with item_chat_timetable's (bind: the timetable card's header, foldout and slot rows).
 */
public final class DateRangeFilterItemBinding implements ViewBinding {
    /**
     * The survey card's root; it stays null in a binding made by bind, and getRoot then falls back
     * to timetableContent.
     */
    public RelativeLayout root;
    public LinearLayout buttonToolbar;
    public ChatAvatarAndTimeView chatSenderAndTime;
    public ItemHeadingBinding heading;
    public TextView surveyBody;
    public LinearLayout surveyContent;
    public ImageView surveyImage;
    public LinearLayout surveyQuestions;
    public TextView surveyTitle;
    /**
     * Set only by the private constructor, where this layout is also the timetable card's root
     * view.
     */
    public LinearLayout timetableContent;
    public RelativeLayout timetableHeader;
    public TextView timetableTitle;
    public TextView timetableSubtitle;
    public ImageView timeTableFoldoutBackground;
    public ImageView timeTableFoldout;
    public HorizontalScrollView timetableCollapsedTimeSlotsScrollView;
    public LinearLayout timetableCollapsedTimeSlots;
    public LinearLayout timetableExpandedTimeSlots;

    /**
     * Fills only the timetable fields, so every survey field, root included, stays null. Each
     * lookup searches below the given layout, and a missing id leaves its field null rather than
     * failing here.
     */
    private DateRangeFilterItemBinding(LinearLayout root) {
        this.timetableContent = root;
        this.timetableHeader = root.findViewById(R.id.timetableHeader);
        this.timetableTitle = root.findViewById(R.id.timetableTitle);
        this.timetableSubtitle = root.findViewById(R.id.timetableSubtitle);
        this.timeTableFoldoutBackground = root.findViewById(R.id.timeTableFoldoutBackground);
        this.timeTableFoldout = root.findViewById(R.id.timeTableFoldout);
        this.timetableCollapsedTimeSlotsScrollView = root.findViewById(R.id.timetableCollapsedTimeSlotsScrollView);
        this.timetableCollapsedTimeSlots = root.findViewById(R.id.timetableCollapsedTimeSlots);
        this.timetableExpandedTimeSlots = root.findViewById(R.id.timetableExpandedTimeSlots);
    }

    /** The timetable card's binding (its root is its content). */
    public static DateRangeFilterItemBinding bind(View view) {
        // The cast throws ClassCastException unless the view is a LinearLayout, because the
        // timetable card's root must be its content layout.
        return new DateRangeFilterItemBinding((LinearLayout) view);
    }

    /**
     * Fills only the survey fields, so the timetable fields stay null and code using this form
     * must not read them.
     */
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
        // A survey binding returns its RelativeLayout root. A timetable binding, whose root is
        // null, returns its content layout instead.
        return root != null ? root : timetableContent;
    }
}
