/*
 * Storage contract for the current item set, used by the browser and custom action providers.
 */
package com.talviren.player.provider.implementation.repository

import com.talviren.player.provider.implementation.model.ProviderItem

/**
 * Holds the provider's items, looked up by uuid.
 */
interface ItemsRepository {

    /**
     * A null uuid is accepted, since callers pass the uuid read from a description that may lack
     * it.
     */
    fun get(uuid: String?): ProviderItem?

    fun getAll(): List<ProviderItem>

    /**
     * Replaces the whole content with [items].
     */
    fun replaceAll(items: List<ProviderItem>)
}
