package com.talviren.android.rfengage.data.mapper

/** Thrown when a mapping in a Mapper class fails */
internal class MapperException(override val message: String) : Exception()
