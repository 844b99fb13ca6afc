package fr.evdevio.streamingtagkotlin.providers.user

import fr.evdevio.streamingtagkotlin.enumeration.ConsentType
import fr.evdevio.streamingtagkotlin.enumeration.Implementation
import fr.evdevio.streamingtagkotlin.enumeration.StreamingType

/**
 * Fills the five lateinit fields from the constructor arguments in init, so a new instance can be
 * compared, hashed or cloned at once; the other fields keep their defaults.
 */
class UserInfoProviderImpl(
    streamingType: StreamingType,
    serial: String,
    consentType: ConsentType,
    implementation: Implementation,
    streamName: String
) : UserInfoProvider() {

    init {
        this.streamingType = streamingType
        this.serial = serial
        this.consentType = consentType
        this.implementation = implementation
        this.streamName = streamName
    }
}
