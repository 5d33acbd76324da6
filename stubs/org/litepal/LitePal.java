// Stand-in for LitePal's entry point: a tiny reflection ORM over Android SQLite (not the real library).
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class LitePal {
    // Supported field types in pairs; index / 2 gives the kind (0 int .. 6 String).
    private static final List<Class<?>> TYPES = List.of(int.class, Integer.class, long.class, Long.class,
            short.class, Short.class, boolean.class, Boolean.class, float.class, Float.class,
            double.class, Double.class, String.class);
    private static final Set<String> created = new HashSet<>();
    private static Context appContext;
    private static SQLiteDatabase db;

    public static synchronized void initialize(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (app != appContext && db != null) db.close(); // new app (e.g. a fresh test): reopen lazily
        if (app != appContext) db = null;
        appContext = app;
    }

    public static <T> T find(Class<T> type, long id) {
        return where("id = ?", String.valueOf(id)).findFirst(type);
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    // Internal helpers shared with FluentQuery and LitePalSupport.
    public static synchronized SQLiteDatabase getDatabase() {
        if (appContext == null) throw new IllegalStateException("LitePal.initialize() not called");
        if (db == null || !db.isOpen()) {
            // The database name is fixed and tables appear on first use here, while real LitePal
            // reads the database name, version and mapped classes from litepal.xml.
            db = appContext.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
            created.clear();
        }
        return db;
    }

    // Table name for an entity; the table is created on first use.
    public static synchronized String table(Class<?> type) {
        String name = type.getSimpleName().toLowerCase(Locale.ROOT);
        SQLiteDatabase d = getDatabase();
        if (created.add(name)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + name
                    + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : fields(type)) {
                int k = TYPES.indexOf(f.getType()) / 2;
                if (!f.getName().equals("id"))
                    sql.append(", ").append(f.getName()).append(k == 6 ? " TEXT" : k >= 4 ? " REAL" : " INTEGER");
            }
            d.execSQL(sql.append(')').toString());
        }
        return name;
    }

    // Persisted fields, own and inherited, made accessible.
    public static List<Field> fields(Class<?> type) {
        List<Field> out = new ArrayList<>();
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                // Fields of other types are silently left out here, while real LitePal also maps
                // Date, char, byte and byte[] fields.
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()
                        || !TYPES.contains(f.getType())) continue;
                f.setAccessible(true);
                out.add(f);
            }
        }
        return out;
    }

    static <T> T read(Class<T> type, Cursor cur) {
        try {
            var ctor = type.getDeclaredConstructor();
            ctor.setAccessible(true);
            T obj = ctor.newInstance();
            for (Field f : fields(type)) {
                int i = cur.getColumnIndex(f.getName());
                if (i < 0 || (cur.isNull(i) && f.getType().isPrimitive())) continue;
                f.set(obj, cur.isNull(i) ? null : switch (TYPES.indexOf(f.getType()) / 2) {
                    case 0 -> cur.getInt(i);
                    case 1 -> cur.getLong(i);
                    case 2 -> cur.getShort(i);
                    case 3 -> cur.getInt(i) != 0;
                    case 4 -> cur.getFloat(i);
                    case 5 -> cur.getDouble(i);
                    default -> cur.getString(i);
                });
            }
            return obj;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("Cannot build " + type.getName(), e);
        }
    }
}
