package com.draledex.lib.data.provider.downloadableDocument.factories

import com.draledex.lib.data.provider.downloadableDocument.DownloadableDocument
import com.draledex.lib.data.provider.downloadableDocument.DownloadableDocumentType
import com.draledex.lib.data.provider.downloadableDocument.JwPlayerDownloadableDocument

/**
 * Use this Factory when you create a new DownloadableDocument entity from a doc type.
 * (If you have Cursor, use instead DownloadableDocumentConstructorFactory)
 */
class DownloadableDocumentFactory {

    /**
     * Only "jwplayer" yields a JwPlayerDownloadableDocument; any other string, even empty or
     * unknown, yields a plain DownloadableDocument.
     */
    fun get(docType: String) : DownloadableDocument {
        return when(docType) {
            "jwplayer" -> JwPlayerDownloadableDocument()
            else -> DownloadableDocument()
        }
    }

    /**
     * Not called by get, so unknown types pass without an exception.
     */
    private fun checkDocTypeExists(docType: String) {
        if(!DownloadableDocumentType.checkTypeExists(docType)) {
            throw RuntimeException("DownloadableDocumentFactory - get(): ERROR! Unknown docType -> $docType")
        }
    }
}
