package nu.veldezo.event_core.feature.selfie_action

import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens [uri] in the app that shows it; nothing while there is none. */
fun Context.openUri(uri: String?) {
    if (uri == null) return
    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION))
}
