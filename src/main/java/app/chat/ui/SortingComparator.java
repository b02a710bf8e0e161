/*
 * Supplies many unrelated orderings from one Comparator class, and kind picks the rule in compare.
 * Most kinds cast both arguments to one type and compare a single field, name or value in
 * ascending order, through compareValues or plain int subtraction. A few kinds swap the arguments
 * to sort in descending order. Kinds 4, 8 and 13 pass views to compareViews, which orders by
 * elevation for 4, by pinned flag and then order for 8, and by top edge otherwise. An argument of
 * the wrong type fails its cast.
 */
package app.chat.ui;

import android.view.View;

import androidx.compose.ui.node.LayoutNode;
import androidx.recyclerview.widget.RecyclerView;

import checks.Checks;

import kotlin.comparisons.ComparisonsKt;

import descriptors.Declaration;

import entries.SortEntry;

import items.ChatMessage;
import items.ProductItem;
import items.SectionItem;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.util.Comparator;
import java.util.WeakHashMap;

import lang.KeyValuePair;

import model.ChatEntry;
import model.ChatEvent;

import ordering.OrderedEntry;

import pager.PageInfo;
import pager.PagerLayoutParams;

import recycler.IndexedEntry;
import recycler.PrefetchTask;

import reflect.ReflectedMember;

import reflection.ReflectedMemberImpl;

import resolve.Declarations;

import text.CharsetNames;

import androidx.core.view.ViewCompat;

public final class SortingComparator implements Comparator {
   public final int kind;

   public SortingComparator(int kind) {
      this.kind = kind;
   }

   /**
    * Called by compare for kinds 4, 8 and 13.
    */
   public final int compareViews(View first, View second) {
      int kind = this.kind;
      // Example for kind 4: Z values 8 and 2 give -1, so the view with Z 8 sorts first; equal Z
      // values give 0.
      if(kind == 4) {
         float depth = ViewCompat.getZ(first);
         float otherDepth = ViewCompat.getZ(second);
         // Higher views come first
         if(depth > otherDepth) {
            return -1;
         } else if(depth < otherDepth) {
            return 1;
         } else {
            return 0;
         }
      } else if(kind != 8) {
         // Any kind other than 4 and 8, here 13, sorts by top edge in ascending order: tops 40 and
         // 10 give 30 and put the second view first.
         return first.getTop() - second.getTop();
      } else {
         PagerLayoutParams params = (PagerLayoutParams)first.getLayoutParams();
         PagerLayoutParams otherParams = (PagerLayoutParams)second.getLayoutParams();
         boolean pinned = params.pinned;
         // Unpinned views sort before pinned ones; within the same pinned state the lower order
         // value comes first.
         if(pinned != otherParams.pinned) {
            if(pinned) {
               return 1;
            }

            return -1;
         } else {
            return params.order - otherParams.order;
         }
      }
   }

