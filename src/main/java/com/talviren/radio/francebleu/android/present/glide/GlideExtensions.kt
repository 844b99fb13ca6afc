/*
 * Builds Glide requests from an image path and an optional size preset, with a crossfade
 * transition. Chainable helpers then add saturation, color filter, blur or rounded-corner
 * transformations to the request.
 */
package com.talviren.radio.francebleu.android.present.glide

import android.content.Context
import android.graphics.drawable.Drawable
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.talviren.radio.francebleu.android.domain.utils.ImageUrlTools
import com.talviren.radio.francebleu.android.present.glide.transformation.ColorFilterTransformation
import com.talviren.radio.francebleu.android.present.glide.transformation.GlideSaturationTransformation
import jp.wasabeef.glide.transformations.BlurTransformation

fun RequestManager.customLoad(path: String?, preset: ImageUrlTools.Preset? = null): RequestBuilder<Drawable> {
    // With no preset, the request uses default RequestOptions and has no size override.
    val options = preset?.let {
        // The preset value is read as "WIDTHxHEIGHT", so "300x200" gives override(300, 200). A
        // value without an "x" makes sizes[1] throw.
        val sizes = it.value.split("x")
        // The size is applied to this request only, so later requests of this RequestManager keep
        // their own size.
        RequestOptions().override(sizes[0].toInt(), sizes[1].toInt())
    } ?: RequestOptions()
    // The same preset is passed to ImageUrlTools to build the URL, and every request gets a
    // crossfade.
    return load(ImageUrlTools.getImageUrl(path, preset)).apply(options).transition(
        DrawableTransitionOptions.withCrossFade()
    )
}
fun RequestBuilder<Drawable>.saturation(saturation: Float) =
    this.transform(GlideSaturationTransformation(saturation))

fun RequestBuilder<Drawable>.colorFilter(color: Int) =
    this.transform(ColorFilterTransformation(color))

fun RequestBuilder<Drawable>.blur() =
    this.transform(BlurTransformation())


fun RequestBuilder<Drawable>.roundCorner(context: Context, radiusDimen: Int): RequestBuilder<Drawable> {
    // radiusDimen is a dimension resource id, and it is converted to a whole number of pixels.
    val radius = context.resources.getDimensionPixelSize(radiusDimen)
    // CenterCrop comes before RoundedCorners, so the corners are rounded on the cropped image.
    this.transform(CenterCrop(), RoundedCorners(radius))
    return this
}
