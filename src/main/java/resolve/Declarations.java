package resolve;

import descriptors.Declaration;

/** A declaration's name, as SortingComparator reads it. */
public final class Declarations {
    private Declarations() {
    }

    public static Name nameOf(Declaration declaration) {
        return new Name(declaration.getName());
    }

    /** A declaration's name. */
    public static final class Name {
        private final String text;

        Name(String text) {
            this.text = text;
        }

        public String asText() {
            return text;
        }
    }
}
