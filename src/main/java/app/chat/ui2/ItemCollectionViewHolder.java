/*
 * Chat list view holder that draws one of two layouts, picked by which constructor runs: a
 * purchased-item card (viewType 0) or a paged ticket collection (viewType 1). Each constructor
 * inflates its layout in a static helper whose result goes to the super constructor, then stores a
 * matching binding. bindContent switches on viewType and casts the binding to that layout's type.
 * The card branch fills text, colors, an optional button and a rounded Glide image. The ticket
 * branch reuses or creates the pager adapter, feeds it sorted ticket pages and returns to the
 * first page. Both branches end with applyInfoBottomMargin.
 */
package app.chat.ui2;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import adapter.MessageAdapterType;
import databinding.CountryFilterItemBinding;
import callbacks.ViewHolderAction;
import entities.PurchasedItem;
import entities.PurchasedItemCollection;
import items.ChatItem;
import entities.AppUser;
import items.ChatMessage;

import com.bumptech.glide.Priority;
import com.garnoro.close.ui.chat.ChatFragment;
import com.garnoro.close.ui.view.WrapContentViewPager;

import config.RemoteConfig;
import events.tracx.courseduduc.R;
import com.bumptech.glide.RequestManager;
import mergedbindings.IndicatorBinding;
import model.ImageInfo;
import types.CornerType;
import sorting.SortComparator;
import ticketpager.TicketPagerAdapter;
import tickets.TicketHolderName;
import tickets.TicketPage;
import util.CornerTransformation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ItemCollectionViewHolder extends BaseChatMessageViewHolder {
    // 0: purchased item collection layout, 1: ticket collection layout
    public final int viewType;
    public final ChatFragment chatFragment;
    public final MessageAdapterType messageAdapterType;
    /**
     * Holds a CountryFilterItemBinding when viewType is 0 and an IndicatorBinding otherwise;
     * bindContent casts it by viewType, so the constructor that set viewType must also have set
     * the matching binding.
     */
    public final androidx.viewbinding.ViewBinding binding;
    // The buy-more button text for the purchased item layout, the remote config for the ticket layout
    public final Object buttonTextOrRemoteConfig;

    /**
     * Ticket collection constructor, which sets viewType 1 and keeps the remote config as
     * buttonTextOrRemoteConfig.
     */
    public ItemCollectionViewHolder(
            LayoutInflater inflater,
            RecyclerView parentView,
            ChatFragment chatFragment,
            RemoteConfig remoteConfig,
            MessageAdapterType messageAdapterType
    ) {
        // Java allows no statements before super(), so the null checks and inflation run inside a
        // static helper whose return value is passed straight to the super constructor.
        super(inflateTicketCollection(inflater, parentView, chatFragment, remoteConfig, messageAdapterType));
        viewType = 1;
        this.chatFragment = chatFragment;
        this.messageAdapterType = messageAdapterType;
        buttonTextOrRemoteConfig = remoteConfig;

        // Assumes the root of item_chat_ticket_collection is a WrapContentViewPager; any other
        // root type fails here with a ClassCastException.
        WrapContentViewPager rootView = (WrapContentViewPager) itemView;

        // The root view is passed in both view slots, and bindContent later reads contentView as
        // the pager, so it gets the same root back.
        binding = new IndicatorBinding(1, rootView, rootView);
    }

    // Checks the arguments and inflates the layout before the super constructor runs
    private static View inflateTicketCollection(
            LayoutInflater inflater,
            RecyclerView parentView,
            ChatFragment chatFragment,
            RemoteConfig remoteConfig,
            MessageAdapterType messageAdapterType
    ) {
        // Each check throws naming the parameter when the argument is null, before any inflation
        // happens.
        Intrinsics.checkNotNullParameter(inflater, "layoutInflater");
        Intrinsics.checkNotNullParameter(parentView, "parentView");
        Intrinsics.checkNotNullParameter(chatFragment, "chatFragment");
        Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
        Intrinsics.checkNotNullParameter(messageAdapterType, "messageAdapterType");

        // attachToRoot is false: the parent supplies layout params, but RecyclerView attaches the
        // view itself.
        View view = inflater.inflate(
                R.layout.item_chat_ticket_collection,
                parentView,
                false
        );
        Intrinsics.checkNotNullExpressionValue(view, "layoutInflater.inflate(R\u2026ction, parentView, false)");
        return view;
    }

    /**
     * Purchased item constructor, which sets viewType 0 and stores the default buy-more text for
     * use in bindContent.
     */
    public ItemCollectionViewHolder(
            LayoutInflater inflater,
            RecyclerView viewParent,
            ChatFragment chatFragment,
            MessageAdapterType messageAdapterType
    ) {
        super(inflatePurchasedItemCollection(inflater, viewParent, chatFragment, messageAdapterType));
        viewType = 0;
        View view = itemView;

        this.chatFragment = chatFragment;
        this.messageAdapterType = messageAdapterType;
        // resources is set by the base class, so it can be read only after the super call has run.
        String string = resources.getString(R.string.chat_purchased_item_collection_buy_more_button);
        Intrinsics.checkNotNullExpressionValue(string, "resources.getString(R.st\u2026llection_buy_more_button)");
        buttonTextOrRemoteConfig = string;

        // id always holds the last id looked up, so if a lookup fails the exception below names
        // that exact view.
        int id;
        id = R.id.purchasedItemCollectionBottomContent;
        FrameLayout purchasedItemCollectionBottomContent = (FrameLayout) ViewBindings.findChildViewById(view, id);
        if (purchasedItemCollectionBottomContent != null) {
            id = R.id.purchasedItemCollectionButton;
            AppCompatButton purchasedItemCollectionButton = (AppCompatButton) ViewBindings.findChildViewById(view, id);
            if (purchasedItemCollectionButton != null) {
                id = R.id.purchasedItemCollectionContent;
                LinearLayout purchasedItemCollectionContent = (LinearLayout) ViewBindings.findChildViewById(view, id);
                if (purchasedItemCollectionContent != null) {
                    id = R.id.purchasedItemCollectionImage;
                    ImageView purchasedItemCollectionImage = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (purchasedItemCollectionImage != null) {
                        id = R.id.purchasedItemCollectionMessage;
                        TextView purchasedItemCollectionMessage = (TextView) ViewBindings.findChildViewById(view, id);
                        if (purchasedItemCollectionMessage != null) {
                            // The root is cast only after the earlier children are found; it is
                            // assumed to be a RelativeLayout.
                            RelativeLayout rootView = (RelativeLayout) view;
                            id = R.id.purchasedItemCollectionTopContent;
                            LinearLayout purchasedItemCollectionTopContent = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (purchasedItemCollectionTopContent != null) {
                                binding = new CountryFilterItemBinding(
                                        rootView,
                                        purchasedItemCollectionBottomContent,
                                        purchasedItemCollectionButton,
                                        purchasedItemCollectionContent,
                                        purchasedItemCollectionImage,
                                        purchasedItemCollectionMessage,
                                        purchasedItemCollectionTopContent,
                                        3
                                );
                                // The right margin depends on messageAdapterType and is applied
                                // once here, not on every bind.
                                applyChatRightMargin(messageAdapterType, purchasedItemCollectionContent);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, a missing button leaves id at
        // purchasedItemCollectionButton, and the message names that resource.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Checks the arguments and inflates the layout before the super constructor runs
    private static View inflatePurchasedItemCollection(
            LayoutInflater inflater,
            RecyclerView viewParent,
            ChatFragment chatFragment,
            MessageAdapterType messageAdapterType
    ) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(viewParent, "viewParent");
        Intrinsics.checkNotNullParameter(chatFragment, "chatFragment");
        Intrinsics.checkNotNullParameter(messageAdapterType, "messageAdapterType");

        View view = inflater.inflate(R.layout.item_chat_purchased_item_collection, viewParent, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou\u2026ction, viewParent, false)");
        return view;
    }

    /**
     * Binds one chat item; every ChatItem handled here must be an items.ChatMessage, or the cast
     * throws a ClassCastException.
     */
    @Override
    public final void bindContent(
            int position,
            ChatItem messageContent,
            boolean previousMessageSameUser,
            boolean isOnlyMessage
    ) {
        int type = viewType;
        MessageAdapterType messageAdapterType = this.messageAdapterType;
        androidx.viewbinding.ViewBinding binding = this.binding;
        // viewType never changes after construction, so a holder always takes the same branch each
        // time it is bound.
        switch (type) {
            case 0: {
                ChatMessage chatMessageContent = (ChatMessage) messageContent;
                Intrinsics.checkNotNullParameter(chatMessageContent, "messageContent");
                CountryFilterItemBinding itemBinding = (CountryFilterItemBinding) binding;
                LinearLayout content = (LinearLayout) itemBinding.content;
                Intrinsics.checkNotNullExpressionValue(content, "binding.purchasedItemCollectionContent");
                TextView message = (TextView) itemBinding.message;
                Intrinsics.checkNotNullExpressionValue(message, "binding.purchasedItemCollectionMessage");
                // The wrapper item carries an entities.ChatMessage, which supplies body, url,
                // buttonText and colors.
                entities.ChatMessage chatMessage = chatMessageContent.message;
                applyColors(content, message, chatMessage);
                message.setText(chatMessage.body);
                ((LinearLayout) itemBinding.topContent).setOnClickListener(
                        new PurchasedItemClickListener(this, chatMessageContent, 0));
                // A non-null, non-empty url picks TOP_LEFT corners, passes the bottom area to
                // d_2.v and sets up the button; a null or empty url picks LEFT and passes it to
                // d_2.m.
                View bottomContent = itemBinding.bottomContent;
                String url = chatMessage.url;
                CornerType cornerType;
                if (url != null && url.length() > 0) {
                    cornerType = CornerType.TOP_LEFT;
                    androidx.camera.extensions.internal.sessionprocessor.d_2.v((FrameLayout) bottomContent);
                    // A per-message buttonText overrides the default string stored in
                    // buttonTextOrRemoteConfig by the constructor.
                    String buttonText = chatMessage.buttonText;
                    View button = itemBinding.button;
                    if (buttonText != null) {
                        ((AppCompatButton) button).setText(buttonText);
                    } else {
                        ((AppCompatButton) button).setText((String) buttonTextOrRemoteConfig);
                    }
                    ((AppCompatButton) button).setOnClickListener(
                            new PurchasedItemClickListener(this, chatMessageContent, 1));
                } else {
                    cornerType = CornerType.LEFT;
                    androidx.camera.extensions.internal.sessionprocessor.d_2.m((FrameLayout) bottomContent);
                }
                ImageView image = (ImageView) itemBinding.image;
                Intrinsics.checkNotNullExpressionValue(image, "binding.purchasedItemCollectionImage");
                ImageInfo imageInfo = chatMessageContent.image;
                Priority priority = Priority.NORMAL;
                Intrinsics.checkNotNullParameter(cornerType, "cornerType");
                Intrinsics.checkNotNullParameter(priority, "priority");
                Context context = this.context;
                // Loads only when both a context and image info exist; the ObjectKey built from
                // cacheKey makes Glide treat a changed key as a new image, and CenterCrop runs
                // before the corner rounding by cornerRadius.
                if (context != null && imageInfo != null) {
                    ((RequestManager) com.bumptech.glide.Glide.with(context)).load(imageInfo.url)
                            .signature(new com.bumptech.glide.signature.ObjectKey(imageInfo.cacheKey)).priority(priority)
                            .transform(new com.bumptech.glide.load.MultiTransformation<>(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new CornerTransformation(cornerRadius, cornerType)))
                            .into(image);
                } else {
                    // Clearing the Glide request stops an earlier load from a recycled bind from
                    // landing in this view; the drawable is then emptied.
                    if (context != null) {
                        com.bumptech.glide.Glide.with(context).clear(image);
                    }
                    image.setImageDrawable(null);
                }
                LinearLayout contentLayout = (LinearLayout) itemBinding.content;
                Intrinsics.checkNotNullExpressionValue(contentLayout, "binding.purchasedItemCollectionContent");
                // Both branches finish by setting the bottom margin from the adapter type and
                // whether the previous message came from the same user.
                applyInfoBottomMargin(contentLayout, messageAdapterType, previousMessageSameUser);
                return;
            }
            default: {
                ChatMessage chatMessageContent = (ChatMessage) messageContent;
                Intrinsics.checkNotNullParameter(chatMessageContent, "messageContent");
                // May be null; the code below then gives the adapter an empty list.
                PurchasedItemCollection ticketCollection = chatMessageContent.ticketCollection;
                IndicatorBinding pagerBinding = (IndicatorBinding) binding;
                WrapContentViewPager viewPager = (WrapContentViewPager) pagerBinding.contentView;
                // Holders are recycled, so the adapter is created once per pager and reused on
                // later binds, not rebuilt each time.
                androidx.viewpager.widget.PagerAdapter adapter = viewPager.getAdapter();
                List ticketsInfo = null;
                TicketPagerAdapter ticketAdapter = (adapter instanceof TicketPagerAdapter)
                        ? (TicketPagerAdapter) adapter
                        : null;

                if (ticketAdapter == null) {
                    Resources resources = itemView.getResources();
                    Resources.Theme theme = itemView.getContext().getTheme();
                    // The text color is resolved against the item view's theme so that
                    // theme-specific color values apply.
                    int textColor = androidx.core.content.res.ResourcesCompat.getColor(resources, R.color.textOnboardingText, theme);
                    Integer placeholderDrawableId = 2131231007;
                    ticketAdapter = new TicketPagerAdapter(textColor, placeholderDrawableId, false);
                    viewPager.setAdapter(ticketAdapter);
                }

                WrapContentViewPager ticketViewPager = viewPager;
                // Margin and initial height are applied on every bind, whether or not the adapter
                // was just created.
                ticketViewPager.setPageMargin(itemView.getResources().getDimensionPixelOffset(R.dimen.ticket_pager_margin));
                ticketViewPager.setInitialHeight(resources.getDimensionPixelSize(R.dimen.ticket_view_init_height));

                AppUser user = chatMessageContent.user;
                // The localized "you" text goes to TicketHolderName.of together with the message
                // user and each ticket owner's userId.
                String youText = itemView.getContext().getString(R.string.you);
                Intrinsics.checkNotNullExpressionValue(youText, "itemView.context.getString(R.string.you)");
                if (ticketCollection != null) {
                    Iterable tickets = ticketCollection.items;
                    if (tickets != null) {
                        // Kotlin's collectionSizeOrDefault returns the real size for a Collection
                        // and 10 for any other Iterable; it only sets the list's starting
                        // capacity.
                        int size = kotlin.collections.CollectionsKt.collectionSizeOrDefault(tickets, 10);
                        ArrayList ticketPages = new ArrayList<>(size);
                        for (PurchasedItem ticket : (Iterable<PurchasedItem>) tickets) {
                            TicketHolderName nameText = TicketHolderName.of(
                                    user, ticket.getOwner().userId, youText);
                            ticketPages.add(new TicketPage(ticket, null, null, nameText));
                        }
                        // sortedWith returns a new sorted list and leaves ticketPages unchanged.
                        ticketsInfo = kotlin.collections.CollectionsKt.sortedWith(ticketPages, new SortComparator(13));
                    }
                }
                // A null collection or null items list becomes an empty list, so pages from a
                // previous bind are not shown.
                ticketAdapter.items = ticketsInfo == null ? kotlin.collections.CollectionsKt.emptyList() : ticketsInfo;
                // The items field is replaced directly, so this call is what tells the pager to
                // rebuild its pages.
                ticketAdapter.notifyDataSetChanged();
                // Replaced on each bind so clicks refer to the message currently bound.
                ticketAdapter.clickListener = new ViewHolderAction(this, 24, chatMessageContent);

                // Jumps to page 0 without animation only when there is at least one ticket;
                // otherwise a recycled pager could keep the page index from an older message.
                if (ticketCollection != null) {
                    Collection tickets = ticketCollection.items;
                    if (tickets != null && !tickets.isEmpty()) {
                        ViewPager pager = viewPager;
                        pager.setCurrentItem(0, false);
                    }
                }

                ViewPager rootView = viewPager;
                Intrinsics.checkNotNullExpressionValue(rootView, "binding.itemTicketViewPager");
                // The pager itself, the binding's root, gets the bottom margin.
                applyInfoBottomMargin(rootView, messageAdapterType, previousMessageSameUser);
                return;
            }
        }
    }
}
