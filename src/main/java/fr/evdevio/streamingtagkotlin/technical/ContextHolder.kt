/*
 * Process-wide context store. Reading context before setContext runs throws
 * UninitializedPropertyAccessException, and the private setter forces all writes through
 * setContext.
 */
package fr.evdevio.streamingtagkotlin.technical

import android.content.Context

/**
 * Holds the application context that Tag hands in, for the classes that read resources or
 * system services without a context of their own.
 */
object ContextHolder {

    lateinit var context: Context
        private set

    fun setContext(context: Context) {
        // The application context is kept when there is one, so no Activity is held. If it is
        // null, the given context is stored instead.
        this.context = context.applicationContext ?: context
    }

    fun getString(id: Int): String = context.getString(id)

    fun getInteger(id: Int): Int = context.resources.getInteger(id)
}
