/*
 * Wraps a chat avatar-and-time binding in a recycler view holder, passing its root layout to the
 * base class and keeping the binding and the repository, typed as a suspend action, as public
 * final fields.
 */
package app.ui.holder;

import recycler.BaseViewHolder;

import action.SuspendAction;

import repository.PagedCollectionRepository;

import bindings.ChatAvatarAndTimeBinding;

public final class ActionSheetFooter extends BaseViewHolder
{

    public static final int VIEW_TYPE = 0;

    public final ChatAvatarAndTimeBinding binding;
    public final SuspendAction callback;

    public ActionSheetFooter(ChatAvatarAndTimeBinding binding, PagedCollectionRepository callback) {
        super(binding.getRootLayout());
        this.binding = binding;
        this.callback = callback;
    }
}
