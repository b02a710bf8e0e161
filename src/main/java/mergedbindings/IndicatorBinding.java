package mergedbindings;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.viewbinding.ViewBinding;

/** Binding of a survey's slider row (item_chat_survey_slider: its root and its seek bar), merged with the tickets card's (kind 1: its pager). */
public final class IndicatorBinding implements ViewBinding {
    public final View root;
    public final SeekBar seekBar;
    public final View contentView;

    public IndicatorBinding(RelativeLayout root, SeekBar seekBar) {
        this.root = root;
        this.seekBar = seekBar;
        this.contentView = null;
    }

    public IndicatorBinding(int kind, View root, View contentView) {
        this.root = root;
        this.seekBar = null;
        this.contentView = contentView;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
