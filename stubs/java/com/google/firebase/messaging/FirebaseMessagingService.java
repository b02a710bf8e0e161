// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (a Google Play service that does not
// run here): the service that received pushes and new tokens are handed to; the called members only.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    /** A push arrived for this app. */
    public void onMessageReceived(RemoteMessage message) {
    }

    /** The device got a new push token. */
    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
