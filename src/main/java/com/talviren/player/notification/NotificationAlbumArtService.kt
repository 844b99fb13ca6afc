/*
 * Loads album art for the notification through Glide into this target, scaled to a square of the
 * notification image size, and hands the result to the registered callbacks.
 */
package com.talviren.player.notification

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.talviren.player.R

/**
 * Glide target loading the notification album art at the notification image size.
 *
 * The last loaded bitmap is kept in [defaultPlaceHolder]; [onAlbumArtLoaded] and
 * [onAlbumArtLoadFail] are called with the requested uri when a load ends.
 */
class NotificationAlbumArtService internal constructor(
    context: Context,
    private val albumArtDefaultResId: Int,
) : CustomTarget<Bitmap>() {
    /**
     * Overwritten by every load, so the callbacks report the uri of the most recent request.
     */
    private var artUri: String? = null
    private val albumArtSizePx: Int =
        context.resources.getDimensionPixelSize(R.dimen.rfplayer_notif_image_size)

    var defaultPlaceHolder: Bitmap? = null
    var onAlbumArtLoaded: ((String, Bitmap) -> Unit)? = null
    var onAlbumArtLoadFail: ((String?, Bitmap?) -> Unit)? = null

    /**
     * The default resource is shown while loading and on error. RESOURCE disk caching stores the
     * resized bitmap rather than the source data.
     */
    fun load(context: Context, artUri: String?) {
        this.artUri = artUri
        Glide
            .with(context)
            .asBitmap()
            .load(artUri)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .placeholder(albumArtDefaultResId)
            .error(albumArtDefaultResId)
            .apply(RequestOptions().override(albumArtSizePx, albumArtSizePx))
            .into(this)
    }

    override fun onResourceReady(
        bitmap: Bitmap,
        transition: Transition<in Bitmap>?,
    ) {
        defaultPlaceHolder = bitmap
        // The bitmap is stored before the callback runs, and the callback is skipped when the
        // requested uri was null.
        artUri?.let { onAlbumArtLoaded?.invoke(it, bitmap) }
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        onAlbumArtLoadFail?.invoke(artUri, (errorDrawable as BitmapDrawable?)?.bitmap)
    }

    /**
     * Nothing is released here, so defaultPlaceHolder keeps the last bitmap.
     */
    override fun onLoadCleared(placeholder: Drawable?) {}
}
