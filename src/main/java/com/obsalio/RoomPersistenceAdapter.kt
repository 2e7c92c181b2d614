package com.obsalio

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import java.util.concurrent.Executors

/**
 * Keeps the storable requests on disk (class name and JSON, by the request's local id) until the
 * server has answered them, so that they survive a restart.
 */
internal class RoomPersistenceAdapter(context: Context) : SQLiteOpenHelper(context, "obsalio_requests.db", null, 1) {

    private val executor = Executors.newSingleThreadExecutor()

    override fun onCreate(db: SQLiteDatabase) {
        db.execSQL("CREATE TABLE requests (id TEXT PRIMARY KEY, type TEXT NOT NULL, body TEXT NOT NULL)")
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    fun saveObject(request: RequestBase) {
        val values = ContentValues().apply {
            put("id", request.localId)
            put("type", request.javaClass.name)
            put("body", NMNetworkModule.gson.toJson(request))
        }
        executor.execute { writableDatabase.insertWithOnConflict("requests", null, values, SQLiteDatabase.CONFLICT_REPLACE) }
    }

    fun removeObject(request: RequestBase) {
        val id = request.localId
        executor.execute { writableDatabase.delete("requests", "id = ?", arrayOf(id)) }
    }

    /**
     * Hands the stored requests to the callback on the database thread; a row whose class no
     * longer reads is dropped.
     */
    fun fetchObjects(callback: (List<Any>?) -> Unit) {
        executor.execute {
            val result = ArrayList<Any>()
            readableDatabase.query("requests", arrayOf("id", "type", "body"), null, null, null, null, null).use { cursor ->
                while (cursor.moveToNext()) {
                    val id = cursor.getString(0)
                    try {
                        val request = NMNetworkModule.gson.fromJson(cursor.getString(2), Class.forName(cursor.getString(1))) as RequestBase
                        request.localId = id
                        result.add(request)
                    } catch (e: Exception) {
                        NMSDKModule.logger.e("dropping stored request $id: ${e.message}")
                        writableDatabase.delete("requests", "id = ?", arrayOf(id))
                    }
                }
            }
            callback(result)
        }
    }
}
