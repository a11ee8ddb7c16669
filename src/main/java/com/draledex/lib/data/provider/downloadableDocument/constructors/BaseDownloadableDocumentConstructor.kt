/*
 * Maps one database cursor row onto a fresh document of the class given at construction, for any
 * DownloadableDocument subtype. Both mapping methods create the instance through getNewInstance,
 * which reflectively calls a no-argument constructor, and then copy the shared dow_ columns by
 * name. They differ only in where the database id comes from: the _id column, or the column right
 * after a "DELIMITER_" marker column. Each returns null when that id is null. Subclasses call
 * these first and then read their own columns.
 */
package com.draledex.lib.data.provider.downloadableDocument.constructors

import android.annotation.SuppressLint
import android.database.Cursor
import com.draledex.lib.data.provider.downloadableDocument.DownloadableDocument
import kotlin.reflect.KClass

/**
 * This abstract class implements the functions from DownloadableDocumentConstructor
 * and InternalDownloadableDocumentConstructor
 */
abstract class BaseDownloadableDocumentConstructor<T : DownloadableDocument>(private val clazz: KClass<T>) :
    InternalDownloadableDocumentConstructor<T>, DownloadableDocumentConstructor {
    /**
     * Range is suppressed because getColumnIndex may return -1 for a missing column, which the
     * lint check flags.
     */
    @SuppressLint("Range")
    override fun constructFromCursorWithDelimiter(cursor: Cursor): T? {
        // The document's own columns start right after the delimiter column
        if (cursor.getString(cursor.getColumnIndex("\"DELIMITER_\"") + 1) == null) {
            return null
        }

        // Creating the instance runs its constructor and init blocks, so subclass defaults are set
        // before the columns overwrite them.
        val doc = getNewInstance(clazz)

        doc.mDbId = cursor.getString(cursor.getColumnIndex("\"DELIMITER_\"")+1)
        // Apart from the id, columns are found by name, not relative to the delimiter.
        doc.mId = cursor.getString(cursor.getColumnIndex("dow_id"))

        doc.mName = cursor.getString(cursor.getColumnIndex("dow_name"))

        doc.mDownloadUrl = cursor.getString(cursor.getColumnIndex("dow_url"))

        doc.mDownloadProgress = cursor.getInt(cursor.getColumnIndex("dow_progress"))

        doc.mDownloadStatus = cursor.getInt(cursor.getColumnIndex("dow_status"))

        doc.mFilePath = cursor.getString(cursor.getColumnIndex("dow_file_path"))

        doc.mRessourceDbId = cursor.getString(cursor.getColumnIndex("dow_ressource_id"))

        doc.mCreationDate = cursor.getLong(cursor.getColumnIndex("dow_ressource_creation_date"))

        doc.mTmpDownloadFilePath = cursor.getString(cursor.getColumnIndex("dow_tmp_path"))

        // Only the integer 1 maps to true; 0 or 2 gives false.
        doc.mDownloaded = cursor.getInt(cursor.getColumnIndex("dow_downloaded")) == 1

        doc.mUpdateAvailable = cursor.getInt(cursor.getColumnIndex("dow_update_available")) == 1

        doc.mThemeId = cursor.getString(cursor.getColumnIndex("dow_theme_id"))
        doc.mThemeName = cursor.getString(cursor.getColumnIndex("dow_theme_name"))
        doc.mModuleId = cursor.getString(cursor.getColumnIndex("dow_module_id"))

        // The string comparison is exact and case-sensitive, so "TRUE" or a null value gives
        // false.
        doc.mLinkedToLesson = cursor.getString(cursor.getColumnIndex("dow_linked_to_lesson")) == "true"

        doc.mAttemptCpt = cursor.getInt(cursor.getColumnIndex("dow_atttemt_cpt"))
        // Overwrites the type that the instance's init may have set, e.g. "jwplayer", with the
        // stored value.
        doc.mType = cursor.getString(cursor.getColumnIndex("dow_type"))

        doc.mCode = cursor.getString(cursor.getColumnIndex("dow_code"))

        doc.mDateLastTry = cursor.getString(cursor.getColumnIndex("dow_quizz_last_attempt_date"))
        doc.mLastScore = cursor.getString(cursor.getColumnIndex("dow_quizz_last_score"))

        doc.mSizeInMo = cursor.getString(cursor.getColumnIndex("dow_size_new"))

        doc.mOrder = cursor.getInt(cursor.getColumnIndex("dow_order"))

        doc.mLastOpenedPage = cursor.getString(cursor.getColumnIndex("dow_last_openeded_page"))

        return doc
    }

    @SuppressLint("Range")
    override fun constructFrom(cursor: Cursor): T? {
        // Here the id comes from the standard _id column; a null id yields no document.
        if (cursor.getString(cursor.getColumnIndex("_id")) == null) {
            return null
        }
        val doc = getNewInstance(clazz)

        doc.mDbId = cursor.getString(cursor.getColumnIndex("_id"))
        doc.mId = cursor.getString(cursor.getColumnIndex("dow_id"))

        doc.mName = cursor.getString(cursor.getColumnIndex("dow_name"))

        doc.mDownloadUrl = cursor.getString(cursor.getColumnIndex("dow_url"))

        doc.mDownloadProgress = cursor.getInt(cursor.getColumnIndex("dow_progress"))

        doc.mDownloadStatus = cursor.getInt(cursor.getColumnIndex("dow_status"))

        doc.mFilePath = cursor.getString(cursor.getColumnIndex("dow_file_path"))

        doc.mRessourceDbId = cursor.getString(cursor.getColumnIndex("dow_ressource_id"))

        doc.mCreationDate = cursor.getLong(cursor.getColumnIndex("dow_ressource_creation_date"))

        doc.mTmpDownloadFilePath = cursor.getString(cursor.getColumnIndex("dow_tmp_path"))

        doc.mDownloaded = cursor.getInt(cursor.getColumnIndex("dow_downloaded")) == 1

        doc.mUpdateAvailable = cursor.getInt(cursor.getColumnIndex("dow_update_available")) == 1

        doc.mThemeId = cursor.getString(cursor.getColumnIndex("dow_theme_id"))
        doc.mThemeName = cursor.getString(cursor.getColumnIndex("dow_theme_name"))
        doc.mModuleId = cursor.getString(cursor.getColumnIndex("dow_module_id"))

        doc.mLinkedToLesson = cursor.getString(cursor.getColumnIndex("dow_linked_to_lesson")) == "true"

        doc.mAttemptCpt = cursor.getInt(cursor.getColumnIndex("dow_atttemt_cpt"))
        doc.mType = cursor.getString(cursor.getColumnIndex("dow_type"))

        doc.mCode = cursor.getString(cursor.getColumnIndex("dow_code"))

        doc.mDateLastTry = cursor.getString(cursor.getColumnIndex("dow_quizz_last_attempt_date"))
        doc.mLastScore = cursor.getString(cursor.getColumnIndex("dow_quizz_last_score"))

        doc.mSizeInMo = cursor.getString(cursor.getColumnIndex("dow_size_new"))

        doc.mOrder = cursor.getInt(cursor.getColumnIndex("dow_order"))

        doc.mLastOpenedPage = cursor.getString(cursor.getColumnIndex("dow_last_openeded_page"))

        return doc
    }

    /**
     * Returns the result of the first parameterless constructor found among the class's
     * constructors, or null when there is none.
     */
    fun <T : Any> getValue(clazz: KClass<T>): T?{
        for (construct in clazz.constructors) {
            if (construct.parameters.isEmpty()) return construct.call()
        }
        return null
    }

    inline fun <reified T> getValue(): T? = getValue(Any::class) as T?

    override fun getNewInstance(clazz: KClass<T>): T {
        // The !! turns a missing no-argument constructor into a NullPointerException, so every
        // document class used here needs one.
        return getValue(clazz)!!
    }
}
