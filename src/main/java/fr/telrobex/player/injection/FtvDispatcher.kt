/*
 * Holds the main, IO and default coroutine dispatchers as open properties, so a subclass can
 * override any of them.
 */
package fr.telrobex.player.injection

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

open class FtvDispatcher {
    open val main: MainCoroutineDispatcher = Dispatchers.Main
    open val io: CoroutineDispatcher = Dispatchers.IO
    open val default: CoroutineDispatcher = Dispatchers.Default
}
