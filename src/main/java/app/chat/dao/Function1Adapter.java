/*
 * Adapts an EventHandler to a one-argument Kotlin function, sending each Event to the callback
 * chosen by caseIndex and returning Unit.
 */
package app.chat.dao;

import nu.veldezo.event_core.data.model.Event;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

// Passes the argument to one of the handler's callbacks, chosen by caseIndex.
public final class Function1Adapter implements Function1 {

    public final EventHandler handler;
    public final int caseIndex;

    public Function1Adapter(EventHandler handler, int i) {
        this.caseIndex = i;
        this.handler = handler;
    }

    @Override
    public Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.caseIndex;
        EventHandler handler = this.handler;
        // 0 goes to handlePrimary, 1 to handleSecondary, and any other index, such as 2 or -1, to
        // handleOther; the cast throws ClassCastException for a non-Event argument.
        switch (i) {
            case 0:
                handler.handlePrimary((Event) obj);
                break;
            case 1:
                handler.handleSecondary((Event) obj);
                break;
            default:
                handler.handleOther((Event) obj);
                break;
        }
        return unit;
    }
}
