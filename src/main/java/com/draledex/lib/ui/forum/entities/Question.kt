/*
 * Question fields serialized by Gson under the given keys; title, body, tags, category and
 * parcoursId are required, while themeId, pageurl and ressourceVersionId may be null.
 */
package com.draledex.lib.ui.forum.entities

import com.google.gson.annotations.SerializedName

data class Question(

    @SerializedName("Title")
    val title: String,

    @SerializedName("Body")
    val body : String,

    @SerializedName("Tags")
    val tags: String,

    @SerializedName("Category")
    val category: String,

    @SerializedName("parcoursId")
    val parcoursId: String,

    @SerializedName("ThemeId")
    val themeId: String?,

    @SerializedName("PageUrl")
    val pageurl: String?,

    @SerializedName("RessourceVersionId")
    val ressourceVersionId: String?
)
