/*
 * Binds a heading row: the Header's title is a string resource id, resolved through the root
 * view's context and shown in the text view. Any other item type throws ClassCastException.
 */
package app.ui.holder;

import android.content.Context;

import app.dispatch2.Header;
import app.dispatch2.SettingsItem;

import databinding.ItemHeadingBinding;

public final class TextRowHolder extends BaseRowHolder
{

    public final ItemHeadingBinding binding;

    public TextRowHolder(ItemHeadingBinding binding)
    {
        super(binding);
        this.binding = binding;
    }

    @Override
    public void bind(SettingsItem item, boolean isLastRow)
    {
        Header header = (Header) item;
        ItemHeadingBinding binding = this.binding;
        Context context = binding.root.getContext();
        String text = context.getString(header.title);
        binding.textView.setText(text);
    }
}
