/*
 * Shows a thumbnail preview while the seek bar is scrubbed, picking one tile from a grid of sprite
 * pages that are cached by page index. onUpdateSpriteSheet sizes the tiles, replaces the cache and
 * prefetches every page. onUpdatePosition then maps the position to an x coordinate between the
 * bounds from setMinMaxPositions and to a tile index, then redraws through SpriteSheetView.
 */
package fr.telrobex.player.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.SystemClock
import android.view.View
import androidx.collection.LruCache
import fr.telrobex.player.offline.FtvOfflineProvider
import fr.telrobex.player.ui.views.SpriteSheetView
import fr.telrobex.player.util.TimeUtil
import fr.telrobex.player.util.logger.Log
import fr.telrobex.player.utils.SpriteSheetsUtils
import fr.telrobex.player.webservice.model.gateway.SpriteSheet

class SpriteSheetManager(private val context: Context, private val offlineProvider: FtvOfflineProvider?, private val spriteSheetView: SpriteSheetView) {

    /**
     * Decides between the sheet's own dimensions and the fixed 850x480 target size, and is also
     * passed to shouldDrawImage.
     */
    private var memoryClass = SpriteSheetsUtils.getMemoryClass(context)
    private var bitmap: Bitmap? = null

    private var columnWidth = 0
    private var lineHeight = 0
    private var minXPosition = 0
    private var maxXPosition = 0
    private var shouldDrawImage = false
    private var smallPicXPosition = 0
    private var targetSpriteWidth = 0
    private var targetSpriteHeight = 0
    private var videoPosition = 0
    private var lastOnDrawTime = 0L
    private var spriteIndex = 0
    private var spriteSheet: SpriteSheet? = null

    private val sourceRect = Rect()
    private var cache: LruCache<Int, Bitmap>? = null

    init {
        // With duration 0 the float division yields NaN, which toInt() turns into 0, so the
        // preview starts at x 0 with tile 0.
        onUpdatePosition(0, 0)
    }

    fun onUpdatePosition(videoPosition: Int, duration: Int) {
        this.videoPosition = videoPosition
        val percent = (videoPosition.toFloat() / duration)
        // Example: position 30 of 120 with bounds 100..500 gives 0.25 * 400 + 100 = 200.
        smallPicXPosition = (percent * (maxXPosition - minXPosition) + minXPosition).toInt()
        // Without a sheet the interval defaults to 1, so the index equals the position; with
        // interval 10, position 35 gives tile 3.
        spriteIndex = (videoPosition / (spriteSheet?.interval ?: 1f)).toInt()
        updateCanvas()
    }

    fun onUpdateSpriteSheet(spriteSheet: SpriteSheet?) {
        this.spriteSheet = spriteSheet

        targetSpriteWidth = if (memoryClass == SpriteSheetsUtils.MemoryClass.HIGH) spriteSheet?.width ?: 1 else LOW_MEMORY_SPRITE_WIDTH
        targetSpriteHeight = if (memoryClass == SpriteSheetsUtils.MemoryClass.HIGH) this.spriteSheet?.height ?: 1 else LOW_MEMORY_SPRITE_HEIGHT
        // Tile size is the target size divided by the grid, e.g. 850 / 5 columns = 170 pixels on a
        // low-memory device.
        columnWidth = targetSpriteWidth / (this.spriteSheet?.columnCount ?: 1)
        lineHeight = targetSpriteHeight / (this.spriteSheet?.lineCount ?: 1)

        shouldDrawImage = SpriteSheetsUtils.shouldDrawImage(spriteSheet, memoryClass)
        if (shouldDrawImage) {
            // The cache is replaced before fetching because each fetch is handed the current cache
            // field.
            spriteSheet!!.initCache()

            spriteSheet.imageUrlList?.forEachIndexed { index, url ->
                SpriteSheetsUtils.fetchImage(spriteSheet, cache, offlineProvider, index, url, targetSpriteWidth, targetSpriteHeight)
            }
        }
    }

    fun onStartTrackingTouch() {
        spriteSheetView.visibility = View.VISIBLE
    }

    fun onStopTrackingTouch() {
        spriteSheetView.visibility = View.GONE
        // Until a later redraw finds a cached page, the view is drawn with a null bitmap.
        bitmap = null
    }

    fun setMinMaxPositions(minXPosition: Int, maxXPosition: Int) {
        this.minXPosition = minXPosition
        this.maxXPosition = maxXPosition
    }

    private fun SpriteSheet.initCache() {
        try {
            cache?.evictAll()
        } catch (e: Exception) {
            Log.d(LOG_TAG, e.message)
        }

        cache = SpriteSheetsUtils.createSpriteSheetCache(context, this)
    }

    private fun updateCanvas() {
        // Bitmap updates are throttled to one per 20 ms of uptime; throttled calls still redraw
        // with the previous bitmap and rect but the new x and time.
        if (shouldDrawImage && SystemClock.uptimeMillis() - lastOnDrawTime > ON_DRAW_DELAY) {
            lastOnDrawTime = SystemClock.uptimeMillis()
            val page = SpriteSheetsUtils.getPageIndex(spriteIndex, spriteSheet)
            val cacheBitmap = cache?.get(page)

            if (cacheBitmap != null) {
                bitmap = cacheBitmap
                SpriteSheetsUtils.updateSourceRect(sourceRect, spriteSheet, spriteIndex, page, columnWidth, lineHeight)
            } else {
                // On a cache miss the page is requested and the previous bitmap stays on screen
                // for this draw.
                SpriteSheetsUtils.fetchImage(spriteSheet!!, cache, offlineProvider, page, spriteSheet?.imageUrlList?.getOrNull(page) ?: "", targetSpriteWidth, targetSpriteHeight)
            }
        }

        spriteSheetView.draw(bitmap, sourceRect, smallPicXPosition, TimeUtil.formatTime(videoPosition))
    }

    companion object {
        private val LOG_TAG = SpriteSheetView::class.java.simpleName
        private const val LOW_MEMORY_SPRITE_WIDTH = 850
        private const val LOW_MEMORY_SPRITE_HEIGHT = 480
        private const val ON_DRAW_DELAY = 20L
    }
}
