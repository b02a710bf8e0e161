/*
 * Socket error listener whose mode decides how the first event argument is read. Mode 0 treats it
 * as a connect error and takes an Exception's message. Any other mode treats it as a JSON error
 * object and takes its error_message text. Each branch builds a descriptive string from what it
 * read.
 */
package app.chat.internal;

import kotlin.jvm.internal.Intrinsics;
import com.garnoro.close.utils.LogForCrashlyticsException;

import app.logging.LogTags;
import app.text.StringUtils;

import org.json.JSONObject;

public final class SocketErrorCallback implements io.socket.emitter.Emitter.Listener {
    public final int mode;

    public SocketErrorCallback(int i) {
        this.mode = i;
    }

    public final void call(Object[] objArr) {
        Throwable th;
        switch (this.mode) {
            case 0:
                // Both branches read objArr[0] without a length check, so an event with no
                // arguments throws ArrayIndexOutOfBoundsException.
                Object obj2 = objArr[0];
                if (obj2 instanceof Exception) {
                    th = (Exception) obj2;
                } else {
                    th = null;
                }
                String message = th != null ? th.getMessage() : null;
                int i = LogTags.level;
                Intrinsics.checkNotNullParameter("Socket IO has a connect error:".concat(String.valueOf(message)), "message");
                return;
            default:
                Object obj3 = objArr[0];
                String str = null;
                // An argument that is not a JSONObject leaves str null, and that null is passed
                // into the concatenation.
                JSONObject jSONObject = obj3 instanceof JSONObject ? (JSONObject) obj3 : null;
                if (jSONObject != null) {
                    str = jSONObject.optString("error_message");
                }
                new LogForCrashlyticsException(StringUtils.concat("Socket IO has an exception:", str), (Throwable) null);
                int i2 = LogTags.level;
                return;
        }
    }
}
