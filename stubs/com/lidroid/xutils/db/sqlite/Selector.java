// Stand-in for the xUtils 2 library (com.lidroid.xutils), which no registry serves: only what this app calls.
package com.lidroid.xutils.db.sqlite;

/**
 * Stand-in for xUtils 2's Selector: the entity class to read and an optional WhereBuilder
 * condition.
 */
public class Selector {

    private final Class<?> entityType;
    private WhereBuilder where;

    private Selector(Class<?> entityType) {
        this.entityType = entityType;
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    public Selector where(String columnName, String op, Object value) {
        where = WhereBuilder.b(columnName, op, value);
        return this;
    }

    public Class<?> getEntityType() {
        return entityType;
    }

    /** The condition, or null for every row. */
    public WhereBuilder getWhere() {
        return where;
    }
}
