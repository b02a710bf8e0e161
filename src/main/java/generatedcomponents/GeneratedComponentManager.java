package generatedcomponents;

/**
 * Hilt's {@link dagger.hilt.internal.GeneratedComponentManager}, under the name some Hilt_* bases
 * implement (as {@code components.GeneratedComponentManager} is for the others).
 */
public interface GeneratedComponentManager extends components.GeneratedComponentManager {
}
