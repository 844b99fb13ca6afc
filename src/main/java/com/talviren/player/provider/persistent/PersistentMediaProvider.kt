package com.talviren.player.provider.persistent

import android.content.Context
import com.talviren.player.provider.implementation.StandardMediaProvider
import com.talviren.player.provider.implementation.model.PlayableItem
import com.talviren.player.provider.implementation.repository.ItemsRepository
import com.talviren.player.provider.implementation.repository.StandardItemsRepository
import com.talviren.player.provider.implementation.utils.BrowserPathUtils
import com.talviren.player.provider.persistent.repository.PersistentMediaRepository
import com.talviren.player.provider.persistent.repository.RecentItemUuidRepository
import com.talviren.player.utils.CustomThreadFactory
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * A specific [com.talviren.player.provider.MediaProvider] that persists the items.
 * It also contains a queue of recently played items.
 *
 * Integrators of this media provider can decide what to do with the persisted items in the [onInit]
 * and [onLoadItems] methods.
 *
 * @param context The application context.
 * @param historyMaxCount The maximum number of items to keep in the recently played items list.
 * @param mediaRepository The repository used to persist items.
 * @param overrideBackgroundThreadExecutor Optional executor used to give an executor with specific parameters.
 * @param itemsRepository The repository used to retrieve the full list of items.
 * @param recentsRepository The repository used to store the recently played items UUIDs.
 *
 * @see [ItemsRepository]
 */
