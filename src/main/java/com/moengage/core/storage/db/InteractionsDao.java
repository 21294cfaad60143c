/*
 * Gives a thin, null-checked entry point to the MOEInteractions database. Each method checks its
 * required arguments and passes the call unchanged to one DatabaseExecutor, which wraps a
 * DatabaseHelper opened with that name. Row ids, cursors and affected-row counts come straight
 * from the executor, so their meaning on failure is whatever the executor returns.
 */
package com.moengage.core.storage.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.moengage.core.impl.model.db.QueryParams;
import com.moengage.core.impl.model.db.WhereClause;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * MOEInteractions 数据库的 DAO 层
 */
public final class InteractionsDao {

    private final Context context;
    private final DatabaseHelper dbHelper;
    private final DatabaseExecutor dbExecutor;

    /**
     * The helper and executor are built once per DAO, so every call on this instance goes through
     * the same executor. A null context fails the check before either is built.
     */
    public InteractionsDao(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
        this.dbHelper = new DatabaseHelper(this.context, "MOEInteractions");
        this.dbExecutor = new DatabaseExecutor(dbHelper);
    }

    public final long insert(String tableName, ContentValues contentValue) {
        Intrinsics.checkParameterIsNotNull(tableName, "tableName");
        Intrinsics.checkParameterIsNotNull(contentValue, "contentValue");
        return dbExecutor.insert(tableName, contentValue);
    }

    /**
     * The DAO does not close the returned Cursor, so the caller owns it and must close it.
     */
    public final Cursor query(String tableName, QueryParams queryParams) {
        Intrinsics.checkParameterIsNotNull(tableName, "tableName");
        Intrinsics.checkParameterIsNotNull(queryParams, "queryParams");
        return dbExecutor.query(tableName, queryParams);
    }

    /**
     * Only tableName is checked. params may be null and is passed on as it is, so what a null
     * WhereClause matches is decided by the executor.
     */
    public final int delete(String tableName, WhereClause params) {
        Intrinsics.checkParameterIsNotNull(tableName, "tableName");
        return dbExecutor.delete(tableName, params);
    }

    /**
     * As in delete, the WhereClause is not checked and may be null.
     */
    public final int update(String tableName, ContentValues contentValue, WhereClause params) {
        Intrinsics.checkParameterIsNotNull(tableName, "tableName");
        Intrinsics.checkParameterIsNotNull(contentValue, "contentValue");
        return dbExecutor.update(tableName, contentValue, params);
    }

    /**
     * Returns nothing, so callers cannot learn from this method how many rows were written.
     */
    public final void bulkInsert(String tableName, List<ContentValues> contentValues) {
        Intrinsics.checkParameterIsNotNull(tableName, "tableName");
        Intrinsics.checkParameterIsNotNull(contentValues, "contentValues");
        dbExecutor.bulkInsert(tableName, contentValues);
    }

}
