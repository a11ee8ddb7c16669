/*
 * Turns a database cursor into a DownloadableDocument by delegating to a constructor that the
 * factory picks from that cursor. Callers set either a plain cursor or a delimiter cursor, then
 * call build. Each setter clears the other, so the last one set wins.
 */
package com.draledex.lib.data.provider.downloadableDocument

import android.database.Cursor

import com.draledex.lib.data.provider.downloadableDocument.factories.DownloadableDocumentConstructorFactory
import com.draledex.module_features_base.GenericBuilder

class DownloadableDocumentBuilder : DownloadableDocument.Builder, GenericBuilder<DownloadableDocument?> {

    companion object {
        private const val TAG = "DownloadableDocumentBuilder"
    }

    /**
     * After any setter call, at most one of these two fields is non-null, and build relies on
     * that.
     */
    private var cursor: Cursor? = null
    private var cursorWithDelimiter: Cursor? = null
    private val documentFactory = DownloadableDocumentConstructorFactory()

    override fun cursor(cursor: Cursor): GenericBuilder<DownloadableDocument?> {
        this.cursorWithDelimiter = null
        this.cursor = cursor
        return this
    }

    override fun cursorWithDelimeter(cursorWithDelimiter: Cursor): GenericBuilder<DownloadableDocument?> {
        this.cursor = null
        this.cursorWithDelimiter = cursorWithDelimiter
        return this
    }

    /**
     * Throws if no cursor was set. The cursor stays stored after building, so a second build reads
     * the same cursor again.
     */
    override fun build(): DownloadableDocument? {

        if (cursor != null && cursorWithDelimiter != null) {
            throw RuntimeException(TAG + " - build(): Both cursor are NOT null")
        } else if (cursor == null && cursorWithDelimiter == null) {
            throw RuntimeException(TAG + " - build(): Both Cursor are NULL")
        }

        return if (cursor != null) {
            val constructor = documentFactory.get(cursor as Cursor)
            constructor.constructFrom(cursor as Cursor)
        } else if (cursorWithDelimiter != null) {
            val constructor = documentFactory.get(cursorWithDelimiter as Cursor)
            constructor.constructFromCursorWithDelimiter(cursorWithDelimiter as Cursor)
        } else {
            throw RuntimeException(TAG + " - build(): One of the cursor must NOT be NULL")
        }
    }
}
