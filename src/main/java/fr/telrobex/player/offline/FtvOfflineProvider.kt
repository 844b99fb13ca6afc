/*
 * getCache may return null, so callers must handle having no stream cache. loadInCache takes the
 * LruCache to fill and an Int index for the image.
 */
package fr.telrobex.player.offline

import android.graphics.Bitmap
import androidx.collection.LruCache
import com.google.android.exoplayer2.upstream.cache.Cache

/**
 * Downloaded videos: their stream cache and their sprite sheet images.
 */
interface FtvOfflineProvider {

    fun updateDatabase()

    fun getCache(): Cache?

    fun loadInCache(cache: LruCache<Int, Bitmap>, index: Int, imageUrl: String, height: Int, width: Int)
}
