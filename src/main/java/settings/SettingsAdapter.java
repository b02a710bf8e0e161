/*
 * Builds the settings screen list from SettingsItem objects. getItemViewType turns each item's
 * subtype into a SettingsType ordinal. onCreateViewHolder inflates the layout for that type, looks
 * up its child views by id and wraps them in a row holder, giving button and switch holders a
 * handler that receives this adapter. onBindViewHolder hands the item and a divider flag to the
 * holder. The two callbacks given at construction are kept as public fields on the adapter those
 * handlers are built with.
 */
package settings;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemHeadingBinding;
import databinding.ItemSettingsSpaceBinding;

import com.github.lzyzsd.circleprogress.DonutProgress;

import android.view.ViewGroup;
import androidx.recyclerview.widget.ListAdapter;

import app.dispatch2.Button2;
import app.dispatch2.Header;
import app.dispatch2.Image;
import app.dispatch2.SettingsItem;
import app.dispatch2.Spacer;
import app.dispatch2.SwitchNotification;
import app.dispatch2.SwitchRemote;
import app.dispatch2.ValueButton;

import events.tracx.courseduduc.R;

import app.ui.holder.AvatarRowHolder;
import app.ui.holder.BaseRowHolder;
import app.ui.holder.EmptyRowHolder;
import app.ui.holder.IconTitleHolder;
import app.ui.holder.LegacySwitchHolder;
import app.ui.holder.SwitchItemHolder;
import app.ui.holder.SwitchRowHolder;
import app.ui.holder.TextRowHolder;
import app.ui.holder.TitleSubtitleHolder;

import app.insets.MellaRelStatsDiffCallback;

import java.util.List;

import app.ui.layout.EmptyItemBinding;
import app.ui.layout.ItemSettingsButtonBinding;

import nu.veldezo.event_core.data.model.SettingsButtonAction;
import nu.veldezo.event_core.data.model.SettingsSwitchAction;
import nu.veldezo.event_core.data.model.SettingsType;

import kotlin.collections.CollectionsKt;

/**
 * Adapter for the settings list. View types are SettingsType ordinals, so getItemViewType and onCreateViewHolder must map them
 * the same way. Reordering the enum renumbers the types on both sides together.
 */
public final class SettingsAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {

    /**
     * Static and shared by all instances, and ListAdapter uses it to diff each submitted list.
     */
    public static final MellaRelStatsDiffCallback DIFF_CALLBACK = new MellaRelStatsDiffCallback(26);

    /** The fragment's ids of the button rows whose screen it opens (SettingsButtonAction.id). */
    public static final int AUTHENTICATION_ID = 1, NOTIFICATIONS_ID = 2, COOKIE_POLICY_ID = 3, ABOUT_ID = 4, FAQ_ID = 5,
            TRACKING_SETTINGS_ID = 6, PRIVACY_POLICY_ID = 7, SCOREKEEPER_ID = 8, APP_LANGUAGE_ID = 9, DATA_PRIVACY_ID = 10,
            HELP_AND_MICROSITE_ID = 11, DEBUG_SETTINGS_ID = 12;

    /**
     * Function taking a SettingsButtonAction, stored on the adapter that the click handlers are
     * constructed with.
     */
    public final kotlin.jvm.functions.Function1<SettingsButtonAction, kotlin.Unit> onItemClick;

    /**
     * Function taking a SettingsSwitchAction and a Boolean, stored on the adapter that the switch
     * listeners are constructed with.
     */
    public final kotlin.jvm.functions.Function2<SettingsSwitchAction, Boolean, kotlin.Unit> onSwitchChange;

    public SettingsAdapter(kotlin.jvm.functions.Function1<SettingsButtonAction, kotlin.Unit> onItemClick, kotlin.jvm.functions.Function2<SettingsSwitchAction, Boolean, kotlin.Unit> onSwitchChange) {
        super(DIFF_CALLBACK);
        this.onItemClick = onItemClick;
        this.onSwitchChange = onSwitchChange;
    }

