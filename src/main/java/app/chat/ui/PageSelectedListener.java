/*
 * Reacts to pager page changes on two screens, chosen by kind: 0 for the chat screen and any other
 * value for the purchase screen. Both branches record the selected page and move the paging
 * selector to it. The chat branch resets the save button when the page differs and then shows the
 * item. The purchase branch launches a tracking task for the selected product's category once
 * product data is loaded.
 */
package app.chat.ui;

import android.widget.ImageView;

import base.BaseFragment;

import binding.ChatBinding;

import builders.CoroutineUtils;

import checks.Checks;

import coroutines.GlobalTaskScope;
import coroutines.TaskContext;

import events.tracx.courseduduc.R;

import items.ChatItem;
import items.ProductItem;

import model.ProductCategory;

import pager.PageChangeListener;

import paging.PagingSelector;

import screens.ChatFragment;
import screens.PurchaseFragment;

import tracking.PurchaseTracker;
import tracking.PurchaseTrackingTask;

public final class PageSelectedListener extends PageChangeListener {
   /**
    * With 0 the owner must be a ChatFragment, and with any other value a PurchaseFragment; a
    * mismatched owner fails the cast in onPageSelected.
    */
   public final int kind;
   public final BaseFragment owner;

   public PageSelectedListener(BaseFragment owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onPageSelected(int page) {
      int kind = this.kind;
      BaseFragment owner = this.owner;
      switch(kind) {
      case 0: {
         ChatFragment fragment = (ChatFragment)owner;
         Integer selectedPage = fragment.selectedPage;
         // Reset the save button when moving to another page
         if(selectedPage == null || selectedPage.intValue() != page) {
            ChatBinding binding = fragment.binding;
            Checks.requireNotNull(binding);
            ((ImageView)binding.saveIcon).setImageResource(2131230969);
            binding = fragment.binding;
            Checks.requireNotNull(binding);
            binding.saveText.setText(R.string.save);
         }

         // Stored after the comparison so the next call compares against this page.
         fragment.selectedPage = page;
         PagingSelector selector = fragment.pagingSelector;
         if(selector == null) {
            Checks.throwUninitialized("pagingSelector");
            throw null;
         }

         selector.select(page);
         // items.get throws if page is outside the list.
         fragment.showItem((ChatItem)fragment.items.get(page));
         break;
      }
      default: {
         PurchaseFragment fragment = (PurchaseFragment)owner;
         // The purchase screen stores the page without touching any save button.
         fragment.selectedPage = page;
         PagingSelector selector = fragment.pagingSelector;
         if(selector == null) {
            Checks.throwUninitialized("pagingSelector");
            throw null;
         }

         selector.select(page);
         PurchaseViewModel viewModel = fragment.viewModel;
         // Tracking needs the view model, a product ID and a product name; if any is missing the
         // page change goes untracked.
         if(viewModel != null) {
            ProductCategory category = ((ProductItem)fragment.items.get(page)).product.getCategory();
            Number productId = viewModel.productId;
            if(productId != null) {
               long id = productId.longValue();
               String productName = viewModel.productName;
               if(productName != null) {
                  PurchaseTracker tracker = viewModel.purchaseTracker;
                  if(tracker == null) {
                     Checks.throwUninitialized("purchaseTracker");
                     throw null;
                  }
                  // The selected product's category goes to PurchaseTrackingTask together with the
                  // product ID and name.
                  CoroutineUtils.launch(GlobalTaskScope.INSTANCE, TaskContext.DEFAULT, null, new PurchaseTrackingTask(tracker, productName, id, category, null), 2);
               }
            }
         }
      }
      }

   }
}
