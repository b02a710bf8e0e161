package lang;

/** Minified name of Kotlin's Unit as the chat trackers return it: the one value of a body that gives nothing. */
public final class VoidResult {
    public static final VoidResult INSTANCE = new VoidResult();

    private VoidResult() {
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
