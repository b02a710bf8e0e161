package colors

import android.content.Context
import com.google.android.material.color.MaterialColors

/** The colour the theme gives [attr]. */
fun Context.themeColor(attr: Int): Int = MaterialColors.getColor(this, attr, 0)
