package app.chat.ui;

import androidx.lifecycle.ViewModel;

import tracking.PurchaseTracker;

/** The product purchase screen's view model: the product bought and its tracker. */
public final class PurchaseViewModel extends ViewModel {
   public Long productId;
   public String productName;
   public PurchaseTracker purchaseTracker;
}
