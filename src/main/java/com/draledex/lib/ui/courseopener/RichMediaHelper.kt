package com.draledex.lib.ui.courseopener

import com.draledex.lib.data.provider.Resource
import com.draledex.lib.data.provider.downloadableDocument.DownloadableDocument
import com.draledex.module_presentation_base.extensions.TAG

/**
 * Detects a rich-media resource by its document types and reads the URLs or document that such a
 * resource carries.
 */
object RichMediaHelper {

    fun isRichMedia(res: Resource): Boolean {
        // Nb de documents < 3. Donc pas MultiMedia. On sort tout de suite.
        if (res.mDocumentsList.size < 3) return false

        // Donc Nb de documents >= 3. Maintenant je vais chercher si c'est un document de type RICHMEDIA :
        // ceci est prouvé par la presence d'un "chapitre" + presence d'un "diaporama"
        var diaporamaUrl: String? = null
        var chapterUrl: String? = null
        // If several documents share a type, the last one wins here, while the getters below
        // return the first match.
        for (doc in res.mDocumentsList) {
            when (doc.mType) {
                "chapitre" -> chapterUrl = doc.mDownloadUrl
                "diaporama" -> diaporamaUrl = doc.mDownloadUrl
            }
        }

        // An empty URL counts as absent, so a chapter or slideshow without a link does not make
        // the resource rich media.
        if (diaporamaUrl.isNullOrEmpty() || chapterUrl.isNullOrEmpty()) {
            return false
        }

        return true
    }

    fun getDiaporamaUrl(res: Resource): String {
        for (doc in res.mDocumentsList) {
            if (doc.mType == "diaporama") {
                return doc.mDownloadUrl
            }
        }
        // Returns an empty string rather than null when no slideshow document exists; callers must
        // check for it.
        return ""
    }

    fun getChapterUrl(res: Resource): String {
        for (doc in res.mDocumentsList) {
            if (doc.mType == "chapitre") {
                return doc.mDownloadUrl
            }
        }
        return ""
    }

    fun getDownloadableDoc(res: Resource): DownloadableDocument {
        for (doc in res.mDocumentsList) {
            if (doc.mType == "jwplayer") {
                return doc
            }
        }
        // Throws instead of returning null, so only call this on a resource already known to carry
        // a "jwplayer" document.
        throw(RuntimeException(RichMediaHelper.TAG() + " - getDownloadableDoc(): Returned NULL! RICHMEDIA MUST have DownloadableDoc NON NULL"))
    }
}
