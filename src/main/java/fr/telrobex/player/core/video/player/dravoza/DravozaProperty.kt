/*
 * Maps each playback kind to the property name sent to the Dravoza client.
 */
package fr.telrobex.player.core.video.player.dravoza

enum class DravozaProperty(val propertyName: String) {
    DEFAULT("default"),
    REPLAY("replay_android"),
    LIVE("live_android"),
    DAI("dai_android")
}
