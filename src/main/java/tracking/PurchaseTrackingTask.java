/*
 * Runs PurchaseTracker.trackProductView as a suspendable block. create copies the captured product
 * fields into a fresh instance bound to a new continuation, and invoke builds one and starts it.
 * invokeSuspend makes the single tracking call and completes.
 */
package tracking;

import continuations.TaskContinuation;
import coroutines.TaskScope;
import functions.SuspendAction;
import lang.VoidResult;
import model.ProductCategory;
import tasks.SuspendBlock;

/** Tracks a product page shown on the product purchase screen, off the main thread. */
public final class PurchaseTrackingTask extends SuspendBlock implements SuspendAction {
   public final PurchaseTracker tracker;
   public final String productName;
   public final long productId;
   public final ProductCategory category;

   public PurchaseTrackingTask(PurchaseTracker tracker, String productName, long productId, ProductCategory category, TaskContinuation continuation) {
      super(2, continuation);
      this.tracker = tracker;
      this.productName = productName;
      this.productId = productId;
      this.category = category;
   }

   @Override
   public final TaskContinuation create(Object value, TaskContinuation continuation) {
      return new PurchaseTrackingTask(this.tracker, this.productName, this.productId, this.category, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Each start runs on a new instance rather than this one, so the block can be started more
      // than once; the scope argument is only cast.
      return ((PurchaseTrackingTask)this.create((TaskScope)scope, (TaskContinuation)continuation)).invokeSuspend(VoidResult.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed result handed in is rethrown here, so no product view is tracked after a failure.
      kotlin.ResultKt.throwOnFailure(result);
      this.tracker.trackProductView(this.productName, this.productId, this.category);
      return VoidResult.INSTANCE;
   }
}
