// Stand-in for the B4A SQL library (outside code, written from this app's call sites).
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;

/** A SQLite database opened from a file. */
public class SQL {
    private SQLiteDatabase db;

    /** Opens dir/file read-write; a missing file throws unless createIfNecessary. */
    public void Initialize(String dir, String file, boolean createIfNecessary) {
        int flags = SQLiteDatabase.OPEN_READWRITE | (createIfNecessary ? SQLiteDatabase.CREATE_IF_NECESSARY : 0);
        db = SQLiteDatabase.openDatabase(new java.io.File(dir, file).getPath(), null, flags);
    }

    public boolean IsInitialized() {
        return db != null && db.isOpen();
    }

    private SQLiteDatabase db() {
        if (db == null)
            throw new RuntimeException("Object should first be initialized (SQL).");
        return db;
    }

    public Cursor ExecQuery(String query) {
        return db().rawQuery(query, null);
    }

    public Cursor ExecQuery2(String query, String[] args) {
        return db().rawQuery(query, args);
    }

    /** The first column of the first row, or null when there is no row. */
    public String ExecQuerySingleResult(String query) {
        try (Cursor c = db().rawQuery(query, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    public void ExecNonQuery(String statement) {
        db().execSQL(statement);
    }

    /** Binds each item: null, String, Number or Boolean (stored as 1/0). */
    public void ExecNonQuery2(String statement, List args) {
        db().execSQL(statement, args.getObject().toArray());
    }

    public void BeginTransaction() {
        db().beginTransaction();
    }

    public void TransactionSuccessful() {
        db().setTransactionSuccessful();
    }

    /** Commits if TransactionSuccessful was called, else rolls back; no-op when no transaction is open. */
    public void EndTransaction() {
        if (db().inTransaction())
            db.endTransaction();
    }

    static int column(Cursor c, String name) {
        String[] names = c.getColumnNames();
        for (int i = 0; i < names.length; i++)
            if (names[i].equalsIgnoreCase(name))
                return i;
        throw new IllegalArgumentException("column '" + name + "' does not exist");
    }

    /** Random-access rows: set Position, then read. */
    public static class CursorWrapper extends AbsObjectWrapper<Cursor> {
        public int getRowCount() {
            return getObject().getCount();
        }

        public void setPosition(int row) {
            getObject().moveToPosition(row);
        }

        public String GetString(String column) {
            return getObject().getString(column(getObject(), column));
        }

        public double GetDouble(String column) {
            return getObject().getDouble(column(getObject(), column));
        }

        public void Close() {
            getObject().close();
        }
    }

    /** Forward-only rows: the first NextRow moves to the first row. */
    public static class ResultSetWrapper extends AbsObjectWrapper<Cursor> {
        public boolean NextRow() {
            return getObject().moveToNext();
        }

        public String GetString(String column) {
            return getObject().getString(column(getObject(), column));
        }

        public int GetInt(String column) {
            return getObject().getInt(column(getObject(), column));
        }

        public void Close() {
            getObject().close();
        }
    }
}
