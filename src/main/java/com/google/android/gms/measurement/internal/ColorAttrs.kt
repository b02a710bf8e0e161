package com.google.android.gms.measurement.internal

import android.view.View
import com.google.android.material.color.MaterialColors

/** The colour the theme of [view] gives the attribute [attr]. */
fun getColorFromAttr(attr: Int, view: View): Int = MaterialColors.getColor(view, attr)

/** The colour the theme of [view] gives the attribute [attr], as a state list (a button's ripple). */
fun a0(attr: Int, view: View): android.content.res.ColorStateList =
    android.content.res.ColorStateList.valueOf(MaterialColors.getColor(view, attr))
