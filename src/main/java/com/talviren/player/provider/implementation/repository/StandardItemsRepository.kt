/*
 * Stores items in memory and locks every access on the map.
 */
package com.talviren.player.provider.implementation.repository

import com.talviren.player.provider.implementation.model.ProviderItem

/**
 * In-memory [ItemsRepository] keeping the items in their given order.
 */
class StandardItemsRepository : ItemsRepository {

    /**
     * Keyed by uuid; insertion order is the order that getAll returns.
     */
    private val items = LinkedHashMap<String, ProviderItem>()

    override fun get(uuid: String?): ProviderItem? =
        synchronized(items) { uuid?.let { items[it] } }

    /**
     * Returns a copy, so callers can iterate it while another thread replaces the content.
     */
    override fun getAll(): List<ProviderItem> = synchronized(items) { items.values.toList() }

    override fun replaceAll(items: List<ProviderItem>) {
        synchronized(this.items) {
            this.items.clear()
            // If a uuid appears twice, the later item wins but stays in the position where that
            // uuid was first inserted.
            items.forEach { this.items[it.playableItem.uuid] = it }
        }
    }
}
