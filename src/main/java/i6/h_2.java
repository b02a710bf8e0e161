package i6;

import androidx.sqlite.db.SupportSQLiteStatement;

/** Room's SupportSQLiteStatement under the minified name and member names its binders call. */
public final class h_2 {
    private final SupportSQLiteStatement statement;

    public h_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    /** bindNull */
    public void G(int index) {
        statement.bindNull(index);
    }

    /** bindString */
    public void t(int index, String value) {
        statement.bindString(index, value);
    }

    /** bindLong */
    public void h0(int index, long value) {
        statement.bindLong(index, value);
    }

    /** bindDouble, value first */
    public void A(double value, int index) {
        statement.bindDouble(index, value);
    }
}
