package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/** Binding of item_heading, whose root is its one text view (also a survey row's sender line). */
public final class ItemHeadingBinding implements ViewBinding {
    public final View root;
    public final TextView textHeading;
    public final TextView sender;
    /** The same text view, as the settings list's header row names it. */
    public final TextView textView;

    public ItemHeadingBinding(View root, TextView textHeading, int kind) {
        this.root = root;
        this.textHeading = textHeading;
        this.sender = textHeading;
        this.textView = textHeading;
    }

    public ItemHeadingBinding(View root, TextView sender) {
        this(root, sender, 0);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
