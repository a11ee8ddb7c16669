/*
 * Non-generic contract for turning a cursor row into a DownloadableDocument, with or without a
 * delimiter column, where null means no document.
 */
package com.draledex.lib.data.provider.downloadableDocument.constructors

import android.database.Cursor
import com.draledex.lib.data.provider.downloadableDocument.DownloadableDocument

interface DownloadableDocumentConstructor {
    fun constructFromCursorWithDelimiter(cursor: Cursor): DownloadableDocument?
    fun constructFrom(cursor: Cursor): DownloadableDocument?
}
