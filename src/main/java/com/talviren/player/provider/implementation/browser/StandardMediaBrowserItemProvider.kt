/*
 * Answers media browser child requests from the item repository and picks a layout by the prefix
 * of the parent id. Each call takes a snapshot of all items sorted by browsing order. It then
 * filters them by search params, builds one tree level with folders for deeper paths, or lists
 * everything under a path flat. Each playable child comes from toMediaItem.
 */
package com.talviren.player.provider.implementation.browser

import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import com.talviren.player.provider.browser.MediaBrowserItemProvider
import com.talviren.player.provider.implementation.model.PlayableItem
import com.talviren.player.provider.implementation.model.PlayableSource
import com.talviren.player.provider.implementation.model.ProviderItem
import com.talviren.player.provider.implementation.repository.ItemsRepository
import com.talviren.player.provider.implementation.repository.RecentsRepository
import com.talviren.player.provider.implementation.utils.BrowserPathUtils
import com.talviren.player.provider.search.PlayParams
import com.talviren.player.utils.DESC_EXTRA_AOD_TIME_SHIFT_START_TIME
import com.talviren.player.utils.DESC_EXTRA_ITEM_UUID
import com.talviren.player.utils.DESC_EXTRA_LIVE_TIME_SHIFT_SEEK_MAX_DELTA
import com.talviren.player.utils.DESC_EXTRA_MEDIA_AD_MEDIA_TYPE
import com.talviren.player.utils.DESC_EXTRA_MEDIA_AD_STATION_ID
import com.talviren.player.utils.DESC_EXTRA_MEDIA_DURATION
import com.talviren.player.utils.DESC_EXTRA_MEDIA_ID
import com.talviren.player.utils.DESC_EXTRA_MEDIA_START_TIME
import com.talviren.player.utils.DESC_EXTRA_MEDIA_TYPE
import com.talviren.player.utils.DESC_EXTRA_PARENT_MEDIA_BROWSER_ID
import com.talviren.player.utils.DESC_EXTRA_TIME_SHIFT_URL

/**
 * Lays the items out as a tree: under "rfplayer://player.tree.rf/" an item sits at its browsing
 * path (id = parent id + media id), under "rfplayer://player.flat.rf/" (and the empty parent) every
 * item below the path is listed at one level, and "rfplayer://player.search.rf/" lists the items
 * matching the search or uri. Plugins answer first for the ids they handle.
 */
