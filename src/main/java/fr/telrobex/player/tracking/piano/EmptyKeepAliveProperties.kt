package fr.telrobex.player.tracking.piano

/**
 * Keep-alive uses no event-specific properties.
 */
internal object EmptyKeepAliveProperties : () -> Map<String, String> {
    /**
     * Always returns an empty, read-only map with no event-specific entries.
     */
    override fun invoke(): Map<String, String> = emptyMap()
}
