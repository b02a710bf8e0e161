package companions;

/** Companion object of a generated DAO class (merged by id); nothing reads its members. */
public final class DaoCompanion {
    public final int id;

    public DaoCompanion(int id, int unused) {
        this.id = id;
    }
}
