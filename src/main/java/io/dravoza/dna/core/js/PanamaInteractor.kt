/*
 * Names the object under which an interactor is exposed to the scripts.
 */
package io.dravoza.dna.core.js

/**
 * An object exposed to the peer agent's scripts under [name].
 */
interface PanamaInteractor {
    fun name(): String
}
