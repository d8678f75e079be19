/*
 * Creates SQLite cursors in one of two ways chosen by kind: bind a statement's arguments to the
 * query and return a plain SQLiteCursor, or pass creation on to a CursorCreator.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import java.util.Objects;

public final class CursorFactoryAdapter implements SQLiteDatabase.CursorFactory {
    public final Object delegate;
    public final byte kind;

    public CursorFactoryAdapter(Object obj, byte b) {
        this.kind = b;
        this.delegate = obj;
    }

    @Override
    public final Cursor newCursor(SQLiteDatabase sQLiteDatabase, SQLiteCursorDriver sQLiteCursorDriver, String str, SQLiteQuery sQLiteQuery) {
        switch (this.kind) {
            case 0:
                BindableStatement statement = (BindableStatement) this.delegate;
                statement.getClass();
                Objects.requireNonNull(sQLiteQuery);
                // Arguments are bound through the SqlCipher wrapper before the cursor is built, so
                // they are in place when the cursor runs the query.
                statement.bindTo(new SqlCipher(sQLiteQuery));
                return new SQLiteCursor(sQLiteCursorDriver, str, sQLiteQuery);
            default:
                return (Cursor) ((CursorCreator) this.delegate).create(sQLiteDatabase, sQLiteCursorDriver, str, sQLiteQuery);
        }
    }
}
