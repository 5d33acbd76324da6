// Stand-in for LitePal's fluent query: WHERE clause + bound args over Android SQLite (not the real library).
package org.litepal;

import android.database.Cursor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FluentQuery {
    private final String where;
    private final String[] args;

    FluentQuery(String... conditions) {
        boolean has = conditions != null && conditions.length > 0;
        where = has ? conditions[0] : null;
        args = has ? Arrays.copyOfRange(conditions, 1, conditions.length) : null;
    }

    public <T> List<T> find(Class<T> type) {
        return query(type, null);
    }

    public <T> T findFirst(Class<T> type) {
        List<T> l = query(type, "1");
        return l.isEmpty() ? null : l.get(0);
    }

    public int count(Class<?> type) {
        try (Cursor cur = LitePal.getDatabase().query(LitePal.table(type), new String[]{"COUNT(*)"},
                where, args, null, null, null)) {
            return cur.moveToFirst() ? cur.getInt(0) : 0;
        }
    }

    private <T> List<T> query(Class<T> type, String limit) {
        List<T> out = new ArrayList<>();
        // Rows always come back ordered by id here, while real LitePal adds no ORDER BY unless
        // order() is called.
        try (Cursor cur = LitePal.getDatabase().query(LitePal.table(type), null, where, args,
                null, null, "id ASC", limit)) {
            while (cur.moveToNext()) out.add(LitePal.read(type, cur));
        }
        return out;
    }
}
