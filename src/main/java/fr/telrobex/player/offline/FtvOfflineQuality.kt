/*
 * Three offline download quality levels, each carrying an integer value.
 */
package fr.telrobex.player.offline

import java.io.Serializable

enum class FtvOfflineQuality(val value: Int):
    Serializable
{
    LOW(0),
    MEDIUM(1),
    HIGH(2)
}
