/*
 * Gathers seven constants from the event model package into a builder, in a fixed order, and
 * returns the value made from that builder; defaultSports is the only entry point and keeps no
 * state between calls.
 */
package app.dispatch2;

public final class DefaultSports {

    public static sl.b_2 defaultSports() {
        sl.b_2 builder = androidx.camera.core.impl.utils.executor.f_2.s();
        builder.add(nu.veldezo.event_core.data.model.a.a);
        builder.add(nu.veldezo.event_core.data.model.f_2.a);
        builder.add(nu.veldezo.event_core.data.model.i_2.a);
        builder.add(nu.veldezo.event_core.data.model.d_2.a);
        builder.add(nu.veldezo.event_core.data.model.e_2.a);
        builder.add(nu.veldezo.event_core.data.model.h_2.a);
        builder.add(nu.veldezo.event_core.data.model.c_2.a);
        return androidx.camera.core.impl.utils.executor.f_2.g(builder);
    }
}
