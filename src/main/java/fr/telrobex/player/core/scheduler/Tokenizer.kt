package fr.telrobex.player.core.scheduler

import fr.telrobex.player.core.init.FtvVideo

/**
 * Ask this API to sign the "video url" then replace the token in it so we get the real video "path".
 */
interface Tokenizer {
    /**
     * The outcome is applied to the video itself; nothing is returned.
     */
    suspend fun tokenize(video: FtvVideo)
}
