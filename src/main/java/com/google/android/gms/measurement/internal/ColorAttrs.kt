package com.google.android.gms.measurement.internal

import android.view.View
import com.google.android.material.color.MaterialColors

/** The colour the theme of [view] gives the attribute [attr]. */
fun getColorFromAttr(attr: Int, view: View): Int = MaterialColors.getColor(view, attr)
