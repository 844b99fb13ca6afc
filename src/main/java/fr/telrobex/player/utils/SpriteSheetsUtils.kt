/*
 * Locates, loads and caches thumbnails that are laid out in a grid across several sprite sheet
 * page images. getPageIndex maps a global thumbnail index to a page, and updateSourceRect maps it
 * to a rectangle inside that page. fetchImage loads a page, through the offline provider or
 * through Picasso, into an LruCache keyed by page index. createSpriteSheetCache builds that cache
 * with a byte budget from getCacheSize. getMemoryClass gates drawing through shouldDrawImage, and
 * canRetryRequest sorts load failures by the HTTP status in the exception message.
 */
package fr.telrobex.player.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.collection.LruCache
import com.squareup.picasso.MemoryPolicy
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import fr.telrobex.player.offline.FtvOfflineProvider
import fr.telrobex.player.util.DeviceUtil
import fr.telrobex.player.webservice.model.gateway.SpriteSheet
import java.net.HttpURLConnection
import kotlin.math.min

internal object SpriteSheetsUtils {

    /**
     * These are compared with DeviceUtil.getMemoryClass: at or above HIGH gives HIGH, at or above
     * MEDIUM gives LOW, and anything below gives TOO_LOW.
     */
    private const val MEMORY_HIGH = 128
    private const val MEMORY_MEDIUM = 64

    /**
     * TV thresholds are higher, so a reported 128 is LOW on a TV but HIGH on a phone.
     */
    private const val TV_MEMORY_HIGH = 256
    private const val TV_MEMORY_MEDIUM = 128

    // Size budget per sprite sheet, in bytes
    private const val MAX_MOBILE_SPRITE_SHEET_SIZE = 2.8311552E6
    private const val MAX_LARGE_MOBILE_AND_TABLET_SPRITE_SHEET_SIZE = 6.291456E6
    private const val MAX_TV_SPRITE_SHEET_SIZE = 1.2582912E7

    // Upper bound of the sprite sheet cache, in bytes
    private const val MAX_CACHE_SIZE = 1024 * 1024 * 100

    // Upper bound of the sprite sheet cache on TV, in bytes
    private const val MAX_TV_CACHE_SIZE = 1024 * 1024 * 228

    enum class MemoryClass {
        HIGH, LOW, TOO_LOW
    }

    fun shouldDrawImage(spriteSheet: SpriteSheet?, memoryClass: MemoryClass): Boolean {
        return spriteSheet != null && spriteSheet.isNotEmpty() && memoryClass != MemoryClass.TOO_LOW
    }

    /**
     * Integer division by the sprites per page: with 5 lines and 5 columns, index 27 is on page 1.
     * A null or empty grid makes the divisor 0, and the division throws ArithmeticException.
     */
    fun getPageIndex(index: Int, spriteSheet: SpriteSheet?): Int {
        return index / getSpriteNbPerPage(spriteSheet)
    }

    fun updateSourceRect(
        sourceRect: Rect,
        spriteSheet: SpriteSheet?,
        index: Int,
        page: Int,
        width: Int,
        height: Int,
    ) {
        // Example with 5 columns, 5 lines and 80x45 sprites: index 27 on page 1 is slot 2, which
        // is column 2 and row 0, so the rect becomes (160, 0, 240, 45).
        val indexInPage: Int = getIndexInPage(index, page, spriteSheet)

        // A null sheet counts as a single column.
        val x = (indexInPage % (spriteSheet?.columnCount ?: 1)) * width
        val y = (indexInPage / (spriteSheet?.columnCount ?: 1)) * height

        // Update sourceRect
        sourceRect[x, y, x + width] = y + height
    }

    fun fetchImage(
        spriteSheet: SpriteSheet,
        cache: LruCache<Int, Bitmap>?,
        spotlightProvider: FtvOfflineProvider?,
        index: Int,
        imageUrl: String,
        spriteWidth: Int,
        spriteHeight: Int,
        target: Target? = null,
    ) {
        // Here index is a page index into imageUrlList, and a missing list or an out-of-range page
        // loads nothing.
        if (spriteSheet.imageUrlList == null || index >= spriteSheet.imageUrlList!!.size) return

        // Loading through the offline provider needs a non-null cache, because it is passed with
        // !!.
        if (spotlightProvider != null) {
            spotlightProvider.loadInCache(cache!!, index, imageUrl, spriteHeight, spriteWidth)
        } else {
            // Without a caller target, a SpriteSheetTarget stores the bitmap in cache under this
            // page index. NO_STORE keeps Picasso's own memory cache from also holding the pages.
            val finalTarget = target ?: SpriteSheetTarget(index, cache)
            val requestCreator = Picasso.get().load(imageUrl)
                .memoryPolicy(MemoryPolicy.NO_STORE)
                .resize(spriteWidth, spriteHeight)
            requestCreator?.into(finalTarget)
        }
    }

