package mergedbindings;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.viewbinding.ViewBinding;

/** Binding of a survey's slider row (item_chat_survey_slider): its root and its seek bar. */
public final class IndicatorBinding implements ViewBinding {
    public final View root;
    public final SeekBar seekBar;

    public IndicatorBinding(RelativeLayout root, SeekBar seekBar) {
        this.root = root;
        this.seekBar = seekBar;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
