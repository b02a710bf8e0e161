/*
 * Handles taps on the chat screen's action buttons, and actionType picks the branch: 0 backs out
 * through the host activity, 1 shares the image on the page the view pager is showing, and 2 or
 * any other value saves that image to the gallery. Share and save both read the ChatItem at the
 * pager's current index in the fragment's items. They take the path from its ImageInfo, whether
 * the item is a ChatMessage or an ImageItem. Sharing stores the built URI on the fragment and then
 * opens a chooser. Saving switches the save icon and label only once the gallery write returns a
 * result.
 */
package app.chat.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import binding.ChatBinding;

import checks.Checks;

import collections.ArrayUtils;
import collections.ListUtils;

import com.garnoro.close.ui.library.CloseVerticalViewPager;
import com.garnoro.close.utils.LogForCrashlyticsException;

import events.tracx.courseduduc.R;

import host.HostActivity;

import images.ImageFiles;

import items.ChatItem;
import items.ChatMessage;
import items.ImageItem;

import java.io.File;
import java.util.ArrayList;

import logging.LogTags;

import model.ImageInfo;

import screens.ChatFragment;

public final class ChatActionClickListener implements View.OnClickListener {
   /**
    * Chooses the branch in onClick: 0 goes back, 1 shares, and any other value saves.
    */
   public final int actionType;
   public final ChatFragment fragment;

   public ChatActionClickListener(ChatFragment fragment, int actionType) {
      this.actionType = actionType;
      this.fragment = fragment;
   }

   /**
    * Each branch checks for a non-null fragment first and then works only on the fragment's state
    * and views.
    */
   @Override
   public final void onClick(View view) {
      int action = this.actionType;
      Uri shareUri = null;
      String path = null;
      ChatFragment fragment = this.fragment;
      ImageInfo image;
      switch(action) {
      case 0: {
         action = ChatFragment.requestCode;
         Checks.requireParameter("this$0", fragment);
         HostActivity activity = (HostActivity) fragment.getActivity();
         // getActivity is null while the fragment is detached, and the tap then does nothing.
         if(activity != null) {
            activity.onBackPressed();
         }
         break;
      }
      case 1: {
         action = ChatFragment.requestCode;
         Checks.requireParameter("this$0", fragment);
         // Needs both a bound view and an attached activity; otherwise the tap is ignored and
         // fragment.shareUri keeps its old value.
         if(fragment.isBound() && fragment.getActivity() != null) {
            ArrayList items = fragment.items;
            ChatBinding binding = fragment.binding;
            Checks.requireNotNull(binding);
            // getOrNull gives null when the pager index is outside items, for example with an
            // empty list; neither type test then matches, path stays null and no chooser opens.
            ChatItem item = (ChatItem)ListUtils.getOrNull(items, ((CloseVerticalViewPager)binding.viewPager).getCurrentItem());
            if(item instanceof ChatMessage) {
               image = ((ChatMessage)item).image;
               if(image != null) {
                  path = image.path;
               } else {
                  path = null;
               }
            } else if(item instanceof ImageItem) {
               image = ((ImageItem)item).image;
               if(image != null) {
                  path = image.path;
               } else {
                  path = null;
               }
            }

            Context context = fragment.getActivity();
            if(context != null && path != null) {
               File[] picDirs = context.getExternalFilesDirs(Environment.DIRECTORY_PICTURES);
               Checks.requireValue("internalPicDirs", picDirs);
               // Only the first external pictures directory is used; a null first entry takes the
               // else branch.
               File picDir = (File)ArrayUtils.getOrNull(0, picDirs);
               if(picDir != null) {
                  // The shared subfolder is created under it if absent; mkdirs returns false
                  // without throwing when the folder already exists or can't be made.
                  File sharedDir = new File(picDir.getAbsolutePath(), "/Brightline Shared");
                  sharedDir.mkdirs();
                  String sharedDirPath = sharedDir.getAbsolutePath();
               } else {
                  // Without a pictures directory only a LogForCrashlyticsException is constructed;
                  // the share URI below is still built from the image path.
                  new LogForCrashlyticsException("getInternalPicturesDirPath not possible. No external files dir.", null);
                  action = LogTags.treeCount;
               }

               shareUri = ImageFiles.createShareUri(context, path, null);
            }

            // Assigned on every share attempt that reaches here, so a null result also clears a
            // URI left from an earlier share.
            fragment.shareUri = shareUri;
            if(shareUri != null) {
               Intent intent = new Intent("android.intent.action.SEND");
               intent.setType("image/jpeg");
               intent.putExtra("android.intent.extra.STREAM", shareUri);
               intent.addFlags(1);
               // The chooser's result comes back to the fragment under request code 1.
               fragment.startActivityForResult(Intent.createChooser(intent, "Share Image"), 1);
            }
         }
         break;
      }
      case 2: {
         action = ChatFragment.requestCode;
         Checks.requireParameter("this$0", fragment);
         // Unlike sharing, saving checks only the binding and takes its context from getContext.
         if(fragment.isBound()) {
            ArrayList items = fragment.items;
            ChatBinding binding = fragment.binding;
            Checks.requireNotNull(binding);
            ChatItem item = (ChatItem)ListUtils.getOrNull(items, ((CloseVerticalViewPager)binding.viewPager).getCurrentItem());
            if(item instanceof ChatMessage) {
               image = ((ChatMessage)item).image;
               if(image != null) {
                  path = image.path;
               } else {
                  path = null;
               }
            } else if(item instanceof ImageItem) {
               image = ((ImageItem)item).image;
               if(image != null) {
                  path = image.path;
               } else {
                  path = null;
               }
            }

            Context context = fragment.getContext();
            // Because of the && order, saveToGallery runs only with both a path and a context, and
            // a null return leaves the button in its unsaved state.
            if(path != null && context != null && ImageFiles.saveToGallery(context, path) != null) {
               // Icon and label switch to the saved state; PageSelectedListener resets both when
               // another page is selected.
               binding = fragment.binding;
               Checks.requireNotNull(binding);
               ((ImageView)binding.saveIcon).setImageResource(2131230971);
               binding = fragment.binding;
               Checks.requireNotNull(binding);
               binding.saveText.setText(R.string.saved);
            }
         }
         break;
      }
      default: {
         // Any actionType other than 0, 1 or 2 lands here and saves exactly as case 2 does.
         action = ChatFragment.requestCode;
         Checks.requireParameter("this$0", fragment);
         if(fragment.isBound()) {
            ArrayList items = fragment.items;
            ChatBinding binding = fragment.binding;
            Checks.requireNotNull(binding);
            ChatItem item = (ChatItem)ListUtils.getOrNull(items, ((CloseVerticalViewPager)binding.viewPager).getCurrentItem());
            if(item instanceof ChatMessage) {
               image = ((ChatMessage)item).image;
               if(image != null) {
                  path = image.path;
               } else {
                  path = null;
               }
            } else if(item instanceof ImageItem) {
               image = ((ImageItem)item).image;
               if(image != null) {
                  path = image.path;
               } else {
                  path = null;
               }
            }

            Context context = fragment.getContext();
            if(path != null && context != null && ImageFiles.saveToGallery(context, path) != null) {
               binding = fragment.binding;
               Checks.requireNotNull(binding);
               ((ImageView)binding.saveIcon).setImageResource(2131230971);
               binding = fragment.binding;
               Checks.requireNotNull(binding);
               binding.saveText.setText(R.string.saved);
            }
         }
      }
      }

   }
}
