/*
 * Models a downloadable JwPlayer media item as a DownloadableDocument with four extra columns:
 * poster URL, resource id, media type and video height. Each of the three ContentValues builders
 * starts from the base class result and then adds those columns, so a key with the same name would
 * be replaced here. The companion builds a file name from the document's name, its media type or
 * height, and the extension of the download URL. JwPlayerDownloadableDocumentConstructor reads the
 * same column names back from a cursor.
 */
package com.draledex.lib.data.provider.downloadableDocument

import android.content.ContentValues
import com.draledex.belvonex.jwPlayerDataProvider.presentation.providers.JwPlayerMediaType
import java.util.Locale

class JwPlayerDownloadableDocument : DownloadableDocument() {
    /**
     * Column names under which the JwPlayer fields are stored, shared with the cursor constructor
     * that reads them back.
     */
    object JwPlayerDownloadableDocuments : DownloadableDocument.DownloadableDocuments() {
        const val DOWNLOAD_JWPLAYER_MEDIATYPE_VALUE = "dow_jwp_media_type_value"
        const val DOWNLOAD_JWPLAYER_POSTER_URL = "dow_jwp_poster_url"
        const val DOWNLOAD_JWPLAYER_VIDEO_HEIGHT = "dow_jwp_video_height"
        const val DOWNLOAD_JWPLAYER_RESOURCE_ID = "dow_jwp_resource_id"
    }

    /**
     * Defaults for these four fields are assigned in the init block below.
     */
    @JvmField var mJwPlayerPosterUrl: String
    @JvmField var mJwPlayerResourceId: String
    @JvmField var mJwPlayerMediaType: JwPlayerMediaType
    @JvmField var mJwPlayerVideoHeight: Int

    /**
     * Returns ContentValues which correspond to this object's attributes
     */
    override fun getContentValues(): ContentValues {
        val values = super.getContentValues()

        values.put(JwPlayerDownloadableDocuments.DOWNLOAD_JWPLAYER_POSTER_URL,
            mJwPlayerPosterUrl)

        values.put(JwPlayerDownloadableDocuments.DOWNLOAD_JWPLAYER_RESOURCE_ID,
            mJwPlayerResourceId)

        // The enum's value property is stored here, while the cursor constructor turns the stored
        // integer back into a constant by indexing values().
        values.put(JwPlayerDownloadableDocuments.DOWNLOAD_JWPLAYER_MEDIATYPE_VALUE,
            mJwPlayerMediaType.value)

        values.put(JwPlayerDownloadableDocuments.DOWNLOAD_JWPLAYER_VIDEO_HEIGHT,
            mJwPlayerVideoHeight)

        return values
    }

    /**
     * Returns ContentValues which correspond to the object's attributes and can be used for an update operation.
     */
    override fun getContentValuesForUpdate(): ContentValues {
        val values = super.getContentValuesForUpdate()

        values.put(JwPlayerDownloadableDocuments.DOWNLOAD_JWPLAYER_POSTER_URL,
            mJwPlayerPosterUrl)

        values.put(JwPlayerDownloadableDocuments.DOWNLOAD_JWPLAYER_RESOURCE_ID,
            mJwPlayerResourceId)

        values.put(JwPlayerDownloadableDocuments.DOWNLOAD_JWPLAYER_MEDIATYPE_VALUE,
            mJwPlayerMediaType.value)

        values.put(JwPlayerDownloadableDocuments.DOWNLOAD_JWPLAYER_VIDEO_HEIGHT,
            mJwPlayerVideoHeight)

        return values
    }

    /**
     * Returns ContentValues which correspond to the object's attributes and can be used for a deletion operation.
     */
    override fun getContentValuesForDeletion(): ContentValues {
        // Each JwPlayer column, including the integer height, is set to an empty string on top of
        // whatever the base deletion values hold.
        val values = super.getContentValuesForDeletion()

        values.put(JwPlayerDownloadableDocuments.DOWNLOAD_JWPLAYER_POSTER_URL,
            "")

        values.put(JwPlayerDownloadableDocuments.DOWNLOAD_JWPLAYER_RESOURCE_ID,
            "")

        values.put(JwPlayerDownloadableDocuments.DOWNLOAD_JWPLAYER_MEDIATYPE_VALUE,
            "")

        values.put(JwPlayerDownloadableDocuments.DOWNLOAD_JWPLAYER_VIDEO_HEIGHT,
            "")

        return values
    }

    companion object {
        /**
         * Default file name builder for a JwPlayerDownloadableDocument. It'll
         * return a file name using the JwPlayerDownloadableDocument attributes in this format:
         * <mName>_<video_quality or media type>.<extension from the download url>
         */
        fun buildFileNameFromDocument(doc: JwPlayerDownloadableDocument) : String {
            val downloadUrl = doc.mDownloadUrl
            val fileExt = extractJwPlayerFileExtensionFromUrl(downloadUrl)
            val mediaTypeOrVideoQuality = if (doc.mJwPlayerMediaType == JwPlayerMediaType.VIDEO) {
                doc.mJwPlayerVideoHeight.toString()
            }
            else {
                doc.mJwPlayerMediaType.name.lowercase(Locale.getDefault())
            }

            // When the URL has no extension the result ends with a bare dot, e.g. "intro_720.".
            return "${doc.mName}_$mediaTypeOrVideoQuality.$fileExt"
        }

        /**
         * This method extracts a JwPlayer file extension from its download url
         *
         * @param jwPlayerUrl The JwPlayer url
         */
        private fun extractJwPlayerFileExtensionFromUrl(jwPlayerUrl: String) : String {
            // Drops everything after the first '?' so that a dot inside the query parameters is
            // never taken as the extension.
            val domainWithParametersSplit = jwPlayerUrl.split('?')
            val parametersPart = domainWithParametersSplit[0]

            val urlSplits = parametersPart.split('/')

            val lastUrlPart = urlSplits.last()

            if (lastUrlPart.contains('.')) {
                return lastUrlPart.split('.').last()
            }

            return ""
        }
    }

    /**
     * Runs after the base constructor, so mType "jwplayer" replaces any base default; the cursor
     * constructors later overwrite it with the stored dow_type.
     */
    init {
        mJwPlayerPosterUrl = String()
        mJwPlayerResourceId = String()
        mJwPlayerMediaType = JwPlayerMediaType.VIDEO
        mJwPlayerVideoHeight = 0
        mType = "jwplayer"
    }
}
