/*
 * Holds the per-stream user settings that each event carries: identity, consent and streaming
 * type, implementation, stream name and length, optional callbacks, customer parameter values,
 * URLs and level names. Subclasses fill the lateinit fields. Reading those fields, or calling
 * equals or hashCode, before they are set throws UninitializedPropertyAccessException. clone gives
 * a snapshot with its own copy of the map and the list, so later edits to customerValues or
 * multiLevels on either object don't reach the other.
 */
package fr.evdevio.streamingtagkotlin.providers.user

import fr.evdevio.streamingtagkotlin.enumeration.EventState
import fr.evdevio.streamingtagkotlin.enumeration.ConsentType
import fr.evdevio.streamingtagkotlin.enumeration.Implementation
import fr.evdevio.streamingtagkotlin.enumeration.StreamingType
import fr.evdevio.streamingtagkotlin.hit.HitParamType
import java.util.AbstractMap
import java.util.EnumMap

abstract class UserInfoProvider : Cloneable {
    lateinit var serial: String
        protected set
    lateinit var consentType: ConsentType
        protected set
    lateinit var streamingType: StreamingType
        protected set
    var playerStateCallback: (() -> EventState?)? = null
        private set
    var positionCallback: (() -> Int?)? = null
    var offsetCallback: (() -> Int?)? = null
    lateinit var implementation: Implementation
        protected set
    lateinit var streamName: String
        protected set
    var streamLength: Int = 0
    /**
     * Keyed by HitParamType; EnumMap keeps its entries in the enum's declaration order.
     */
    internal var customerValues: AbstractMap<HitParamType, String> = EnumMap(HitParamType::class.java)
    var authUrl: String? = null
    var fallbackCollectUrl: String? = null
    var multiLevels: List<String> = mutableListOf()

    /**
     * super.clone copies fields shallowly, so the map and the list are replaced here. Inside
     * apply, multiLevels still points at the shared original list, and that list is what gets
     * copied. Callbacks and strings stay shared.
     */
    public override fun clone(): UserInfoProvider = (super.clone() as UserInfoProvider).apply {
        this.customerValues = EnumMap(HitParamType::class.java)
        this.customerValues.putAll(this@UserInfoProvider.customerValues)
        this.multiLevels = ArrayList(multiLevels)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, so instances of two different subclasses are
        // never equal, even with identical fields.
        if (javaClass != other?.javaClass) return false

        other as UserInfoProvider

        if (serial != other.serial) return false
        if (consentType != other.consentType) return false
        if (streamingType != other.streamingType) return false
        if (playerStateCallback != other.playerStateCallback) return false
        if (positionCallback != other.positionCallback) return false
        if (offsetCallback != other.offsetCallback) return false
        if (implementation != other.implementation) return false
        if (streamName != other.streamName) return false
        if (streamLength != other.streamLength) return false
        if (customerValues != other.customerValues) return false
        if (authUrl != other.authUrl) return false
        if (fallbackCollectUrl != other.fallbackCollectUrl) return false
        if (multiLevels != other.multiLevels) return false

        return true
    }

    override fun hashCode(): Int {
        var result = serial.hashCode()
        result = 31 * result + consentType.hashCode()
        result = 31 * result + streamingType.hashCode()
        // Kotlin's nullable hashCode extension gives 0 for a null callback, matching the explicit
        // ?: 0 used for the URLs.
        result = 31 * result + playerStateCallback.hashCode()
        result = 31 * result + positionCallback.hashCode()
        result = 31 * result + offsetCallback.hashCode()
        result = 31 * result + implementation.hashCode()
        result = 31 * result + streamName.hashCode()
        result = 31 * result + streamLength
        result = 31 * result + customerValues.hashCode()
        result = 31 * result + (authUrl?.hashCode() ?: 0)
        result = 31 * result + (fallbackCollectUrl?.hashCode() ?: 0)
        result = 31 * result + multiLevels.hashCode()
        return result
    }
}
