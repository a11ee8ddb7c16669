/*
 * Builds JwPlayerDownloadableDocument instances from cursor rows by letting the base class fill
 * the shared columns and then reading the four JwPlayer columns by name. A null from the base step
 * is passed straight through, so no JwPlayer column is read for a row without a document.
 */
package com.draledex.lib.data.provider.downloadableDocument.constructors

import android.annotation.SuppressLint
import android.database.Cursor
import com.draledex.lib.data.provider.downloadableDocument.JwPlayerDownloadableDocument
import com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.JwPlayerMediaType

/**
 * DownloadableDocument constructor for JwPlayer documents
 */
class JwPlayerDownloadableDocumentConstructor:
    BaseDownloadableDocumentConstructor<JwPlayerDownloadableDocument>(
        JwPlayerDownloadableDocument::class) {

    @SuppressLint("Range")
    override fun constructFrom(cursor: Cursor): JwPlayerDownloadableDocument? {
        val jwPlayerDoc = super.constructFrom(cursor) ?: return null

        jwPlayerDoc.mJwPlayerPosterUrl = cursor.getString(cursor.getColumnIndex(JwPlayerDownloadableDocument.JwPlayerDownloadableDocuments.DOWNLOAD_JWPLAYER_POSTER_URL))
        jwPlayerDoc.mJwPlayerResourceId = cursor.getString(cursor.getColumnIndex(JwPlayerDownloadableDocument.JwPlayerDownloadableDocuments.DOWNLOAD_JWPLAYER_RESOURCE_ID))
        // The stored integer is used as an index into values(): 0 gives the first constant, and a
        // number outside the enum's range throws ArrayIndexOutOfBoundsException.
        jwPlayerDoc.mJwPlayerMediaType = JwPlayerMediaType.values()[cursor.getInt(cursor.getColumnIndex(JwPlayerDownloadableDocument.JwPlayerDownloadableDocuments.DOWNLOAD_JWPLAYER_MEDIATYPE_VALUE))]
        jwPlayerDoc.mJwPlayerVideoHeight = cursor.getInt(cursor.getColumnIndex(JwPlayerDownloadableDocument.JwPlayerDownloadableDocuments.DOWNLOAD_JWPLAYER_VIDEO_HEIGHT))

        return jwPlayerDoc
    }

    @SuppressLint("Range")
    override fun constructFromCursorWithDelimiter(cursor: Cursor): JwPlayerDownloadableDocument? {
        val jwPlayerDoc = super.constructFromCursorWithDelimiter(cursor) ?: return null

        // Even in the delimiter variant these columns are looked up by name, not by offset from
        // the delimiter column.
        jwPlayerDoc.mJwPlayerPosterUrl = cursor.getString(cursor.getColumnIndex(JwPlayerDownloadableDocument.JwPlayerDownloadableDocuments.DOWNLOAD_JWPLAYER_POSTER_URL))
        jwPlayerDoc.mJwPlayerResourceId = cursor.getString(cursor.getColumnIndex(JwPlayerDownloadableDocument.JwPlayerDownloadableDocuments.DOWNLOAD_JWPLAYER_RESOURCE_ID))
        // This is the same index lookup as in constructFrom, with the same failure for an
        // out-of-range number.
        jwPlayerDoc.mJwPlayerMediaType = JwPlayerMediaType.values()[cursor.getInt(cursor.getColumnIndex(JwPlayerDownloadableDocument.JwPlayerDownloadableDocuments.DOWNLOAD_JWPLAYER_MEDIATYPE_VALUE))]
        jwPlayerDoc.mJwPlayerVideoHeight = cursor.getInt(cursor.getColumnIndex(JwPlayerDownloadableDocument.JwPlayerDownloadableDocuments.DOWNLOAD_JWPLAYER_VIDEO_HEIGHT))

        return jwPlayerDoc
    }
}
