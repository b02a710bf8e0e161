package components;

/**
 * Hilt's {@link dagger.hilt.internal.GeneratedComponentManager} under the name some Hilt_* bases
 * implement: they give their component out through component().
 */
public interface ComponentHolder extends GeneratedComponentManager {

    Object component();

    @Override
    default Object generatedComponent() {
        return component();
    }
}
