/*
 * Captures the Context when Android creates this content provider and stores it in appContext, so
 * code without a Context of its own can reach one. Only onCreate does any work; every data method
 * throws.
 */
package be.misafen.library.core.utils

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri

class AppContextProvider : ContentProvider() {
    override fun onCreate(): Boolean {
        // checkNotNull fails startup if no Context is attached, and require aborts creation when
        // canLeakMemory returns true for that Context.
        checkNotNull(context).run {
            require(!canLeakMemory()) { "The passed Context(${this@AppContextProvider}) would leak memory!" }
            appContext = this
        }
        return true
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?,
    ): Cursor? {
        throw Exception("unimplemented")
    }

    override fun getType(uri: Uri): String? {
        throw Exception("unimplemented")
    }

    override fun insert(
        uri: Uri,
        values: ContentValues?,
    ): Uri? {
        throw Exception("unimplemented")
    }

    override fun delete(
        uri: Uri,
        selection: String?,
        selectionArgs: Array<out String>?,
    ): Int {
        throw Exception("unimplemented")
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?,
    ): Int {
        throw Exception("unimplemented")
    }
}
