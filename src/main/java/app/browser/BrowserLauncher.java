package app.browser;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/** Opens a link in the browser (the app that takes it), outside this app. */
public final class BrowserLauncher {
    private BrowserLauncher() {
    }

    public static void openExternal(Context context, String url) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            // No installed app takes this link; leave the tap without effect.
        }
    }
}
