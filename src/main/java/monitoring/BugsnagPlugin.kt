package monitoring

import java.io.IOException
import okhttp3.Call
import okhttp3.EventListener
import timber.log.Timber

/** Network event listener of the crash reporter: failed calls are left as breadcrumbs in the log. */
class BugsnagPlugin : EventListener() {
    override fun callFailed(call: Call, ioe: IOException) {
        Timber.w(ioe, "Request failed: %s %s", call.request().method, call.request().url)
    }
}
