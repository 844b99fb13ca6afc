/*
 * A Glide transformation that redraws a bitmap through a saturation color matrix. Its cache key,
 * equals and hashCode are all tied to the saturation value, so requests with different saturations
 * are cached separately.
 */
package com.talviren.radio.francebleu.android.present.glide.transformation

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.nio.charset.Charset
import java.security.MessageDigest

class GlideSaturationTransformation(private val saturation: Float) : BitmapTransformation() {
    /**
     * The canonical class name can be null, so it is handled as nullable here and in hashCode.
     */
    private val id: String? = GlideSaturationTransformation::class.java.canonicalName
    /**
     * The UTF-8 bytes of the canonical class name, followed by the saturation, are the disk cache key.
     */
    private val idBytes: ByteArray? = id?.toByteArray(Charset.forName("UTF-8"))

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // The pooled bitmap matches the source size, not outWidth and outHeight. RGB_565 is used
        // when the source has no config.
        val bitmap =
                pool.get(toTransform.width, toTransform.height, toTransform.config ?: Bitmap.Config.RGB_565)

        val c = Canvas(bitmap)
        val cm = ColorMatrix()
        // A saturation of 0 gives grayscale, and 1 leaves the colors unchanged.
        cm.setSaturation(saturation)
        val paint = Paint()
        paint.colorFilter = ColorMatrixColorFilter(cm)
        // The filter is applied while the source is drawn at the origin into the pooled bitmap.
        c.drawBitmap(toTransform, 0f, 0f, paint)

        return bitmap
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(idBytes)
        // The float's string form goes into the key, so 0.5 adds the bytes of "0.5".
        messageDigest.update(saturation.toString().toByteArray(Charset.forName("UTF-8")))
    }

    /**
     * Two instances with the same saturation are equal, so Glide can reuse cached results between
     * them.
     */
    override fun equals(other: Any?): Boolean {
        return other is GlideSaturationTransformation && other.saturation == saturation
    }

    override fun hashCode(): Int {
        return 31 * (id?.hashCode() ?: 0) + saturation.hashCode()
    }
}
