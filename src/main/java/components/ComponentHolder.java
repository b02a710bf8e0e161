package components;

/**
 * A class that holds a component and gives it out through component(), as the share result
 * screen's Hilt base names it; Hilt reads it as a {@link GeneratedComponentManager}.
 */
public interface ComponentHolder extends GeneratedComponentManager {
    Object component();

    @Override
    default Object generatedComponent() {
        return component();
    }
}
