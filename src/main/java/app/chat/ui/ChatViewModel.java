/*
 * Holds the chat screen's state and builds the list of queued photo items shown to the user. The
 * constructor takes its channel, chat, show and queue services from the channel controller's
 * dependency graph. access$refreshItems turns every queued message into an ImageItem. For photo
 * messages it starts one image load per message ID, remembered in sentItemIds, and on later
 * refreshes reads the image from imageCache. The finished list is posted to itemsLiveData.
 */
package app.chat.ui;

import android.app.Application;

import androidx.lifecycle.MediatorLiveData;

import images.ImageKey;

import checks.Checks;

import com.thecloseapp.close.channel.sdk.CloseChannelController;

import app.di.ChannelComponent;

import items.ImageItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import entities.Chat;
import entities.ChatLiteMessage;
import model.ImageInfo;
import entities.Show;

import services.ChannelService;
import app.chat.internal.ChatMessageQueue;
import app.chat.internal.ChatRepository;
import services.ShowService;

import enums.ContentType;
import types.ImageType;

import base.BaseViewModel;
import viewmodel.FailureCallback;

public final class ChatViewModel extends BaseViewModel {
   public String chatChannelName;
   public Long currentPicId;
   public Long chatId;
   public Boolean isLoading;
   public List messages;
   public List queuedMessages;
   /**
    * Filled in by ChatImageViewTracker and ChatMessageTracker the first time they find the chat
    * and the show; null until then or when the lookup finds nothing.
    */
   public Chat chat;
   public Show show;
   public final MediatorLiveData photoLiveData = new MediatorLiveData();
   public final MediatorLiveData itemsLiveData = new MediatorLiveData();
   public final TreeMap pageSizes = new TreeMap<>();
   public final ArrayList pendingItems = new ArrayList<>();
   /**
    * IDs of queued photo messages whose image load has already been requested; access$refreshItems
    * checks it so each ID is requested only once.
    */
   public final ArrayList sentItemIds = new ArrayList<>();
   /**
    * Read by access$refreshItems with ImageKey("QUEUE_ITEM", id) keys for queued photos; a missing
    * key yields null.
    */
   public final HashMap imageCache = new HashMap<>();
   public final ChannelService channelService;
   public final ChatRepository chatService;
   public final ShowService showService;
   public final ChatMessageQueue queueService;
   public final ImageLoadCallback loadCallback;
   public final ImageLoadCallback successCallback;

   public ChatViewModel(Application app) {
      super(app);
      Checks.requireParameter("app", app);
      // The graph is cast to ChannelComponent, so a graph of another type throws
      // ClassCastException here.
      ChannelComponent component = (ChannelComponent)CloseChannelController.Companion.getGraph$close_channel_release();
      this.channelService = (ChannelService)component.channelServiceProvider.get();
      this.chatService = component.createChatRepository();
      this.showService = component.createShowService();
      this.queueService = (ChatMessageQueue)component.queueServiceProvider.get();
      component.createImageRepository();
      // Two ImageLoadCallback instances, told apart by 0 and 1; successCallback is the one handed
      // to loadImage for queued photos.
      this.loadCallback = new ImageLoadCallback(this, 0);
      this.successCallback = new ImageLoadCallback(this, 1);
   }

   public static final void access$refreshItems(ChatViewModel viewModel) {
      viewModel.getClass();
      ArrayList list = new ArrayList<>();
      Iterable queued = viewModel.queuedMessages;
      // With no queued messages an empty list is still posted, which clears any items shown
      // before.
      if(queued != null) {
         Iterator iterator = queued.iterator();

         while(iterator.hasNext()) {
            ChatLiteMessage message = (ChatLiteMessage)iterator.next();
            // Every queued message yields an item; only photo messages get an image assigned or a
            // load started.
            ImageItem item = new ImageItem(message);
            if(message.type == ContentType.ADD_CHAT_MESSAGE_WITH_PHOTO) {
               ArrayList sentIds = viewModel.sentItemIds;
               // Photos already requested are taken from the cache; others are loaded once
               if(sentIds.contains(message.id)) {
                  HashMap cache = viewModel.imageCache;
                  ImageType imageType = ImageType.QUEUE_ITEM;
                  long id = message.id;
                  Checks.requireParameter("imageType", imageType);
                  item.image = (ImageInfo)cache.get(new ImageKey("QUEUE_ITEM", id));
               } else {
                  long id = message.id;
                  // The ID is recorded before the request is made, so a later refresh does not
                  // start a second load for it.
                  sentIds.add(Long.valueOf(id));
                  ChatMessageQueue queue = viewModel.queueService;
                  if(queue == null) {
                     Checks.throwUninitialized("queueService");
                     throw null;
                  }
                  ImageLoadCallback callback = viewModel.successCallback;
                  Checks.requireParameter("successCallBack", callback);
                  FailureCallback failureCallback = viewModel.failureCallback;
                  Checks.requireParameter("failureCallback", failureCallback);
                  Checks.requireParameter("imageType", ImageType.QUEUE_ITEM);
                  ImageKey key = new ImageKey("QUEUE_ITEM", id);
                  queue.imageService.loadImage(key, callback, failureCallback);
               }
            }

            list.add(item);
         }
      }

      // postValue may be called off the main thread; observers receive the newest posted list on
      // the main thread.
      viewModel.itemsLiveData.postValue(list);
   }
}
