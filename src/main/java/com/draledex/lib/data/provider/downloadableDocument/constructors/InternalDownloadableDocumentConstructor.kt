/*
 * Generic counterpart of the row contract, plus an instance factory; @UnsafeVariance lets the
 * covariant T appear in the KClass parameter.
 */
package com.draledex.lib.data.provider.downloadableDocument.constructors

import android.database.Cursor
import com.draledex.lib.data.provider.downloadableDocument.DownloadableDocument
import kotlin.reflect.KClass

interface InternalDownloadableDocumentConstructor<out T : DownloadableDocument> {
    fun constructFromCursorWithDelimiter(cursor: Cursor): T?
    fun constructFrom(cursor: Cursor): T?
    fun getNewInstance(clazz: KClass<@UnsafeVariance T>): T
}
