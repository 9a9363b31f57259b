/*
 * Declares table access over a SQLite-style store: a query that passes its result cursor to a
 * callback instead of returning it, plus insert, insert-or-throw, delete, and an update that
 * returns a count.
 */
package app.db

import android.content.ContentValues
import com.onesignal.core.internal.database.ICursor

interface TableStore {
    /**
     * Results arrive only through listener, whose cursor may be null; every other argument after
     * tableName defaults to null.
     */
    fun query(
        tableName: String,
        columnNames: Array<String>? = null,
        whereClause: String? = null,
        whereArgs: Array<String>? = null,
        groupBy: String? = null,
        having: String? = null,
        orderBy: String? = null,
        limit: String? = null,
        listener: (stream: ICursor?) -> Unit
    )

    fun insert(table: String, nullColumnHack: String?, values: ContentValues)

    fun insertOrThrow(table: String, nullColumnHack: String?, values: ContentValues)

    fun delete(table: String, whereClause: String?, whereArgs: Array<String>?)

    fun update(table: String, values: ContentValues, whereClause: String?, whereArgs: Array<String>?): Int
}
