// Stand-in for Firebase Performance Monitoring (firebase-perf, not served here): it only keeps
// whether collection is enabled; it measures and sends nothing.
package com.google.firebase.perf

class FirebasePerformance private constructor() {

    var isPerformanceCollectionEnabled: Boolean = true
        private set

    fun setPerformanceCollectionEnabled(enable: Boolean) {
        // The setting lives only in memory here, while Firebase keeps it across app launches.
        isPerformanceCollectionEnabled = enable
    }

    companion object {
        private val shared by lazy { FirebasePerformance() }

        @JvmStatic
        fun getInstance(): FirebasePerformance = shared
    }
}
