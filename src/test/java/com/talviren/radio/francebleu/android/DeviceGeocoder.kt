/*
 * Answers Geocoder.getFromLocation from a JSON file of places, which is read again on every call.
 * Each place is ranked by its distance from the asked point, and the nearest maxResults places are
 * kept. Each kept place becomes an Address holding its label, lat and lon. Nothing is cached, so a
 * change to the file shows on the next call.
 */
package com.talviren.radio.francebleu.android

import android.location.Address
import android.location.Geocoder
import android.location.Location
import java.io.File
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The device's geocoder, which asks a server the host can't reach: the address of a location is
 * the nearest place of the address search stand-in's data (stubs/standin/data/places.json, from
 * the project root), its label as the address line. Robolectric's geocoder answers only what a
 * test gave it. Registered for every test in src/test/resources/robolectric.properties.
 */
@Implements(Geocoder::class)
class DeviceGeocoder {
    @Implementation
    fun getFromLocation(latitude: Double, longitude: Double, maxResults: Int): List<Address> {
        // The path is resolved against the process's working directory; if the file is missing,
        // readText throws FileNotFoundException.
        val data = JSONArray(File("stubs/standin/data/places.json").readText())
        val places = (0 until data.length()).map { data.getJSONObject(it) }
        // sortedBy is stable, so places at the same distance keep the file's order; a maxResults
        // of 0 gives an empty list.
        return places.sortedBy { distance(latitude, longitude, it) }.take(maxResults).map { place ->
            Address(Locale.getDefault()).apply {
                setAddressLine(0, place.getString("label"))
                this.latitude = place.getDouble("lat")
                this.longitude = place.getDouble("lon")
            }
        }
    }

    /**
     * Location.distanceBetween writes the distance in metres into the first slot of the array it
     * is given.
     */
    private fun distance(latitude: Double, longitude: Double, place: JSONObject): Float =
        FloatArray(1).also { Location.distanceBetween(latitude, longitude, place.getDouble("lat"), place.getDouble("lon"), it) }[0]
}
