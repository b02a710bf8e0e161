/*
 * Reports a chat message to analytics from a suspend block that has no suspension points. It finds
 * the chat for the view model's chatId and the show for that chat, caching each on the view model
 * after the first lookup. It then hands the show, the chat and the message entity to
 * Analytics.trackChatMessage. invoke runs the body at once on a copy made by create.
 */
package app.chat.ui;

import analytics.Analytics;

import checks.Checks;

import kotlin.ResultKt;

import continuations.TaskContinuation;

import coroutines.TaskScope;

import functions.SuspendAction;

import items.ChatItem;
import items.ChatMessage;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import lang.VoidResult;

import entities.Chat;
import app.chat.internal.ChatRepository;
import entities.Show;

import services.ShowService;

import tasks.SuspendBlock;

public final class ChatMessageTracker extends SuspendBlock implements SuspendAction {
   public final ChatItem item;
   public final ChatViewModel viewModel;
   public final Analytics analytics;

   public ChatMessageTracker(ChatItem item, ChatViewModel viewModel, Analytics analytics, TaskContinuation continuation) {
      super(2, continuation);
      this.item = item;
      this.viewModel = viewModel;
      this.analytics = analytics;
   }

   /**
    * Copies the captured item, view model and analytics into a new block bound to the given
    * continuation; value is unused.
    */
   @Override
   public final TaskContinuation create(Object value, TaskContinuation continuation) {
      ChatViewModel viewModel = this.viewModel;
      Analytics analytics = this.analytics;
      return new ChatMessageTracker(this.item, viewModel, analytics, continuation);
   }

   /**
    * Returns VoidResult whatever invokeSuspend returns.
    */
   @Override
   public final Object invoke(Object scope, Object continuation) {
      ChatMessageTracker tracker = (ChatMessageTracker)this.create((TaskScope)scope, (TaskContinuation)continuation);
      VoidResult result = VoidResult.INSTANCE;
      tracker.invokeSuspend(result);
      return result;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      ChatItem item = this.item;
      // Only ChatMessage items are reported; any other item, a null chatId, a missing chat or a
      // missing show ends the block with no call to analytics.
      if(item instanceof ChatMessage) {
         ChatViewModel viewModel = this.viewModel;
         Number chatId = viewModel.chatId;
         if(chatId != null) {
            long id = chatId.longValue();
            // Chat and show are loaded lazily and cached on the view model
            if(viewModel.chat == null) {
               ChatRepository chatService = viewModel.chatService;
               // An unset chatService here, or showService below, raises an exception rather than
               // skipping the report.
               if(chatService == null) {
                  Checks.throwUninitialized("chatService");
                  throw null;
               }

               // A null findChat result is not cached, so it is looked up again next time.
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
                  // The show is fetched only while none is cached, keyed by the chat's showId.
                  viewModel.show = showService.showStore.findShow(showId);
               }

               Show show = viewModel.show;
               if(show != null) {
                  entities.ChatMessage message = ((ChatMessage)item).message;
                  this.analytics.trackChatMessage(show, chat, message);
               }
            }
         }
      }

      return VoidResult.INSTANCE;
   }
}
