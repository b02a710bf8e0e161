/*
 * Each get() call returns a new SmartAccessStore, never a shared one.
 */
package app.chat.internal;

public final class SurveyServiceFactory implements dagger.internal.b_2 {
    @Override
    public final Object get() {
        return new SmartAccessStore();
    }
}
