/*
 * Request body that pairs a Question with its list of file strings for Gson serialization.
 */
package com.draledex.lib.ui.forum.entities

import com.google.gson.annotations.SerializedName

data class NewQuestionEntity(

    @SerializedName("Question")
    val question: Question,

    @SerializedName("Files")
    val files: List<String>
)