open class PersistentMediaProvider(
    context: Context,
    /** The maximum number of items to keep in the recently played items list. */
    private val historyMaxCount: Int = 0,
    /** The repository used to persist items. */
    mediaRepository: PersistentMediaRepository? = null,
    /** Optional executor used to give an executor with specific parameters. */
    private val overrideBackgroundThreadExecutor: Executor? = null,
    itemsRepository: ItemsRepository = StandardItemsRepository(),
    recentsRepository: RecentItemUuidRepository? = null,
) : StandardMediaProvider(context.resources, itemsRepository, recentsRepository) {

    /**
     * When no repository is given, one is built from the context, so this property is never null.
     */
    internal val mediaRepository: PersistentMediaRepository = mediaRepository ?: PersistentMediaRepository(context)
    private val threadOperationExecutor: Executor = Executors.newSingleThreadExecutor(
        CustomThreadFactory(6, "PersistentMediaProviderOperationThread"),
    )

    /**
     * This property shadows the nullable constructor parameter of the same name. Code in
     * initializers and init blocks sees the parameter, so it must qualify the name with
     * this@PersistentMediaProvider to reach this property. historyMaxCount only takes effect here,
     * when the default repository is built; an injected repository ignores it.
     */
    private val recentsRepository = recentsRepository ?: RecentItemUuidRepository(coroutineScope, context, historyMaxCount)

    /**
     * This block must stay below the declarations of mediaRepository and recentsRepository so that
     * both properties are assigned before the coroutine reads them. coroutineScope comes from the
     * superclass, whose constructor has already run.
     */
    init {
        coroutineScope.launchOnIO {
            // The qualifier selects the property, which is never null, instead of the constructor
            // parameter, which may be null.
            val providedItems = this@PersistentMediaProvider.mediaRepository.getAll()
            val recentItems = this@PersistentMediaProvider.recentsRepository.getRecentItemUuids()
            // onInit runs inside the launched coroutine, not during construction, so the
            // constructor can return before it is called.
            onInit(providedItems, recentItems)
        }
    }

    /**
     * Get all items from the related repository and give them to the callback.
     *
     * @param callback Callback to receive the list of all items.
     * @see [getAllSync]
     */
    suspend fun getAll(callback: (List<PlayableItem>) -> Unit) = callback.invoke(getAllSync())

    /**
     * Adds or updates the given [item] in the persisted items list and invalidate browser tree.
     *
     * @param item The item to add or update.
     * @param completion Completion to be exectuted when tree update process is finished. It can indicate an error.
     * @see [addOrUpdateItemSync]
     */
    suspend fun addOrUpdateItem(item: PlayableItem, completion: ((StandardCommands?, PlayerError?) -> Unit)? = null) {
        // This delegates to the list version so that single and batch updates share one
        // persist-then-invalidate path.
        addOrUpdateItemsSync(listOf(item), completion)
    }

    /**
     * Adds or updates the given [items] in the persisted items list and invalidate browser tree.
     *
     * @param items The items to add or update.
     * @param completion Completion to be exectuted when tree update process is finished. It can indicate an error.
     * @see [addOrUpdateItemsSync]
     */
    suspend fun addOrUpdateItems(items: List<PlayableItem>, completion: ((StandardCommands?, PlayerError?) -> Unit)? = null) {
        addOrUpdateItemsSync(items, completion)
    }

    /**
     * Get the item with given [uuid].
     *
     * @param uuid The uuid of the item to get.
     * @see [getItemByUuidSync]
     */
    suspend fun getItemByUuid(uuid: String): PlayableItem? = getItemByUuidSync(uuid)

    /**
     * Get the items with given [mediaId].
     * Usually, there should be only one item, but if multiple items are found, it may indicate a programming error.
     *
     * @param mediaId The mediaId of the items to get.
     * @see [findItemByMediaIdSync]
     */
    suspend fun findItemsByMediaId(mediaId: String): List<PlayableItem> = findItemByMediaIdSync(mediaId)

    /**
     * Delete the item with given [uuid]
     *
     * @param uuid The uuid of the item to delete.
     * @param completion Completion to be exectuted when tree update process is finished. It can indicate an error.
     * @see [removeItemByUuidSync]
     */
    suspend fun removeItemByUuid(uuid: String, completion: ((StandardCommands?, PlayerError?) -> Unit)? = null) {
        removeItemByUuidSync(uuid, completion)
    }


    @Suppress("MemberVisibilityCanBePrivate", "CanBeParameter")
    /**
     * Delete all persisted items.
     *
     * @param completion Completion to be exectuted when tree update process is finished. It can indicate an error.
     * @see [clearSync]
     */
    open suspend fun clear(completion: ((StandardCommands?, PlayerError?) -> Unit)? = null) {
        clearSync(completion)
    }

    /**
     * Get all items from the related repository.
     *
     * @see [getAll] for a callback version.
     */
    protected suspend fun getAllSync(): List<PlayableItem> = mediaRepository.getAll()

    /**
     * Adds or updates the given [item] in the persisted items list and invalidate browser tree.
     *
     * @param item The item to add or update.
     * @param completion Completion to be exectuted when tree update process is finished. It can indicate an error.
     */
    protected suspend fun addOrUpdateItemSync(item: PlayableItem, completion: ((StandardCommands?, PlayerError?) -> Unit)? = null) {
        addOrUpdateItemsSync(listOf(item), completion)
    }

    /**
     * Adds or updates the given [items] in the persisted items list and invalidate related browser tree.
     *
     * @param items The items to add or update.
     * @param completion Completion to be exectuted when tree update process is finished. It can indicate an error.
     */
    protected suspend fun addOrUpdateItemsSync(items: List<PlayableItem>, completion: ((StandardCommands?, PlayerError?) -> Unit)? = null) {
        // Items are written before invalidating so that onLoadItems, which reads this repository,
        // returns the new or updated items when the tree is rebuilt.
        mediaRepository.insertOrReplaceAll(items)

        // Only the first item determines the mediaId. An empty list gives null, which is passed to
        // invalidate unchanged.
        val mediaId = createMediaIdFromItems(items)
        invalidate(mediaId, completion)
        logger.d(TAG, "deferredUntilDataAreLoaded completed")
    }

    /**
     * Get the item with given [uuid] or null.
     *
     * @param uuid The uuid of the item to get.
     */
    protected suspend fun getItemByUuidSync(uuid: String): PlayableItem? {
        return mediaRepository.getByUuid(uuid)
    }

    /**
     * Get items with given [mediaId].
     * Usually, there should be only one item, but if multiple items are found, it may indicate a programming error.
     *
     * @param mediaId The mediaId of the items to get.
     */
    protected suspend fun findItemByMediaIdSync(mediaId: String): List<PlayableItem> =
        mediaRepository.findByMediaId(mediaId)

    /**
     * Get the queue of recently played items or an empty list.
     */
    protected suspend fun getRecentItems(): List<PlayableItem> =
        this.recentsRepository.getRecentItemUuids().map { mediaRepository.getByUuid(it) }

    /**
     * Get the first item in the queue of recently played items or null.
     */
    protected suspend fun getFirstItem(): PlayableItem? =
        this.recentsRepository.getFirstItemUuids()?.let { uuid -> mediaRepository.getByUuid(uuid) }

    /**
     * Clears the queue of recently played items.
     */
    protected suspend fun clearRecentItems(): Unit = this.recentsRepository.deleteAll()

    /**
     * Delete the item with given [uuid].
     *
     * @param uuid The uuid of the item to delete.
     * @param completion Completion to be exectuted when tree update process is finished. It can indicate an error.
     */
    protected suspend fun removeItemByUuidSync(uuid: String, completion: ((StandardCommands?, PlayerError?) -> Unit)? = null) {
        // The item is deleted before invalidating, so a later onLoadItems no longer returns it. No
        // mediaId is derived for the removed item; null is passed instead.
        mediaRepository.deleteByUuid(uuid)
        invalidate(null, completion)
    }

    /**
     * Delete all persisted items and invalidate browser tree.
     *
     * @param completion Completion to be exectuted when tree update process is finished. It can indicate an error.
     */
    protected suspend fun clearSync(completion: ((StandardCommands?, PlayerError?) -> Unit)? = null) {
        // All items are removed first, so onLoadItems returns an empty list when the tree is
        // reloaded.
        mediaRepository.clear()
        invalidate(null, completion)
    }

    /**
     * Construct a mediaId for the [items] list based on their [PlayableItem.browsingPath] attribute.
     *
     * @param items The items from which we want to create a mediaId.
     */
    internal fun createMediaIdFromItems(items: List<PlayableItem>) =
        items.firstOrNull()?.let {
            val pathPrefix = (it.browsingPath?.takeIf { path -> path.length > 1 }
                ?.let { path -> BrowserPathUtils.dropUnexpectedSeparator(path) }
                ?: "")
            "rfplayer://player.flat.rf/$pathPrefix${it.mediaId}/"
        }

    /**
     * Called after the completion of the initialization of this [PersistentMediaProvider].
     *
     * @param persistedItems The list of items currently persisted.
     * @param recentItemUuids The list of recently played items UUIDs.
     */
    open fun onInit(persistedItems: List<PlayableItem>, recentItemUuids: List<String>) {}

    companion object {
        private val TAG = PersistentMediaProvider::class.java.simpleName
    }

    /**
     * The browser tree is loaded from the persisted items, so every write in this class is visible
     * here once it completes.
     */
    override suspend fun onLoadItems(): List<PlayableItem> {
        return mediaRepository.getAll()
    }

    override suspend fun onMediaPlayed(mediaId: String) {
        // The played mediaId is stored through the recents repository. When that repository was
        // created by this class, historyMaxCount is its size limit.
        recentsRepository.insert(mediaId)
    }
}
