package com.zalvefen.support.helper

import android.content.Context
import android.location.Geocoder
import java.util.Locale
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

class MapHelper {

    /**
     * Distance along the earth's surface between two points given in degrees (haversine).
     */
    fun greatCircleInKilometers(lat1: Double, lon1: Double, lat2: Double, lon2: Double): Double {
        // Only the differences are converted here; lat1 and lat2 are converted again for the
        // cosines.
        val dLat = Math.toRadians(lat2 - lat1)
        val dLon = Math.toRadians(lon2 - lon1)
        val a = sin(dLat / 2).pow(2) +
                cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLon / 2).pow(2)
        // Example: one degree of longitude on the equator gives 2 × 6371 × π/360 ≈ 111.19 km.
        return 2 * EARTH_RADIUS_KM * asin(sqrt(a))
    }

    /**
     * The address lines of the place at this point, joined with ", "; "" when the geocoder knows
     * none or fails.
     */
    fun getCompleteAddressString(context: Context, lat: Double, lng: Double): String = try {
        @Suppress("DEPRECATION")
        val address = Geocoder(context, Locale.getDefault()).getFromLocation(lat, lng, 1)?.firstOrNull()
        // maxAddressLineIndex is -1 when the address has no lines, so the range is empty and "" is
        // returned.
        address?.let { (0..it.maxAddressLineIndex).joinToString(", ") { i -> it.getAddressLine(i) } } ?: ""
    } catch (e: Exception) {
        ""
    }

    companion object {
        /**
         * Mean earth radius; it is what makes the result kilometres.
         */
        private const val EARTH_RADIUS_KM = 6371.0
    }
}
