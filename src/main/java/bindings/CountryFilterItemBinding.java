/*
 * Keeps the views of the event filter's country row in fields, so the row's code reaches them
 * directly. kind travels along with them, and nothing here changes after construction.
 */
package bindings;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/** Binding of item_event_filter_country (kind 6): the country field with its search and clear icons. */
public final class CountryFilterItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final int kind;
    public final ImageView clearIconImageView;
    public final View countryHeader;
    public final EditText editText;
    public final ImageView iconImageView;
    public final RelativeLayout inputContainer;

    /**
     * Stores the views it is handed and inflates nothing. The caller builds the row's hierarchy
     * and passes in its pieces.
     */
    public CountryFilterItemBinding(LinearLayout root, ImageView clearIconImageView, View countryHeader, EditText editText,
                                    ImageView iconImageView, RelativeLayout inputContainer, LinearLayout rootLayout, int kind) {
        this.root = root;
        this.kind = kind;
        this.clearIconImageView = clearIconImageView;
        this.countryHeader = countryHeader;
        this.editText = editText;
        this.iconImageView = iconImageView;
        this.inputContainer = inputContainer;
    }

    @Override
    public View getRoot() {
        // Returns the outer LinearLayout given at construction. The ViewBinding contract needs it
        // to be the view that holds all the others.
        return root;
    }
}
