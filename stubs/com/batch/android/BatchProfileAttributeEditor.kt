// Stand-in for the Batch SDK profile editor (not served here): changes reach Batch.attributes on save().
package com.batch.android

class BatchProfileAttributeEditor {
    private val changes = mutableListOf<(MutableMap<String, Any>) -> Unit>()

    fun removeAttribute(key: String): BatchProfileAttributeEditor = apply { changes.add { it.remove(key) } }

    fun setAttribute(key: String, value: Boolean): BatchProfileAttributeEditor = apply { changes.add { it[key] = value } }

    fun setAttribute(key: String, value: String): BatchProfileAttributeEditor = apply { changes.add { it[key] = value } }

    @Suppress("UNCHECKED_CAST")
    fun addToArray(key: String, value: String): BatchProfileAttributeEditor = apply {
        changes.add { (it.getOrPut(key) { mutableListOf<String>() } as MutableList<String>).add(value) }
    }

    /**
     * Changes only reach Batch.attributes in memory here, unlike Batch, which sends them to its
     * servers.
     */
    fun save() = synchronized(Batch.attributes) { changes.forEach { it(Batch.attributes) } }
}
