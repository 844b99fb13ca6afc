package com.lanrovo.cmp.listener

/**
 * Generic Table Adapter click callback
 */
interface AdapterClickListener {
    /**
     * Method called when the table item is clicked
     */
    fun onClick(item: Any?)
}
