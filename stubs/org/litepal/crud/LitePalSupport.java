// Stand-in for LitePal's entity base class: save / saveOrUpdate via Android SQLite (not the real library).
package org.litepal.crud;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import java.lang.reflect.Field;
import java.util.Arrays;
import org.litepal.LitePal;

public abstract class LitePalSupport {

    public boolean save() {
        try {
            String t = LitePal.table(getClass());
            Field f = idField();
            Object id = f == null ? null : f.get(this);
            // Insert versus update is chosen here from the id field's value and the rows the
            // update touches, whereas real LitePal tracks a saved row through its own internal
            // base id.
            if (id != null && ((Number) id).longValue() > 0 && LitePal.getDatabase()
                    .update(t, values(), "id = ?", new String[]{id.toString()}) > 0) return true;
            return insert(t);
        } catch (Exception e) {
            return false;
        }
    }

    public boolean saveOrUpdate(String... conditions) {
        if (conditions == null || conditions.length == 0) return save();
        try {
            SQLiteDatabase db = LitePal.getDatabase();
            String t = LitePal.table(getClass());
            String[] args = Arrays.copyOfRange(conditions, 1, conditions.length);
            int n;
            long first = 0;
            try (Cursor c = db.query(t, new String[]{"id"}, conditions[0], args, null, null, null)) {
                n = c.getCount();
                if (c.moveToFirst()) first = c.getLong(0);
            }
            if (n == 0) return insert(t);
            db.update(t, values(), conditions[0], args);
            if (n == 1) setId(first);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private boolean insert(String table) throws IllegalAccessException {
        long id = LitePal.getDatabase().insert(table, "id", values());
        if (id == -1) return false;
        setId(id);
        return true;
    }

    private ContentValues values() throws IllegalAccessException {
        ContentValues cv = new ContentValues();
        for (Field f : LitePal.fields(getClass())) {
            Object v = f.get(this);
            // Numbers go in as text; the INTEGER/REAL column affinity stores them as numbers.
            if (!f.getName().equals("id"))
                cv.put(f.getName(), v == null ? null : v instanceof Boolean b ? (b ? "1" : "0") : v.toString());
        }
        return cv;
    }

    private Field idField() {
        for (Field f : LitePal.fields(getClass())) if (f.getName().equals("id")) return f;
        return null;
    }

    private void setId(long id) throws IllegalAccessException {
        Field f = idField();
        if (f == null) return;
        Class<?> t = f.getType();
        f.set(this, t == int.class || t == Integer.class ? (Object) (int) id : (Object) id);
    }
}
