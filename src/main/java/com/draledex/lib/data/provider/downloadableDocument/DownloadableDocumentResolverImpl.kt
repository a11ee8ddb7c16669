/*
 * Reads downloadable documents from the DownloadableDocuments content provider and turns each row
 * into an object with the builder passed in. Single lookups match one id column and, when nothing
 * comes back, poll again through checkAndRetryGetDataFromDb. List lookups filter on dow_status and
 * walk every row. The same builder is reused for each row, and its cursor is replaced on every
 * call.
 */
package com.draledex.lib.data.provider.downloadableDocument

import android.content.ContentResolver

import com.draledex.lib.data.provider.checkAndRetryGetDataFromDb

class DownloadableDocumentResolverImpl(private val documentBuilder: DownloadableDocument.Builder) : DownloadableDocumentResolver {

    override fun getDocumentWithDbId(contentResolver: ContentResolver, id: String): DownloadableDocument? {
        return getDocumentWithDbId(contentResolver, id, true)
    }

    /**
     * Builds only from the first row that matches _id. With retryIfNull set to false, it makes a
     * single attempt.
     */
    fun getDocumentWithDbId(contentResolver: ContentResolver, id: String, retryIfNull: Boolean): DownloadableDocument? {
        var document: DownloadableDocument? = null

        val cursor = contentResolver.query(DownloadableDocument.DownloadableDocuments.CONTENT_URI, null, "_id =? ", arrayOf(id), null)

        if (cursor != null && cursor.count > 0) {
            // A fresh cursor sits before the first row, so it must be moved before building.
            cursor.moveToFirst()
            document = documentBuilder.cursor(cursor).build()
            cursor.close()
        } else {
            cursor?.close()
        }

        if (document == null && retryIfNull) {
            // The lambda passes retryIfNull as false, so each retry is one plain query and retries
            // never nest. With the default of 20 attempts and a 50 ms sleep before each, the wait
            // before giving up is about a second.
            document = checkAndRetryGetDataFromDb(contentResolver, id, { resolver, id, retryIfNull -> getDocumentWithDbId(resolver, id, retryIfNull) })
        }

        return document
    }

    override fun getDocumentWithId(contentResolver: ContentResolver, id: String): DownloadableDocument? {
        return getDocumentWithId(contentResolver, id, true)
    }

    /**
     * Works like the _id lookup but matches the dow_id column instead.
     */
    fun getDocumentWithId(contentResolver: ContentResolver, id: String, retryIfNull: Boolean): DownloadableDocument? {
        var document: DownloadableDocument? = null

        val cursor = contentResolver.query(DownloadableDocument.DownloadableDocuments.CONTENT_URI, null, "dow_id =? ", arrayOf(id), null)

        if (cursor != null && cursor.count > 0) {
            cursor.moveToFirst()
            document = documentBuilder.cursor(cursor).build()
            cursor.close()
        } else {
            cursor?.close()
        }

        if (document == null && retryIfNull) {
            document = checkAndRetryGetDataFromDb(contentResolver, id, { resolver, id, retry -> getDocumentWithId(resolver, id, retry) })
        }

        return document
    }

    override fun getAllDownLoadedDocuments(contentResolver: ContentResolver): ArrayList<DownloadableDocument> {
        val documents = ArrayList<DownloadableDocument>()

        // Returns only rows with dow_status 0. A null cursor or no matching rows gives an empty
        // list.
        val cursor = contentResolver.query(DownloadableDocument.DownloadableDocuments.CONTENT_URI, null, "dow_status =? ", arrayOf("0"), null)

        if (cursor != null && cursor.moveToFirst()) {
            do {
                // A null build result is skipped rather than added.
                val document: DownloadableDocument? = documentBuilder.cursor(cursor).build()

                if (document != null) {
                    documents.add(document)
                }

            } while (cursor.moveToNext())
        }
        cursor?.close()

        return documents
    }

    override fun getAllDownloadedOrStartedDocuments(contentResolver: ContentResolver): ArrayList<DownloadableDocument> {
        val documents = ArrayList<DownloadableDocument>()
        // Keeps every status except 1. Under SQL comparison rules, rows with a NULL dow_status are
        // left out as well.
        val cursor = contentResolver.query(DownloadableDocument.DownloadableDocuments.CONTENT_URI, null, "dow_status != ?", arrayOf("1"), null)

        if (cursor != null && cursor.moveToFirst()) {
            do {
                val document: DownloadableDocument? = documentBuilder.cursor(cursor).build()
                if (document != null) {
                    documents.add(document)
                }
            } while (cursor.moveToNext())
        }
        cursor?.close()
        return documents
    }
}
