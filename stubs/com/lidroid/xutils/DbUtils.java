// Stand-in for the xUtils 2 library (com.lidroid.xutils), which no registry serves: only what this app calls.
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for xUtils 2's DbUtils: a small ORM on Android's SQLite. An entity's table is named by
 * its @Table, else by its class name with '_' for '.'; its columns are the non-static,
 * non-transient fields of String, number, boolean, char or byte[] type of the class and its
 * superclasses, plus an auto-increment "id" column that a field named id (int or long) mirrors.
 * The table is created on the first save; reading or changing a table that does not exist yet
 * finds nothing. Values are always bound as SQL parameters.
 */
public class DbUtils {

    private static final String ID = "id";

    private final SQLiteDatabase db;

    private DbUtils(SQLiteDatabase db) {
        this.db = db;
    }

    /** Opens (creating it if needed) the app's private database of that name. */
    public static DbUtils create(Context context, String dbName) {
        return new DbUtils(context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
    }

    public synchronized boolean tableIsExist(Class<?> entityType) throws DbException {
        try {
            return DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                    new String[]{tableName(entityType)}) > 0;
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    /** The first matching row as a new entity, or null. */
    @SuppressWarnings("unchecked")
    public synchronized <T> T findFirst(Selector selector) throws DbException {
        Class<?> type = selector.getEntityType();
        if (!tableIsExist(type)) return null;
        WhereBuilder where = selector.getWhere();
        try (Cursor c = db.rawQuery("SELECT * FROM " + WhereBuilder.quote(tableName(type)) + whereSql(where) + " LIMIT 1",
                where == null ? null : where.getArgs())) {
            if (!c.moveToFirst()) return null;
            Object entity = type.getDeclaredConstructor().newInstance();
            for (Field f : fields(type)) {
                int i = c.getColumnIndex(f.getName());
                if (i >= 0 && !(c.isNull(i) && f.getType().isPrimitive())) f.set(entity, read(c, i, f.getType()));
            }
            return (T) entity;
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    public synchronized long count(Selector selector) throws DbException {
        Class<?> type = selector.getEntityType();
        if (!tableIsExist(type)) return 0;
        WhereBuilder where = selector.getWhere();
        try {
            return DatabaseUtils.longForQuery(db, "SELECT COUNT(*) FROM " + WhereBuilder.quote(tableName(type)) + whereSql(where),
                    where == null ? null : where.getArgs());
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    /** Inserts entity as a new row and sets its id field to the new row's id. */
    public synchronized void save(Object entity) throws DbException {
        Class<?> type = entity.getClass();
        try {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(WhereBuilder.quote(tableName(type)))
                    .append(" (").append(WhereBuilder.quote(ID)).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : fields(type)) {
                if (!f.getName().equals(ID)) sql.append(", ").append(WhereBuilder.quote(f.getName())).append(' ').append(sqlType(f.getType()));
            }
            db.execSQL(sql.append(')').toString());
            long id = db.insertOrThrow(tableName(type), null, values(entity, null));
            Field f = idField(type);
            if (f != null) f.set(entity, f.getType() == long.class || f.getType() == Long.class ? (Object) id : (Object) (int) id);
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    /** Sets the given columns (every column but id when none are given) of the matching rows from entity. */
    public synchronized void update(Object entity, WhereBuilder whereBuilder, String... updateColumnNames) throws DbException {
        Class<?> type = entity.getClass();
        if (!tableIsExist(type)) return;
        try {
            Set<String> only = updateColumnNames == null || updateColumnNames.length == 0 ? null
                    : new HashSet<String>(Arrays.asList(updateColumnNames));
            db.update(tableName(type), values(entity, only), whereBuilder == null ? null : whereBuilder.getSql(),
                    whereBuilder == null ? null : whereBuilder.getArgs());
        } catch (Exception e) {
            throw new DbException(e);
        }
    }

    public synchronized void delete(Class<?> entityType, WhereBuilder whereBuilder) throws DbException {
        if (!tableIsExist(entityType)) return;
        try {
            db.delete(tableName(entityType), whereBuilder == null ? null : whereBuilder.getSql(),
                    whereBuilder == null ? null : whereBuilder.getArgs());
        } catch (RuntimeException e) {
            throw new DbException(e);
        }
    }

    public synchronized void deleteAll(Class<?> entityType) throws DbException {
        delete(entityType, null);
    }

    private static String tableName(Class<?> type) {
        Table table = type.getAnnotation(Table.class);
        return table != null && table.name().length() > 0 ? table.name() : type.getName().replace('.', '_');
    }

    private static String whereSql(WhereBuilder where) {
        return where == null ? "" : " WHERE " + where.getSql();
    }

    /** The column fields, the id field among them; a subclass field hides one of the same name. */
    private static List<Field> fields(Class<?> type) {
        List<Field> list = new ArrayList<Field>();
        Set<String> names = new HashSet<String>();
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || sqlType(f.getType()) == null
                        || !names.add(f.getName())) continue;
                f.setAccessible(true);
                list.add(f);
            }
        }
        return list;
    }

    private static Field idField(Class<?> type) {
        for (Field f : fields(type)) {
            Class<?> t = f.getType();
            if (f.getName().equals(ID) && (t == int.class || t == Integer.class || t == long.class || t == Long.class)) return f;
        }
        return null;
    }

    private static String sqlType(Class<?> t) {
        if (t == String.class || t == char.class || t == Character.class) return "TEXT";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class || t == short.class
                || t == Short.class || t == byte.class || t == Byte.class || t == boolean.class || t == Boolean.class) return "INTEGER";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
        if (t == byte[].class) return "BLOB";
        return null;
    }

    private static ContentValues values(Object entity, Set<String> only) throws IllegalAccessException {
        ContentValues cv = new ContentValues();
        for (Field f : fields(entity.getClass())) {
            String k = f.getName();
            if (k.equals(ID) || (only != null && !only.contains(k))) continue;
            Object v = f.get(entity);
            if (v == null) cv.putNull(k);
            else if (v instanceof byte[]) cv.put(k, (byte[]) v);
            else if (v instanceof Boolean) cv.put(k, (Boolean) v ? 1 : 0);
            else if (v instanceof Float || v instanceof Double) cv.put(k, ((Number) v).doubleValue());
            else if (v instanceof Number) cv.put(k, ((Number) v).longValue());
            else cv.put(k, v.toString());
        }
        return cv;
    }

    private static Object read(Cursor c, int i, Class<?> t) {
        if (c.isNull(i)) return null;
        if (t == String.class) return c.getString(i);
        if (t == int.class || t == Integer.class) return c.getInt(i);
        if (t == long.class || t == Long.class) return c.getLong(i);
        if (t == short.class || t == Short.class) return c.getShort(i);
        if (t == byte.class || t == Byte.class) return (byte) c.getInt(i);
        if (t == boolean.class || t == Boolean.class) return c.getInt(i) != 0;
        if (t == float.class || t == Float.class) return c.getFloat(i);
        if (t == double.class || t == Double.class) return c.getDouble(i);
        if (t == byte[].class) return c.getBlob(i);
        String s = c.getString(i);
        return s.isEmpty() ? null : s.charAt(0);
    }
}