    @Override
    public final int getItemViewType(int position) {
        // A null item matches none of the instanceof tests and gets 0. An item that is not a
        // SettingsItem throws ClassCastException here.
        SettingsItem settingsItem = (SettingsItem) getItem(position);
        // The tests run in this order and the first match wins.
        if (settingsItem instanceof Image) {
            return SettingsType.IMAGE.ordinal();
        }
        if (settingsItem instanceof Header) {
            return SettingsType.HEADER.ordinal();
        }
        if (settingsItem instanceof Spacer) {
            return SettingsType.SPACE.ordinal();
        }
        if (settingsItem instanceof Button2) {
            return SettingsType.BUTTON.ordinal();
        }
        if (settingsItem instanceof SwitchRemote) {
            return SettingsType.SWITCH_REMOTE.ordinal();
        }
        if (settingsItem instanceof SwitchNotification) {
            return SettingsType.SWITCH_NOTIFICATION.ordinal();
        }
        if (settingsItem instanceof ValueButton) {
            return SettingsType.VALUE_BUTTON.ordinal();
        }
        // Falls back to 0, the ordinal of whichever SettingsType is declared first.
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        boolean showDivider;
        // The cast needs every holder made by onCreateViewHolder to be a BaseRowHolder, as the
        // header, space and switch holders are declared.
        BaseRowHolder baseRowHolder = (BaseRowHolder) viewHolder;
        SettingsItem item = (SettingsItem) getItem(position);
        // getCurrentList is read at bind time, so the divider reflects the list this holder is
        // being bound against.
        List currentList = getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
        // getOrNull returns null past the end. In a five-item list, position 4 looks at index 5,
        // gets null and hides the divider.
        SettingsItem nextItem = (SettingsItem) CollectionsKt.getOrNull(currentList, position + 1);
        // No divider before a header, a spacer or at the end of the list
        if (nextItem == null || (nextItem instanceof Header) || (nextItem instanceof Spacer)) {
            showDivider = false;
        } else {
            showDivider = true;
        }
        // checkNotNull throws if the list holds null at this position, before bind is called.
        Intrinsics.checkNotNull(item);
        // This method only chooses the divider flag, and bind decides how the item and flag are
        // shown.
        baseRowHolder.bind(item, showDivider);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Because of this cast, the adapter only works with a RecyclerView parent, and any other
        // ViewGroup throws ClassCastException.
        RecyclerView recyclerView = (RecyclerView) parent;
        BaseRowHolder holder;
        BaseRowHolder switchHolder;
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        if (viewType == SettingsType.IMAGE.ordinal()) {
            // The int given to SettingsButtonClickHandler selects the row kind: 0 for image rows, 1 for
            // button rows, 2 for value-button rows.
            SettingsButtonClickHandler clickListener = new SettingsButtonClickHandler(this, 0);
            View rootView = android.support.v4.media.session.a.c(recyclerView, R.layout.item_settings_image, recyclerView, false);
            // missingId always holds the id about to be looked up, so the exception names the
            // first absent view. With background present and image absent, it reports R.id.image.
            int missingId = R.id.background;
            // Views are found in the order background, image, imageContainer, initials, progress,
            // and the holder is built only when all five exist.
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.background);
            if (imageView != null) {
                missingId = R.id.image;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.image);
                if (imageView2 != null) {
                    missingId = R.id.imageContainer;
                    CardView cardView = (CardView) ViewBindings.findChildViewById(rootView, R.id.imageContainer);
                    if (cardView != null) {
                        missingId = R.id.initials;
                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.initials);
                        if (textView != null) {
                            missingId = R.id.progress;
                            DonutProgress donutProgress = (DonutProgress) ViewBindings.findChildViewById(rootView, R.id.progress);
                            if (donutProgress != null) {
                                // The root view is cast to ConstraintLayout, so the layout's root
                                // must be one.
                                ConstraintLayout rootView2 = (ConstraintLayout) rootView;
                                EmptyItemBinding emptyItemBinding = new EmptyItemBinding(rootView2, imageView, imageView2, cardView, textView, donutProgress, 6);
                                return new AvatarRowHolder(emptyItemBinding, clickListener);
                            }
                        }
                    }
                }
            }
            // Reached when any of the five lookups returned null, and getResourceName turns the
            // int id into its resource name for the message.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        }
        if (viewType == SettingsType.HEADER.ordinal()) {
            View rootView3 = android.support.v4.media.session.a.c(recyclerView, R.layout.item_settings_header, recyclerView, false);
            // A null inflated view throws with the message rootView instead of building a holder.
            if (rootView3 != null) {
                TextView rootView4 = (TextView) rootView3;
                // The root is itself the TextView, so the same view fills both binding slots.
                ItemHeadingBinding itemHeadingBinding = new ItemHeadingBinding(rootView4, rootView4, 3);
                holder = new TextRowHolder(itemHeadingBinding);
            } else {
                throw new NullPointerException("rootView");
            }
        } else if (viewType == SettingsType.SPACE.ordinal()) {
            View rootView5 = android.support.v4.media.session.a.c(recyclerView, R.layout.item_settings_space, recyclerView, false);
            if (rootView5 != null) {
                // Only the root is bound and no child lookup is made, so this branch throws only
                // on a null root.
                ItemSettingsSpaceBinding itemSettingsSpaceBinding = new ItemSettingsSpaceBinding(rootView5);
                holder = new EmptyRowHolder(itemSettingsSpaceBinding);
            } else {
                throw new NullPointerException("rootView");
            }
        } else {
            int ordinal2 = SettingsType.BUTTON.ordinal();
            // missingId2 starts at R.id.title because a missing title is the one failure in both
            // branches below that does not reassign it.
            int missingId2 = R.id.title;
            if (viewType == ordinal2) {
                SettingsButtonClickHandler clickListener2 = new SettingsButtonClickHandler(this, 1);
                View rootView6 = android.support.v4.media.session.a.c(recyclerView, R.layout.item_settings_button, recyclerView, false);
                // Lookups run arrow, divider, icon, title, and each else records the id that
                // failed before the shared throw.
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView6, R.id.arrow);
                if (imageView3 != null) {
                    // The root is cast to RelativeLayout and passed twice, as the root and as the
                    // second layout argument.
                    RelativeLayout relativeLayout = (RelativeLayout) rootView6;
                    View divider = ViewBindings.findChildViewById(rootView6, R.id.divider);
                    if (divider != null) {
                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(rootView6, R.id.icon);
                        if (imageView4 != null) {
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView6, R.id.title);
                            if (textView2 != null) {
                                ItemSettingsButtonBinding itemSettingsButtonBinding = new ItemSettingsButtonBinding(relativeLayout, imageView3, relativeLayout, divider, imageView4, textView2);
                                return new IconTitleHolder(itemSettingsButtonBinding, clickListener2);
                            }
                        } else {
                            missingId2 = R.id.icon;
                        }
                    } else {
                        missingId2 = R.id.divider;
                    }
                } else {
                    missingId2 = R.id.arrow;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(rootView6.getResources().getResourceName(missingId2)));
            }
            if (viewType == SettingsType.VALUE_BUTTON.ordinal()) {
                // Same scheme as the button branch, with the order arrow, divider, title, value,
                // and value's id is stored just before its lookup.
                SettingsButtonClickHandler clickListener3 = new SettingsButtonClickHandler(this, 2);
                View rootView7 = android.support.v4.media.session.a.c(recyclerView, R.layout.item_settings_value_button, recyclerView, false);
                ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(rootView7, R.id.arrow);
                if (imageView5 != null) {
                    RelativeLayout relativeLayout2 = (RelativeLayout) rootView7;
                    View divider2 = ViewBindings.findChildViewById(rootView7, R.id.divider);
                    if (divider2 != null) {
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView7, R.id.title);
                        if (textView3 != null) {
                            missingId2 = R.id.value;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(rootView7, R.id.value);
                            if (textView4 != null) {
                                EmptyItemBinding emptyItemBinding2 = new EmptyItemBinding(relativeLayout2, imageView5, relativeLayout2, divider2, textView3, textView4, 8);
                                return new TitleSubtitleHolder(emptyItemBinding2, clickListener3);
                            }
                        }
                    } else {
                        missingId2 = R.id.divider;
                    }
                } else {
                    missingId2 = R.id.arrow;
                }
                throw new NullPointerException("Missing required view with ID: ".concat(rootView7.getResources().getResourceName(missingId2)));
            }
            // The three switch branches inflate the same item_settings_switch layout and differ
            // only in holder class and listener kind. inflate with attachToRoot false leaves
            // adding the view to RecyclerView.
            if (viewType == SettingsType.SWITCH_LOCAL.ordinal()) {
                EmptyItemBinding binding = EmptyItemBinding.bind(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_settings_switch, recyclerView, false));
                // The SWITCH_LOCAL holder is created without a listener.
                switchHolder = new LegacySwitchHolder(binding);
            } else if (viewType == SettingsType.SWITCH_NOTIFICATION.ordinal()) {
                // Kind 0 is for notification switches and kind 1 for the fallback branch below.
                SettingsSwitchListener switchListener = new SettingsSwitchListener(this, 0);
                EmptyItemBinding binding2 = EmptyItemBinding.bind(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_settings_switch, recyclerView, false));
                switchHolder = new SwitchRowHolder(binding2, switchListener);
            } else {
                // Every view type not matched above, SWITCH_REMOTE included, ends here with a
                // SwitchItemHolder.
                SettingsSwitchListener switchListener2 = new SettingsSwitchListener(this, 1);
                EmptyItemBinding binding3 = EmptyItemBinding.bind(LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.item_settings_switch, recyclerView, false));
                switchHolder = new SwitchItemHolder(binding3, switchListener2);
            }
            return switchHolder;
        }
        // Only the header and spacer branches reach this return, and every other branch returns or
        // throws inside its own block.
        return holder;
    }
}
