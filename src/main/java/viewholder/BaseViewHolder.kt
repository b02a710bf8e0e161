package viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The base of the chat's row holders. */
abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)
