/*
 * Binds the shared row mapping to the plain DownloadableDocument class; both overrides only
 * delegate to the base, and the class stays open for further subclassing.
 */
package com.draledex.lib.data.provider.downloadableDocument.constructors

import android.database.Cursor
import com.draledex.lib.data.provider.downloadableDocument.DownloadableDocument

open class DefaultDownloadableDocumentConstructor: BaseDownloadableDocumentConstructor<DownloadableDocument>(DownloadableDocument::class) {
    override fun constructFromCursorWithDelimiter(cursor: Cursor): DownloadableDocument? {
        return super.constructFromCursorWithDelimiter(cursor)
    }

    override fun constructFrom(cursor: Cursor): DownloadableDocument? {
        return super.constructFrom(cursor)
    }
}
