/*
 * Base media catalog for a player: a subclass supplies playable items through onLoadItems, and
 * they are mapped into the shared items repository. From there the provider answers browse
 * requests, metadata lookups, custom actions and playing-queue requests by handing each to a
 * browser-item, custom-action or queue provider. A volatile state flag records whether the catalog
 * loaded; onLoadChildren loads it on demand, and invalidate reloads it on request. After either
 * load, registered listeners and an optional callback receive the success flag. The addPlugin
 * overloads work only when the standard provider implementations were injected.
 */
package com.talviren.player.provider

import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.annotation.IntDef
import com.talviren.player.action.PlayerActionData
import com.talviren.player.coroutine.PlayerCoroutineDispatcherProvider
import com.talviren.player.coroutine.PlayerCoroutineScope
import com.talviren.player.logger.LogHelper
import com.talviren.player.logger.Logger
import com.talviren.player.playback.model.queue.Queue
import com.talviren.player.provider.action.MediaCustomActionProvider
import com.talviren.player.provider.browser.MediaBrowserItemProvider
import com.talviren.player.provider.exception.ItemNotPresentInCurrentQueueException
import com.talviren.player.provider.implementation.action.CustomActionPlugin
import com.talviren.player.provider.implementation.action.StandardMediaCustomActionProvider
import com.talviren.player.provider.implementation.browser.BrowserItemPlugin
import com.talviren.player.provider.implementation.browser.StandardMediaBrowserItemProvider
import com.talviren.player.provider.implementation.model.Mapper
import com.talviren.player.provider.implementation.model.PlayableItem
import com.talviren.player.provider.implementation.queue.QueuePlugin
import com.talviren.player.provider.implementation.queue.StandardMediaQueueProvider
import com.talviren.player.provider.implementation.repository.ItemsRepository
import com.talviren.player.provider.implementation.repository.RecentsRepository
import com.talviren.player.provider.implementation.repository.StandardItemsRepository
import com.talviren.player.provider.implementation.utils.BrowserPathUtils
import com.talviren.player.provider.queue.MediaQueueProvider
import com.talviren.player.provider.search.PlayParams
import com.talviren.player.utils.getItemUuid

/**
 * The primary constructor takes every collaborator ready-made. The repository is protected so
 * subclasses and processPlayableItems can write to it.
 */
