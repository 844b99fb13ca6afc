/*
 * Installed in a coroutine context, it receives failures that no coroutine handled itself and only
 * logs them under the player's log tag, without rethrowing them.
 */
package fr.telrobex.player

import fr.telrobex.player.util.logger.Log

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class FtvPlayerExceptionHandler(key: CoroutineExceptionHandler.Key) :
    AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Log.e(FtvPlayer.LOG_TAG, "CoroutineExceptionHandler: $exception")
    }
}
