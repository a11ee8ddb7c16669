/*
 * Picks a DownloadableDocumentConstructor either from a type string or from the "dow_type" column
 * of the cursor's current row. Both public get overloads delegate to getConstructor, so the
 * mapping lives in one place: "jwplayer" gives the JwPlayer constructor and any other value gives
 * the default one.
 */
package com.draledex.lib.data.provider.downloadableDocument.factories

import android.database.Cursor

import com.draledex.lib.data.provider.downloadableDocument.DownloadableDocumentType
import com.draledex.lib.data.provider.downloadableDocument.constructors.DefaultDownloadableDocumentConstructor
import com.draledex.lib.data.provider.downloadableDocument.constructors.DownloadableDocumentConstructor
import com.draledex.lib.data.provider.downloadableDocument.constructors.JwPlayerDownloadableDocumentConstructor

class DownloadableDocumentConstructorFactory {

    fun get(docType: String) : DownloadableDocumentConstructor {
        return getConstructor(docType)
    }

    fun get(cursor: Cursor): DownloadableDocumentConstructor {
            val downloadedType = cursor.getString(cursor.getColumnIndex("dow_type"))
            // A null column value becomes an empty string, which getConstructor sends to the
            // default constructor.
            val type = if(downloadedType == null) "" else downloadedType
            return getConstructor(type)
        }

    private fun getConstructor(docType: String) : DownloadableDocumentConstructor {
        // The match is exact and case-sensitive, so "JwPlayer" or "jwplayer " also get the default
        // constructor.
        return when(docType) {
            "jwplayer" -> JwPlayerDownloadableDocumentConstructor()
            else -> DefaultDownloadableDocumentConstructor()
        }
    }

    private fun checkDocTypeExists(docType: String) {
        if(!DownloadableDocumentType.checkTypeExists(docType)) {
            throw RuntimeException("DownloadableDocumentBuilderFactory - get(docType: String): ERROR! Unknown docType -> $docType")
        }
    }
}