abstract class MediaProvider protected constructor(
    protected val itemsRepository: ItemsRepository,
    private val browserItemProvider: MediaBrowserItemProvider,
    private val customActionProvider: MediaCustomActionProvider,
    private val queueProvider: MediaQueueProvider,
) {
    /**
     * Builds the standard providers and hands the same itemsRepository instance to the
     * browser-item and custom-action providers. This is the route that satisfies the casts in
     * addPlugin.
     */
    protected constructor(
        resources: Resources,
        itemsRepository: ItemsRepository = StandardItemsRepository(),
        recentsRepository: RecentsRepository? = null,
    ) : this(
        itemsRepository,
        StandardMediaBrowserItemProvider(resources, itemsRepository, recentsRepository),
        StandardMediaCustomActionProvider(itemsRepository),
        StandardMediaQueueProvider(resources)
    )

    /**
     * Only updateState writes this field, under the instance lock. It is also volatile, so a plain
     * read sees the latest of the three STATE_ values.
     */
    @ProviderState
    @Volatile
    private var providerState = STATE_NON_INITIALIZED

    protected val mapper = Mapper()
    /**
     * Every add, remove and notification loop synchronizes on this list itself rather than on the
     * provider.
     */
    private val mediaProviderListeners: MutableList<((isSuccess: Boolean, mediaId: String?) -> Unit)> = mutableListOf()

    var logger: Logger = Logger(false, false)
    /**
     * Scope built from unconfined, main and io dispatchers. release() shuts it down, so subclasses
     * must not launch work in it after release.
     */
    protected val coroutineScope = PlayerCoroutineScope(
        PlayerCoroutineDispatcherProvider.unconfined,
        PlayerCoroutineDispatcherProvider.main,
        PlayerCoroutineDispatcherProvider.io
    ).apply {
        // The handler reads the logger property when an error occurs, so a logger assigned after
        // construction is the one that logs it.
        onCoroutineException = {
            logger.e(TAG, "Coroutine error handled $it")
        }
    }

    companion object {
        @RootType const val ROOT_TYPE_ROOT = 0
        @RootType const val ROOT_TYPE_FLAT = 1
        @RootType const val ROOT_TYPE_STANDARD = 2
        @RootType const val ROOT_TYPE_CAR_APP_AUTO = 3
        @RootType const val ROOT_TYPE_CAR_AUTOMOTIVE = 4
        @RootType const val ROOT_TYPE_UNAUTHORIZED = 5
        private val TAG = LogHelper.makeLogTag(MediaProvider::class.java)

        private const val STATE_NON_INITIALIZED = 0 // initial state
        private const val STATE_INITIALIZING = 1    // initialization of catalogs in progress
        private const val STATE_INITIALIZED = 2     // initialization done
    }

    /**
     * Source-retention IntDef used only for lint checking; at runtime any Int is accepted.
     */
    @IntDef(
        ROOT_TYPE_ROOT, ROOT_TYPE_FLAT, ROOT_TYPE_STANDARD, ROOT_TYPE_CAR_APP_AUTO,
        ROOT_TYPE_CAR_AUTOMOTIVE, ROOT_TYPE_UNAUTHORIZED
    )
    @Retention(AnnotationRetention.SOURCE)
    protected annotation class RootType

    @IntDef(STATE_NON_INITIALIZED, STATE_INITIALIZING, STATE_INITIALIZED)
    @Retention(AnnotationRetention.SOURCE)
    private annotation class ProviderState

    /**
     * Returns the root media browser id matching the given [rootType].
     */
    fun getRootId(@RootType rootType: Int): String = when (rootType) {
        // ROOT_TYPE_UNAUTHORIZED (5) and any value outside 0..4 fall through to the else branch
        // and get the empty root.
        ROOT_TYPE_ROOT -> "rfplayer://"
        ROOT_TYPE_FLAT -> "rfplayer://player.flat.rf/"
        ROOT_TYPE_STANDARD -> "rfplayer://player.tree.rf/"
        ROOT_TYPE_CAR_APP_AUTO -> "rfplayer://player.car.auto.rf/"
        ROOT_TYPE_CAR_AUTOMOTIVE -> "rfplayer://player.car.automotive.rf/"
        else -> "rfplayer://player.empty.rf/"
    }

    /**
     * A null id yields the empty string, which getDefaultPlayingQueue uses as its parent id.
     */
    fun getParentMediaBrowserId(mediaBrowserId: String?): String =
        if (mediaBrowserId == null) {
            ""
        } else {
            BrowserPathUtils.getParentMediaBrowserId(mediaBrowserId)
        }

    /**
     * Get the [MediaMetadataCompat] associated with the [MediaDescriptionCompat] given.
     *
     * @param mediaDescription Description of the item expected.
     * @return The [MediaMetadataCompat] corresponding to the item expected.
     */
    fun getMediaMetadata(mediaDescription: MediaDescriptionCompat?): MediaMetadataCompat {
        logger.v(TAG, "getMediaMetadata(mediaDescription=$mediaDescription)")

        // A null description and a description without a uuid both fail the first requireNotNull
        // with IllegalArgumentException. An unknown uuid fails the second one.
        val mediaItemUuid = mediaDescription?.getItemUuid()
        requireNotNull(mediaItemUuid) { "extractItemUuid() return null uuid for MediaDescriptionCompat: $mediaDescription" }
        val mediaItem = itemsRepository.get(mediaItemUuid)
        requireNotNull(mediaItem) { "ItemsRepository.get() returns null for mediaItemUuid : $mediaItemUuid" }
        return mediaItem.mediaMetadata
    }

    /**
     * Update the album art of the [MediaMetadataCompat] for the concerned
     * [mediaDescription] by the given [albumArt],
     * and return the updated [MediaMetadataCompat]
     */
    fun updateMediaMetadataAlbumArt(mediaDescription: MediaDescriptionCompat?, albumArt: Bitmap?): MediaMetadataCompat? {
        logger.v(TAG, "updateMediaMetadataAlbumArt(mediaDescription=$mediaDescription, albumArt=$albumArt)")

        // Unlike getMediaMetadata, this returns null instead of throwing when the description is
        // null or the item is missing. It mutates the repository's stored item before reading its
        // metadata.
        return itemsRepository.get((mediaDescription ?: return null).getItemUuid())?.apply {
            updateAlbumArtBitmap(albumArt)
        }?.mediaMetadata
    }

    fun addListener(mediaProviderListener: (Boolean, String?) -> Unit) =
        synchronized(mediaProviderListeners) {
            // Listeners are compared with equals, so registering the same instance twice has no
            // effect. Removal needs that same instance.
            if (!mediaProviderListeners.contains(mediaProviderListener)) {
                mediaProviderListeners.add(mediaProviderListener)
            }
        }

    fun removeListener(mediaProviderListener: (Boolean, String?) -> Unit) =
        synchronized(mediaProviderListeners) {
            if (mediaProviderListeners.contains(mediaProviderListener)) {
                mediaProviderListeners.remove(mediaProviderListener)
            }
        }

    @JvmOverloads
    suspend fun invalidate(mediaID: String? = null, callback: ((Boolean, String?) -> Unit)? = { _, _ -> }) {
        val success = initializeCatalog()

        logger.d(TAG, "callbacks - ${mediaProviderListeners.size}")

        synchronized(mediaProviderListeners) {
            mediaProviderListeners.forEach { it.invoke(success, mediaID) }
        }

        callback?.invoke(success, mediaID)
    }

    suspend fun onLoadChildren(mediaBrowserId: String?, queryParams: PlayParams?): List<MediaBrowserCompat.MediaItem> {
        // Any state other than INITIALIZED starts a load here, including INITIALIZING, so a call
        // made during another load triggers a second load. Listeners get a null media id. If the
        // load fails, an empty list is returned.
        return if (isInitialized()) {
            loadChildren(mediaBrowserId, queryParams)
        } else {
            val success = initializeCatalog()

            synchronized(mediaProviderListeners) {
                mediaProviderListeners.forEach { it.invoke(success, null) }
            }

            if (success) {
                loadChildren(mediaBrowserId, queryParams)
            } else {
                logger.w(TAG, "MusicProvider retrieve media after load children failed.")
                emptyList()
            }
        }
    }

    /**
     * Reads the volatile state while holding the instance lock, the same lock updateState takes.
     */
    @Synchronized
    private fun isInitialized(): Boolean = providerState == STATE_INITIALIZED

    @Synchronized
    private fun updateState(@ProviderState newState: Int) {
        providerState = newState
    }

    protected abstract suspend fun onLoadItems(): List<PlayableItem>

    /**
     * Any Exception from onLoadItems or from mapping is logged and turned into false, so callers
     * only see the Boolean.
     */
    private suspend fun reloadMedia(): Boolean =
        try {
            processPlayableItems(onLoadItems())
            true
        } catch (exception: Exception) {
            logger.w("StandardMediaProvider", exception, "Error when retreiving media: ")
            false
        }

    /**
     * The state is INITIALIZING for the whole load, then becomes INITIALIZED on success or returns
     * to NON_INITIALIZED on failure. A failed load therefore lets the next onLoadChildren retry.
     */
    private suspend fun initializeCatalog(): Boolean {
        updateState(STATE_INITIALIZING)

        val initialized = reloadMedia()

        this.updateState(if (initialized) STATE_INITIALIZED else STATE_NON_INITIALIZED)

        return initialized
    }

    /**
     * Browse requests pass false as the second argument, while every queue-building call below
     * passes true.
     */
    private fun loadChildren(mediaBrowserId: String?, queryParams: PlayParams?): List<MediaBrowserCompat.MediaItem> =
        browserItemProvider.getChildrenMediaItems(mediaBrowserId, false, queryParams)

    /**
     * Hook with an empty default for subclasses.
     */
    open suspend fun onMediaPlayed(mediaID: String) {
        // NoOp
    }

    /**
     * Provide custom playback actions.
     */
    fun getCustomActions(data: PlayerActionData): List<PlaybackStateCompat.CustomAction> {
        return customActionProvider.getCustomActions(data)
    }

    /**
     * Handle the custom action trigger.
     */
    fun onCustomAction(action: String, extra: String?, mediaID: String?, extras: Bundle?) {
        return customActionProvider.onCustomAction(action, extra, mediaID, extras)
    }

    /**
     * Provide default playing queue for flat provider.
     */
    fun getDefaultPlayingQueue(): Queue {
        logger.d(TAG, "getDefaultPlayingQueue")
        // Passing null gives the empty parent id, so the default queue is built from the children
        // of "".
        val parentMediaBrowserId = getParentMediaBrowserId(null)
        val items = browserItemProvider.getChildrenMediaItems(parentMediaBrowserId, true, null)
        return queueProvider.getQueue(parentMediaBrowserId, items)
    }

    /**
     * Provide playing queue matching for the [mediaBrowserId] given as parameter.
     *
     * @throws ItemNotPresentInCurrentQueueException thrown when item is not present in current queue.
     */
    @Throws(ItemNotPresentInCurrentQueueException::class)
    fun getPlayingQueue(mediaBrowserId: String): Queue {
        logger.d(TAG, "getPlayingQueue - mediaBrowserId: $mediaBrowserId")

        // Fetches the siblings of the requested item, builds the queue from them, and rejects an
        // empty queue. The exception carries the queue. The queue is returned only if one item's
        // mediaId equals the requested id with its parent text removed.
        val parentMediaBrowserId = getParentMediaBrowserId(mediaBrowserId)
        val items = browserItemProvider.getChildrenMediaItems(parentMediaBrowserId, true, null)
        val queue = queueProvider.getQueue(parentMediaBrowserId, items)
        if (queue.items.isEmpty()) {
            throw ItemNotPresentInCurrentQueueException("Playing queue is empty, no valid found for mediaBrowserId: $mediaBrowserId", queue)
        }

        val relativeMediaBrowserId = mediaBrowserId.replace(parentMediaBrowserId, "", false)
        queue.items.forEach { queueItem ->
            if (queueItem.mediaId == relativeMediaBrowserId) {
                return queue
            }
        }

        throw ItemNotPresentInCurrentQueueException("Playing queue does not contains anymore mediaBrowserId: $mediaBrowserId", queue)
    }

    /**
     * Provide playing queue for flat provider matching for the [query] and [extras] given as parameters.
     */
    fun getPlayingQueueFromSearch(query: String?, extras: Bundle?): Queue {
        logger.d(TAG, "getPlayingQueueFromSearch - query: $query - queryParams: $extras")

        // Search results are listed under the fixed search parent id, with the query and extras
        // carried in PlayParams.FromSearch.
        val items = browserItemProvider.getChildrenMediaItems(parentMediaBrowserIdForSearch, true, PlayParams.FromSearch(query, extras))
        return queueProvider.getQueue(parentMediaBrowserIdForSearch, items)
    }

    /**
     * Provide playing queue for flat provider matching for the [uri] given as parameter.
     */
    fun getPlayingQueueFromUri(uri: Uri?, extras: Bundle?): Queue {
        logger.d(TAG, "getPlayingQueueFromUri - uri: $uri - queryParams: $extras")

        // Same flow as the search queue, but the browser provider receives a PlayParams.FromUri.
        val items = browserItemProvider.getChildrenMediaItems(parentMediaBrowserIdForSearch, true, PlayParams.FromUri(uri, extras))
        return queueProvider.getQueue(parentMediaBrowserIdForSearch, items)
    }

    /**
     * Open suspend hook with an empty default.
     */
    open suspend fun onAddQueueItem(description: MediaDescriptionCompat, position: Int) {
        // NoOp
    }

    /**
     * This non-suspend overload is final and has no effect, so subclasses cannot override it.
     */
    fun onAddQueueItem(description: MediaDescriptionCompat) {
        // NoOp
    }

    open suspend fun onRemoveQueueItem(description: MediaDescriptionCompat) {
        // NoOp
    }

    /**
     * Returns false if either id is null, including when both are. Otherwise two ids share a
     * context when BrowserPathUtils gives them equal parents.
     */
    fun hasSameBrowsingContext(mediaBrowserId1: String?, mediaBrowserId2: String?): Boolean {
        return mediaBrowserId1 != null && mediaBrowserId2 != null &&
                getParentMediaBrowserId(mediaBrowserId1) == getParentMediaBrowserId(mediaBrowserId2)
    }

    /**
     * Overrides need to call super so the coroutine scope is released.
     */
    open fun release() {
        coroutineScope.release()
    }

    /**
     * The cast throws ClassCastException if the primary constructor was given another provider
     * implementation. Returns this so calls can be chained.
     */
    fun addPlugin(plugin: CustomActionPlugin): MediaProvider {
        (customActionProvider as StandardMediaCustomActionProvider).addPlugin(plugin)
        return this
    }

    fun addPlugin(plugin: BrowserItemPlugin): MediaProvider {
        (browserItemProvider as StandardMediaBrowserItemProvider).addPlugin(plugin)
        return this
    }

    fun addPlugin(plugin: QueuePlugin): MediaProvider {
        (queueProvider as StandardMediaQueueProvider).addPlugin(plugin)
        return this
    }

    /**
     * The possibly-null id goes straight to the repository, and a miss yields null.
     */
    fun getPlayableItem(mediaId: String?): PlayableItem? =
        itemsRepository.get(mediaId)?.playableItem

    /**
     * Maps every loaded item with the shared mapper and replaces the whole repository contents in
     * one call.
     */
    protected fun processPlayableItems(playableItems: List<PlayableItem>) =
        itemsRepository.replaceAll(
            playableItems.map { mapper.itemFrom(it) }
        )

    /**
     * Fixed parent id shared by the search and URI queues. It is initialized during construction,
     * before any of those methods can run.
     */
    private val parentMediaBrowserIdForSearch = "rfplayer://player.search.rf/"
}
