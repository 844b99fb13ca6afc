// Stand-in for Google Play services' open-source licences screen (play-services-oss-licenses, not served here):
// a plain activity titled like the library's screen; the licence list the library's Gradle plugin generates is absent.
package com.google.android.gms.oss.licenses

import android.app.Activity
import android.os.Bundle
import android.widget.TextView

class OssLicensesMenuActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the title is shown, while the library's screen lists the app's open-source
        // licences.
        title = TITLE
        setContentView(TextView(this).apply { text = TITLE })
    }

    private companion object {
        const val TITLE = "Open source licenses"
    }
}
