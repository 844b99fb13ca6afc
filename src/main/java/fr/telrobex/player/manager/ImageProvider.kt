package fr.telrobex.player.manager

import android.graphics.Bitmap

import androidx.collection.LruCache

import fr.telrobex.player.offline.FtvOfflineQuality
import fr.telrobex.player.util.InternalApi

/**
 * Cover bitmaps for notifications and offline quality. getNotificationImage can yield null, and
 * invalidateImage takes a nullable url.
 */
@InternalApi
internal interface ImageProvider {

    /**
     * Get the image that would be set as video cover
     * @param imageUrl Cover Url
     */
    fun getNotificationImage(imageUrl: String): Bitmap?


    /**
     * Fetch cache
     * @param imageUrl Cover Url
     * @param quality  [FtvOfflineQuality]
     */
    fun fetchImage(imageUrl: String, quality: FtvOfflineQuality)

    /**
     * Load the cover in cache if not already set for the current quality
     * @param cache Cache cover
     * @param quality     Cover quality
     * @param imageUrl    Cover image url
     * @param width       Cover image width
     * @param height      Cover image height
     */
    fun loadInCache(cache: LruCache<*, *>, quality: Int, imageUrl: String, width: Int, height: Int)

    /**
     * Remove the cover from the cache
     */
    fun invalidateImage(imageUrl: String?)
}
