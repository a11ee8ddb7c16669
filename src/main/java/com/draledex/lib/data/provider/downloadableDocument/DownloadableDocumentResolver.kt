/*
 * Declares lookups of downloadable documents through a ContentResolver: a single document by
 * database id or by document id, or lists of documents.
 */
package com.draledex.lib.data.provider.downloadableDocument

import android.content.ContentResolver

interface DownloadableDocumentResolver {

    fun getDocumentWithDbId(contentResolver: ContentResolver, id: String): DownloadableDocument?
    fun getDocumentWithId(contentResolver: ContentResolver, id: String): DownloadableDocument?
    fun getAllDownLoadedDocuments(contentResolver: ContentResolver): ArrayList<DownloadableDocument>
    fun getAllDownloadedOrStartedDocuments(contentResolver: ContentResolver): ArrayList<DownloadableDocument>
}
