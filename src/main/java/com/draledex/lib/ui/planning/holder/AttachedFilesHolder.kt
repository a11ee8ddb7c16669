/*
 * Binds one attached file into a list row: the file's label goes in the text view, an icon is
 * picked from its type, and tapping the row asks FileOpener to open the file's filename. It fills
 * the two views the base holder declares abstract.
 */
package com.draledex.lib.ui.planning.holder

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.draledex.lib.data.live.AttachedFile
import com.draledex.module_presentation_base.helpers.FileOpener
import com.brineto.R
import java.io.IOException

class AttachedFilesHolder(layout: View, context: Context) : EventCampusDetailHolder(layout, context) {
    override var mImageField: ImageView = layout.findViewById(R.id.image_file)

    override var mTvUsername: TextView = layout.findViewById(R.id.text_file)

    override fun bindView(obj: Any) {
        val file = obj as AttachedFile
        mTvUsername.text = file.label

        // Upper-casing makes the check case-insensitive, so "pdf" and "Pdf" both get the PDF icon.
        val title = (file.type.uppercase())
        imageByType(title)

        layout.setOnClickListener {
            try {
                FileOpener.openURL(mContext, file.filename)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    private fun imageByType(type: String) {
        if (type == "PDF") {
            mImageField.background = ContextCompat.getDrawable(mContext, R.drawable.ic_pdf_type)
        } else {
            // Every type other than PDF falls back to this one icon.
            mImageField.background = ContextCompat.getDrawable(mContext, R.drawable.ic_quizz_type)
        }
    }
}
