/*
 * Holds one final value of type Object: an empty LinkedHashMap, a PaymentApiFacade or an
 * AppUserService, depending on the constructor used. Readers must cast value to whatever their
 * constructor stored. The facade and service constructors throw on null.
 */
package app.chat.internal;

import kotlin.jvm.internal.Intrinsics;
import com.garnoro.close.api.facade.PaymentApiFacade;

import java.util.LinkedHashMap;

public final class ServiceHolder {
    public final Object value;

    public ServiceHolder() {
        this.value = new LinkedHashMap();
    }

    public ServiceHolder(PaymentApiFacade paymentApiFacade) {
        Intrinsics.checkNotNullParameter(paymentApiFacade, "paymentApiFacade");
        this.value = paymentApiFacade;
    }

    public ServiceHolder(AppUserService appUserService) {
        Intrinsics.checkNotNullParameter(appUserService, "appUserService");
        this.value = appUserService;
    }
}
