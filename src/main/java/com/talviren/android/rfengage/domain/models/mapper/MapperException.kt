/*
 * Raised by the mappers when a DTO cannot become a domain object; the caller supplies the message.
 */
package com.talviren.android.rfengage.domain.models.mapper

class MapperException(override val message: String) : Exception()
