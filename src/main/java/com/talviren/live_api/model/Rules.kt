/*
 * Enumerates seven fixed rules, each carrying a string id ending in _player.
 */
package com.talviren.live_api.model

enum class Rules(val id: String) {
    FRANCE_INTER(id = "inter_player"),
    FRANCE_INFO(id = "info_player"),
    FRANCE_MUSIQUE(id = "musique_player"),
    FRANCE_CULTURE(id = "culture_player"),
    FRANCE_BLEU(id = "bleu_player"),
    MOUV(id = "mouv_player"),
    FIP(id = "fip_player")
}
