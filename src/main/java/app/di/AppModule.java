/*
 * Holds the Application and channel config that the providers read; the constructor's Kotlin
 * parameter checks throw on a null argument, so both final fields are never null once built.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;
import android.app.Application;

import com.thecloseapp.close.channel.sdk.CloseChannelConfig;

public final class AppModule {

    public final Application application;

    public final CloseChannelConfig config;

    public AppModule(Application application, CloseChannelConfig closeChannelConfig) {
        Intrinsics.checkNotNullParameter(application, "application");
        Intrinsics.checkNotNullParameter(closeChannelConfig, "config");
        this.application = application;
        this.config = closeChannelConfig;
    }
}
