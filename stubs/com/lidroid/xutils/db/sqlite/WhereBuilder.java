// Stand-in for the xUtils 2 library (com.lidroid.xutils), which no registry serves: only what this app calls.
package com.lidroid.xutils.db.sqlite;

import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for xUtils 2's WhereBuilder: one `column op value` condition. The column is quoted,
 * op must be one of = != < > <= >=, and the value is bound as an SQL parameter.
 */
public class WhereBuilder {

    private static final List<String> OPS = Arrays.asList("=", "!=", "<", ">", "<=", ">=");

    private final String sql;
    private final String[] args;

    private WhereBuilder(String sql, String[] args) {
        this.sql = sql;
        this.args = args;
    }

    public static WhereBuilder b(String columnName, String op, Object value) {
        if (!OPS.contains(op)) throw new IllegalArgumentException("unsupported operator: " + op);
        String column = quote(columnName);
        if (value == null) {
            if (op.equals("=")) return new WhereBuilder(column + " IS NULL", new String[0]);
            if (op.equals("!=")) return new WhereBuilder(column + " IS NOT NULL", new String[0]);
            throw new IllegalArgumentException("null value with " + op);
        }
        String arg = value instanceof Boolean ? ((Boolean) value ? "1" : "0") : String.valueOf(value);
        return new WhereBuilder(column + " " + op + " ?", new String[]{arg});
    }

    /** A double-quoted SQLite identifier. */
    public static String quote(String name) {
        return "\"" + name.replace("\"", "\"\"") + "\"";
    }

    /** The condition, with ? for each of getArgs(). */
    public String getSql() {
        return sql;
    }

    public String[] getArgs() {
        return args;
    }
}
