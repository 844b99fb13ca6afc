/*
 * List helpers keep ordered item uuids in sequence: moving an item or reordering around a played
 * item rebuilds the list, and resetIndexes then renumbers every entry from zero so each index
 * matches its position.
 */
package com.talviren.player.provider.dynamicqueue.utils

import com.talviren.player.provider.dynamicqueue.repository.datastore.OrderedItemUuidEntity

fun List<OrderedItemUuidEntity>.getIndexToInsertPersistedItem(offset: Int? = null): Int {
    // Non-empty lists give the last entry's index plus one, e.g. last index 4 gives 5; offset only
    // shifts the empty case, so offset 2 gives 3.
    return if (isEmpty()) {
        1 + (offset ?: 0)
    } else {
        1 + (lastOrNull()?.index ?: return 0)
    }
}

fun List<OrderedItemUuidEntity>.insertUuidAtIndex(
    itemUuid: String,
    index: Int
): List<OrderedItemUuidEntity> {
    val list = toMutableList()
    val item = list.firstOrNull { it.uuid == itemUuid } ?: return list
    // An unknown uuid or an index at or beyond the original size returns an unmodified copy.
    if (index >= size) return list
    list.remove(item)
    list.add(index, item)
    return list.resetIndexes()
}

fun List<OrderedItemUuidEntity>.reorderItemsDependingOnMediaPlayed(mediaItemUuid: String): List<OrderedItemUuidEntity> {
    val persistedItems by lazy { filter { it.persisted } }
    val nonPersistedItems by lazy { filter { !it.persisted } }
    val item = firstOrNull { it.uuid == mediaItemUuid } ?: return this
    // Persisted items not yet placed are moved right after the played item; for a non-persisted
    // played item every persisted item lands there, since the walk covers only non-persisted
    // entries.
    val newMediaItemList =
        if (item.persisted) reorderItems(this, item, persistedItems)
        else reorderItems(nonPersistedItems, item, persistedItems)
    return newMediaItemList.resetIndexes()
}

private fun reorderItems(
    orderedItemUuidEntity: List<OrderedItemUuidEntity>,
    playing: OrderedItemUuidEntity,
    persistedItems: List<OrderedItemUuidEntity>,
): List<OrderedItemUuidEntity> {
    return buildList {
        orderedItemUuidEntity.forEach {
            addIfNotContained(it)
            if (it.uuid == playing.uuid) {
                persistedItems.forEach { item ->
                    addIfNotContained(item)
                }
            }
        }
    }
}

fun List<OrderedItemUuidEntity>.resetIndexes(): List<OrderedItemUuidEntity> {
    return mapIndexed { index, orderedCardEntity -> orderedCardEntity.copy(index = index) }
}

fun MutableList<OrderedItemUuidEntity>.addIfNotContained(element: OrderedItemUuidEntity): Boolean {
    return if (!contains(element)) {
        this.add(element)
    } else {
        false
    }
}
