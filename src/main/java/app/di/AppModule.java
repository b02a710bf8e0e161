package app.di;

import android.app.Application;

import com.thecloseapp.close.channel.sdk.CloseChannelConfig;

public final class AppModule {

    public final Application application;

    public final CloseChannelConfig config;

    /**
     * Holds the application and channel config that the providers read from.
     */
    public AppModule(Application application, CloseChannelConfig closeChannelConfig) {
        je.d_2.h("application", application);
        je.d_2.h("config", closeChannelConfig);
        this.application = application;
        this.config = closeChannelConfig;
    }
}
