package components;

/**
 * Hilt's component holder under the name some Hilt_* bases implement: their component() is the generated
 * component, which Hilt's entry points read through generatedComponent().
 */
public interface ComponentHolder extends GeneratedComponentManager {
    Object component();

    @Override
    default Object generatedComponent() {
        return component();
    }
}