   @Override
   public final int compare(Object first, Object second) {
      int kind = this.kind;
      int result = 0;
      switch(kind) {
      case 0:
         return ComparisonsKt.compareValues(((ChatMessage)first).message, ((ChatMessage)second).message);
      case 1:
         return ComparisonsKt.compareValues((ChatEntry)first, (ChatEntry)second);
      case 2: {
         LayoutNode node = (LayoutNode)first;
         LayoutNode otherNode = (LayoutNode)second;
         int compared = Checks.compare(node.getDepth$ui(), otherNode.getDepth$ui());
         // Shallower nodes come first, and nodes of equal depth are ordered by hashCode.
         return compared == 0 ? Checks.compare(node.hashCode(), otherNode.hashCode()) : compared;
      }
      case 3:
         return ComparisonsKt.compareValues(((androidx.compose.ui.text.AnnotatedString.Range)first).getStart(), ((androidx.compose.ui.text.AnnotatedString.Range)second).getStart());
      case 4:
         return this.compareViews((View)first, (View)second);
      case 5:
         // Ascending by index.
         return ((IndexedEntry)first).index - ((IndexedEntry)second).index;
      case 6: {
         PrefetchTask task = (PrefetchTask)first;
         PrefetchTask otherTask = (PrefetchTask)second;
         RecyclerView recyclerView = task.recyclerView;
         // Tasks without a RecyclerView go last, then urgent ones first, then by weight and distance
         if((recyclerView == null ? 1 : 0) != (otherTask.recyclerView == null ? 1 : 0)) {
            if(recyclerView == null) {
               return 1;
            }
         } else {
            boolean urgent = task.urgent;
            if(urgent == otherTask.urgent) {
               // Higher weight sorts first because the difference is taken other minus this:
               // weights 5 and 3 give -2. Equal weights then put the smaller distance first.
               int weightDiff = otherTask.weight - task.weight;
               if(weightDiff != 0) {
                  return weightDiff;
               }
               int distanceDiff = task.distance - otherTask.distance;
               if(distanceDiff != 0) {
                  result = distanceDiff;
               }
               return result;
            }
            if(!urgent) {
               return 1;
            }
         }
         // Reached when only the other task lacks a RecyclerView, or when this task is urgent and
         // the other is not.
         return -1;
      }
      case 7:
         // Ascending by position.
         return ((PageInfo)first).position - ((PageInfo)second).position;
      case 8:
         return this.compareViews((View)first, (View)second);
      case 9: {
         ((SortEntry)second).getClass();
         Integer zero = 0;
         ((SortEntry)first).getClass();
         // Both sides compare as 0, so every SortEntry pair is equal and a stable sort keeps the
         // input order; the getClass calls throw on a null argument.
         return ComparisonsKt.compareValues(zero, zero);
      }
      case 10:
         android.support.v4.media.session.a.D(second);
         throw null;
      case 11:
         // Threads order by their IDs.
         return ComparisonsKt.compareValues(((Thread)first).getId(), ((Thread)second).getId());
      case 12: {
         Long value = (Long)first;
         Long otherValue = (Long)second;
         return Long.compare(value, otherValue);
      }
      case 13:
         return this.compareViews((View)first, (View)second);
      case 14: {
         Comparable comparable = (Comparable)first;
         Comparable otherComparable = (Comparable)second;
         // Both inner branches use natural ordering, so kinds 14 and 15 behave the same.
         switch(kind) {
         case 14:
            return comparable.compareTo(otherComparable);
         default:
            return comparable.compareTo(otherComparable);
         }
      }
      case 15: {
         Comparable comparable = (Comparable)first;
         Comparable otherComparable = (Comparable)second;
         switch(kind) {
         case 14:
            return comparable.compareTo(otherComparable);
         default:
            return comparable.compareTo(otherComparable);
         }
      }
      case 16:
         return ComparisonsKt.compareValues((ChatEvent)first, (ChatEvent)second);
      case 17:
         return ((OrderedEntry)first).order - ((OrderedEntry)second).order;
      // Kinds 18 and 19 both order chat messages by their message's sortOrder.
      case 18:
         return ComparisonsKt.compareValues(((ChatMessage)first).message.sortOrder, ((ChatMessage)second).message.sortOrder);
      case 19:
         return ComparisonsKt.compareValues(((ChatMessage)first).message.sortOrder, ((ChatMessage)second).message.sortOrder);
      case 20:
         // Products order by category.
         return ComparisonsKt.compareValues(((ProductItem)first).product.getCategory(), ((ProductItem)second).product.getCategory());
      case 21:
         return ComparisonsKt.compareValues(((SectionItem)first).section.order, ((SectionItem)second).section.order);
      case 22:
         // Charsets order by their canonical names, compared as strings.
         return ComparisonsKt.compareValues(CharsetNames.canonicalName((Charset)first), CharsetNames.canonicalName((Charset)second));
      case 23:
         // Descending by the pair's second value
         return ComparisonsKt.compareValues((Float)((KeyValuePair)second).second, (Float)((KeyValuePair)first).second);
      case 24:
         // The arguments are swapped so constructors with more parameters come first: with 3 and 1
         // parameters this is compareValues(1, 3), which is negative and puts the 3-parameter
         // constructor ahead.
         return ComparisonsKt.compareValues(((Constructor)second).getParameterTypes().length, ((Constructor)first).getParameterTypes().length);
      case 25:
         // Methods order by name alone, so overloads compare as equal.
         return ComparisonsKt.compareValues(((Method)first).getName(), ((Method)second).getName());
      case 26:
         return ComparisonsKt.compareValues(((ReflectedMemberImpl)(ReflectedMember)first).getName(), ((ReflectedMemberImpl)(ReflectedMember)second).getName());
      case 27:
         // Kinds 27 and 28 give the same ordering, by the text of the declaration's name.
         return ComparisonsKt.compareValues(Declarations.nameOf((Declaration)first).asText(), Declarations.nameOf((Declaration)second).asText());
      case 28:
         return ComparisonsKt.compareValues(Declarations.nameOf((Declaration)first).asText(), Declarations.nameOf((Declaration)second).asText());
      default:
         // Any kind above 28 orders ChatEntry values the same way kind 1 does.
         return ComparisonsKt.compareValues((ChatEntry)first, (ChatEntry)second);
      }
   }
}
