/*
 * Contract for getting the names of the enabled A/B tests.
 */
package fr.telrobex.player.core.scheduler

interface ABTestRetriever {
    suspend fun retrieve(): List<String>
}
