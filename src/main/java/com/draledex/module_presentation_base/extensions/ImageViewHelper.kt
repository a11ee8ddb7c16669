/*
 * Loads a URL into an ImageView with Glide, which ties the request to the view. The round variant
 * adds a circle crop. Both return Glide's ViewTarget so callers can clear or track the request.
 */
@file:JvmName("ImageViewHelper")

package com.draledex.module_presentation_base.extensions

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ViewTarget

fun ImageView.loadImage(url: String): ViewTarget<ImageView, Drawable> {
    return Glide.with(this).load(url).into(this)
}

fun ImageView.loadImageRound(url: String): ViewTarget<ImageView, Drawable> {
    return Glide.with(this)
        .load(url).apply(RequestOptions.circleCropTransform())
        .into(this)
}
