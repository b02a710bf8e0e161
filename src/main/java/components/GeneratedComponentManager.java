package components;

/**
 * Hilt's {@link dagger.hilt.internal.GeneratedComponentManager}, under the name the Hilt_* bases
 * implement: a class that holds a component gives it out through generatedComponent().
 */
public interface GeneratedComponentManager extends dagger.hilt.internal.GeneratedComponentManager<Object> {
}
