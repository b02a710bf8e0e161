package binder

import viewholders.BaseViewHolder

/** What the settings list's Hilt base hands the fragment around the app's row singleton; nothing reads it yet. */
class ViewHolderBinder(val holder: BaseViewHolder)