    fun createSpriteSheetCache(context: Context, spriteSheet: SpriteSheet): LruCache<Int, Bitmap> {
        val cacheSize = getCacheSize(context, spriteSheet)
        return object : LruCache<Int, Bitmap>(cacheSize) {
            // Sizing entries by byteCount turns maxSize from getCacheSize into a byte budget
            // rather than an entry count.
            override fun sizeOf(key: Int, bitmap: Bitmap): Int {
                return bitmap.byteCount
            }
        }
    }

    fun getCacheSize(context: Context, spriteSheet: SpriteSheet?): Int {
        // The per-page budget comes from the window class, while the overall cap depends on
        // isTVDevice. Example: 3 pages on a small phone give 3 × 2.8311552E6, or 8493465 bytes
        // after toInt, which is below the cap. A null list gives 0.
        val maxSpriteSheetSize = when (DeviceUtil.getDeviceWindowClass(context)) {
            DeviceUtil.DeviceWindowClass.SMALL_AND_MEDIUM_PHONES -> MAX_MOBILE_SPRITE_SHEET_SIZE
            DeviceUtil.DeviceWindowClass.LARGE_PHONES_AND_TABLETS -> MAX_LARGE_MOBILE_AND_TABLET_SPRITE_SHEET_SIZE
            DeviceUtil.DeviceWindowClass.TV_AND_EXTRA_LARGE_SCREENS -> MAX_TV_SPRITE_SHEET_SIZE
        }

        val maxCacheSize = if (DeviceUtil.isTVDevice(context)) MAX_TV_CACHE_SIZE else MAX_CACHE_SIZE
        return min(
            (spriteSheet?.imageUrlList?.size?.times(maxSpriteSheetSize))?.toInt() ?: 0,
            maxCacheSize,
        )
    }

    private fun getIndexInPage(index: Int, page: Int, spriteSheet: SpriteSheet?): Int {
        return index - page * getSpriteNbPerPage(spriteSheet)
    }

    /**
     * Null counts become 0.
     */
    private fun getSpriteNbPerPage(spriteSheet: SpriteSheet?): Int {
        return (spriteSheet?.lineCount ?: 0) * (spriteSheet?.columnCount ?: 0)
    }

    fun getMemoryClass(context: Context): MemoryClass {
        return if (DeviceUtil.isTVDevice(context)) getTvMemoryClass(context) else getMobileMemoryClass(context)
    }

    private fun getMobileMemoryClass(context: Context): MemoryClass {
        val memoryClass = DeviceUtil.getMemoryClass(context.applicationContext)
        return when {
            memoryClass >= MEMORY_HIGH -> MemoryClass.HIGH
            memoryClass >= MEMORY_MEDIUM -> MemoryClass.LOW
            else -> MemoryClass.TOO_LOW
        }
    }

    private fun getTvMemoryClass(context: Context): MemoryClass {
        val memoryClass = DeviceUtil.getMemoryClass(context.applicationContext)
        return when {
            memoryClass >= TV_MEMORY_HIGH -> MemoryClass.HIGH
            memoryClass >= TV_MEMORY_MEDIUM -> MemoryClass.LOW
            else -> MemoryClass.TOO_LOW
        }
    }

    /**
     * Each code is matched as the text "HTTP <code>" inside the exception message.
     */
    private val noRetryResponseCodes = arrayOf(
        HttpURLConnection.HTTP_FORBIDDEN,
        HttpURLConnection.HTTP_NOT_FOUND,
        HttpURLConnection.HTTP_CLIENT_TIMEOUT,
        HttpURLConnection.HTTP_GONE,
        416,
        HttpURLConnection.HTTP_INTERNAL_ERROR,
        HttpURLConnection.HTTP_NOT_IMPLEMENTED,
        HttpURLConnection.HTTP_BAD_GATEWAY,
        HttpURLConnection.HTTP_UNAVAILABLE,
        HttpURLConnection.HTTP_GATEWAY_TIMEOUT,
    )
    /**
     * Example: a message containing "HTTP 404" returns false, while "HTTP 401" returns true. A
     * null exception or a null message matches nothing, so it allows a retry.
     */
    fun canRetryRequest(exception: Exception?): Boolean {
        // Do not retry when we get one of those errors, otherwise retry (timeouts, disconnects, etc)
        return noRetryResponseCodes.all { errorCode ->
            exception?.message?.contains("HTTP $errorCode") != true
        }
    }

    /**
     * Keeps the cache in step with each load. A loaded bitmap is stored under the page index, and
     * both a failure and the start of a load remove that entry. A null bitmap changes nothing.
     */
    open class SpriteSheetTarget(private val index: Int, private val cache: LruCache<Int, Bitmap>?) : Target {
        override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom) {
            if (bitmap != null) {
                cache?.put(index, bitmap)
            }
        }

        override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
            cache?.remove(index)
        }

        override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
            cache?.remove(index)
        }
    }
}
