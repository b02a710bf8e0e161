/*
 * Records an analytics event when a chat message's image is shown full screen, using a suspend
 * block with no suspension points. invoke builds a fresh copy through create and runs
 * invokeSuspend on it at once. The body finds the chat from the view model's chatId and then the
 * show from the chat's showId. Both are stored on the view model so later runs skip the lookups.
 * The event is sent only when the item is a message and the chat ID, chat and show are all
 * present.
 */
package app.chat.ui;

import kotlin.ResultKt;
import analytics.Analytics;
import analytics.AnalyticsFormats;

import checks.Checks;

import com.google.android.gms.measurement.internal.o0_2;

import continuations.TaskContinuation;

import coroutines.TaskScope;

import functions.SuspendAction;

import items.ChatItem;
import items.ChatMessage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import lang.VoidResult;

import metrics.AnalyticsEvent;

import entities.Chat;
import app.chat.internal.ChatRepository;
import entities.Show;

import properties.EventProperties;

import services.ShowService;

import tasks.SuspendBlock;

public final class ChatImageViewTracker extends SuspendBlock implements SuspendAction {
   public final ChatItem item;
   public final ChatViewModel viewModel;
   public final Analytics analytics;

   public ChatImageViewTracker(ChatItem item, ChatViewModel viewModel, Analytics analytics, TaskContinuation continuation) {
      super(2, continuation);
      this.item = item;
      this.viewModel = viewModel;
      this.analytics = analytics;
   }

   /**
    * The value argument is ignored; the copy keeps this block's item, view model and analytics and
    * only takes the new continuation.
    */
   @Override
   public final TaskContinuation create(Object value, TaskContinuation continuation) {
      ChatViewModel viewModel = this.viewModel;
      Analytics analytics = this.analytics;
      return new ChatImageViewTracker(this.item, viewModel, analytics, continuation);
   }

   /**
    * Always returns VoidResult, whatever invokeSuspend gives back.
    */
   @Override
   public final Object invoke(Object scope, Object continuation) {
      ChatImageViewTracker tracker = (ChatImageViewTracker)this.create((TaskScope)scope, (TaskContinuation)continuation);
      VoidResult result = VoidResult.INSTANCE;
      tracker.invokeSuspend(result);
      return result;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed result is rethrown before any work is done.
      ResultKt.throwOnFailure(result);
      ChatItem item = this.item;
      // Items that are not ChatMessage end the block without an event.
      if(item instanceof ChatMessage) {
         ChatViewModel viewModel = this.viewModel;
         Number chatId = viewModel.chatId;
         if(chatId != null) {
            long id = chatId.longValue();
            // Chat and show are loaded lazily and cached on the view model
            if(viewModel.chat == null) {
               ChatRepository chatService = viewModel.chatService;
               // A missing chatService raises an exception instead of skipping the event.
               if(chatService == null) {
                  Checks.throwUninitialized("chatService");
                  throw null;
               }

               // If findChat yields null nothing is cached, so the lookup is repeated on the next
               // run.
               viewModel.chat = chatService.chatStore.findChat(id);
            }

            Chat chat = viewModel.chat;
            if(chat != null) {
               if(viewModel.show == null) {
                  ShowService showService = viewModel.showService;
                  if(showService == null) {
                     Checks.throwUninitialized("showService");
                     throw null;
                  }
                  long showId = chat.showId;
                  // Once cached, the show is reused for as long as viewModel.show is non-null,
                  // whichever chat later supplies a showId.
                  viewModel.show = showService.showStore.findShow(showId);
               }

               Show show = viewModel.show;
               if(show != null) {
                  entities.ChatMessage message = ((ChatMessage)item).message;
                  Analytics analytics = this.analytics;
                  analytics.getClass();
                  Checks.requireParameter("chatMessage", message);
                  AnalyticsEvent event = AnalyticsEvent.IMAGE_FULLSCREEN_VIEW;
                  EventProperties properties = new EventProperties(14);
                  SimpleDateFormat dateFormat = AnalyticsFormats.DATE_FORMAT;
                  o0_2.c(properties, show);
                  o0_2.b(properties, chat);
                  properties.putString("type", "message_type", message.type.toString());
                  properties.putString("origin", "message_origin", message.origin.toString());
                  TimeZone timeZone = show.timeZone;
                  Date sentAt = message.messageTime;
                  // The send time is passed along with the show's time zone.
                  o0_2.d(properties, "message", sentAt, timeZone);
                  // Milliseconds between now and messageTime, divided by 1000 with truncation: a
                  // message sent 90,500 ms ago gives 90, and a messageTime in the future gives a
                  // negative value.
                  properties.putLong((new Date().getTime() - sentAt.getTime()) / 1000, "secondsElapsed", "seconds_elapsed");
                  analytics.track(event, properties);
               }
            }
         }
      }

      return VoidResult.INSTANCE;
   }
}
