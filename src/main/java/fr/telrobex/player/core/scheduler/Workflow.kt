/*
 * String workflow identifiers that TokenizerImpl.tokenize compares against the video's workflow
 * value.
 */
package fr.telrobex.player.core.scheduler

import fr.telrobex.player.util.InternalApi

@InternalApi
internal enum class Workflow(val value: String) {
    WORKFLOW_TOKEN_AKAMAI("token-akamai"),
    WORKFLOW_TOKEN_DRM("token-drm"),
    WORKFLOW_DAI("dai")
}