class StandardMediaBrowserItemProvider(
    private val resources: Resources,
    private val itemsRepository: ItemsRepository,
    private val recentsRepository: RecentsRepository? = null,
) : MediaBrowserItemProvider {

    /**
     * Asked in registration order, before any root prefix is looked at.
     */
    private val plugins = mutableListOf<BrowserItemPlugin>()

    fun addPlugin(plugin: BrowserItemPlugin) {
        plugins.add(plugin)
    }

    override fun getChildrenMediaItems(
        parentMediaBrowserId: String?,
        playableOnly: Boolean,
        params: PlayParams?
    ): List<MediaBrowserCompat.MediaItem> {
        // A null parent is treated as the empty one, which goes to the flat branch and lists every
        // item.
        val parent = parentMediaBrowserId.orEmpty()
        // A handling plugin's list is returned as it is, so playableOnly does not filter it.
        plugins.firstOrNull { it.handles(parent) }?.let { return it.getChildren(parent, params) }

        // sortedBy is stable, so items with the same browsing order keep the repository's
        // insertion order.
        val items = itemsRepository.getAll().sortedBy { it.playableItem.browsingOrder }
        return when {
            // Under the search root, paths and playableOnly are ignored and only params decide;
            // null params give an empty list.
            parent.startsWith(SEARCH_ROOT) -> items.filter { matches(it.playableItem, params) }
                .map { it.toMediaItem(parent) }
            // The rest of the id after the root becomes a path with '/' at both ends, so TREE_ROOT
            // + "news" gives /news/.
            parent.startsWith(TREE_ROOT) -> treeChildren(parent, BrowserPathUtils.valid(parent.removePrefix(TREE_ROOT)), items, playableOnly)
            parent.startsWith(FLAT_ROOT) || parent.isEmpty() -> {
                val path = BrowserPathUtils.valid(parent.removePrefix(FLAT_ROOT))
                // Both paths end in '/', so /news/ does not match /newsroom/. The root path /
                // matches every item, which is what the empty parent gets.
                items.filter { BrowserPathUtils.valid(it.playableItem.browsingPath).startsWith(path) }
                    .map { it.toMediaItem(parent) }
            }
            else -> emptyList()
        }
    }

    /**
     * Builds one level. Items exactly at path become playable children, and deeper paths collapse
     * into one browsable folder per next segment, listed before the playables.
     */
    private fun treeChildren(
        parent: String,
        path: String,
        items: List<ProviderItem>,
        playableOnly: Boolean
    ): List<MediaBrowserCompat.MediaItem> {
        val playables = items.filter { BrowserPathUtils.valid(it.playableItem.browsingPath) == path }
            .map { it.toMediaItem(parent) }
        // With playableOnly no folders are built, so items below this level are left out.
        if (playableOnly) return playables
        // One folder per next path segment below this path.
        val folders = items.map { BrowserPathUtils.valid(it.playableItem.browsingPath) }
            .filter { it.length > path.length && it.startsWith(path) }
            .map { it.removePrefix(path).substringBefore('/') }
            .distinct()
            .map { segment ->
                MediaBrowserCompat.MediaItem(
                    MediaDescriptionCompat.Builder().setMediaId("$parent$segment/").setTitle(segment).build(),
                    MediaBrowserCompat.MediaItem.FLAG_BROWSABLE
                )
            }
        // For example, path /news/ with items at /news/, /news/local/ and /news/local/a/ gives
        // folder local (id parent + local/), then the one playable item.
        return folders + playables
    }

    /**
     * A null or blank query matches every item; otherwise the query is searched for in title,
     * subtitle and description, ignoring case. A uri matches when its full string equals the
     * source path or its last segment equals the media id.
     */
    private fun matches(item: PlayableItem, params: PlayParams?): Boolean = when (params) {
        is PlayParams.FromSearch -> params.query.isNullOrBlank() ||
            listOfNotNull(item.title, item.subtitle, item.description)
                .any { it.contains(params.query, ignoreCase = true) }
        is PlayParams.FromUri -> params.uri != null &&
            (params.uri.toString() == item.source.path || params.uri.lastPathSegment == item.mediaId)
        // Without params no item matches.
        null -> false
    }

    companion object {
        /**
         * Each root ends in '/', so a child id built on it can be cut back to its parent at the
         * last '/'.
         */
        const val TREE_ROOT = "rfplayer://player.tree.rf/"
        const val FLAT_ROOT = "rfplayer://player.flat.rf/"
        const val SEARCH_ROOT = "rfplayer://player.search.rf/"

        /**
         * The playable media item of [this] under [parentMediaBrowserId]: times in milliseconds,
         * the uuid, media id and type in the extras that the player reads back.
         */
        fun ProviderItem.toMediaItem(parentMediaBrowserId: String): MediaBrowserCompat.MediaItem {
            val item = playableItem
            val source = item.source
            val extras = Bundle().apply {
                // Item extras go in first, so the keys written below overwrite any with the same
                // name.
                item.extras?.let { putAll(it) }
                putString(DESC_EXTRA_ITEM_UUID, item.uuid)
                putString(DESC_EXTRA_MEDIA_ID, item.mediaId)
                putInt(DESC_EXTRA_MEDIA_TYPE, source.type)
                putString(DESC_EXTRA_PARENT_MEDIA_BROWSER_ID, parentMediaBrowserId)
                // Seconds become milliseconds, so 90 gives 90000; zero or a negative value means
                // unknown and is stored as -1.
                putLong(DESC_EXTRA_MEDIA_DURATION, if (source.durationSec > 0) source.durationSec * 1000 else -1L)
                putLong(DESC_EXTRA_MEDIA_START_TIME, if (source.startTimeSec > 0) source.startTimeSec * 1000 else -1L)
                putString(DESC_EXTRA_MEDIA_AD_MEDIA_TYPE, source.adMediaType)
                // The station id key is left out when null, whereas the ad media type is always
                // written.
                source.adStationId?.let { putString(DESC_EXTRA_MEDIA_AD_STATION_ID, it) }
                // Only the two time shift kinds add keys. The live kind adds its url and maximum
                // seek delta. The on-demand kind adds its start time in milliseconds, without the
                // -1 rule.
                when (source) {
                    is PlayableSource.LiveTimeshiftableMediaSource -> {
                        putString(DESC_EXTRA_TIME_SHIFT_URL, source.timeshiftableUrl)
                        putLong(DESC_EXTRA_LIVE_TIME_SHIFT_SEEK_MAX_DELTA, source.maxSeekableTimeInMillis)
                    }
                    is PlayableSource.AodTimeShiftMediaSource ->
                        putLong(DESC_EXTRA_AOD_TIME_SHIFT_START_TIME, source.timeshiftStartTimestampSec * 1000)
                    else -> Unit
                }
            }
            // The parent and media id are joined with no separator, so the parent's trailing '/'
            // is what makes getParentMediaBrowserId recover it.
            val description = MediaDescriptionCompat.Builder()
                .setMediaId(parentMediaBrowserId + item.mediaId)
                .setTitle(item.title)
                .setSubtitle(item.subtitle)
                .setDescription(item.description)
                .setIconUri(item.artUri?.let { Uri.parse(it) })
                .setMediaUri(Uri.parse(source.path))
                .setExtras(extras)
                .build()
            // Flagged playable and not browsable.
            return MediaBrowserCompat.MediaItem(description, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE)
        }
    }
}
