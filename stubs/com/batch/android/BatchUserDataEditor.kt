// Stand-in for the Batch SDK user data editor (not served here): changes reach Batch.attributes on save().
package com.batch.android

class BatchUserDataEditor {
    private val changes = mutableListOf<(MutableMap<String, Any>) -> Unit>()

    fun removeAttribute(key: String): BatchUserDataEditor = apply { changes.add { it.remove(key) } }

    fun clearTagCollection(collection: String): BatchUserDataEditor = apply { changes.add { it.remove(collection) } }

    fun setAttribute(key: String, value: Boolean): BatchUserDataEditor = apply { changes.add { it[key] = value } }

    fun setAttribute(key: String, value: String): BatchUserDataEditor = apply { changes.add { it[key] = value } }

    @Suppress("UNCHECKED_CAST")
    fun addTag(collection: String, tag: String): BatchUserDataEditor = apply {
        changes.add { (it.getOrPut(collection) { mutableListOf<String>() } as MutableList<String>).add(tag) }
    }

    /**
     * Changes only reach Batch.attributes in memory here, unlike Batch, which sends them to its
     * servers.
     */
    fun save() = synchronized(Batch.attributes) { changes.forEach { it(Batch.attributes) } }
}
