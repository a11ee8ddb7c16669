/*
 * Rating facet that holds a mutable free-text comment.
 */
package com.draledex.lib.ui.mediastore.rating.presentation.common.entities

interface UserCommentRating : Rating {

    var mComment : String
}
