/*
 * Builds an allow list once, at construction, by scanning an xml resource. Caller checks are then
 * answered against that list, the app's own uid and package, and the system uid.
 */
package com.talviren.player.utils

import android.content.Context
import android.os.Process
import androidx.annotation.XmlRes
import com.talviren.player.logger.LogHelper
import com.talviren.player.logger.Logger
import org.xmlpull.v1.XmlPullParser

/**
 * Tells whether a media browser client may browse: the app itself, the system, and the packages
 * named by a `package` attribute in the given xml resource.
 */
internal class PackageValidator(context: Context, private val logger: Logger, @XmlRes xmlResId: Int) {

    private val ownPackageName = context.packageName
    private val allowedPackages = mutableSetOf<String>()

    init {
        // Parsing runs in the constructor, so a bad resource id fails when the validator is
        // created.
        val parser = context.resources.getXml(xmlResId)
        var eventType = parser.next()
        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_TAG) {
                // Any start tag counts, whatever its name; a tag without a package attribute adds
                // nothing.
                parser.getAttributeValue(null, "package")?.let { allowedPackages.add(it) }
            }
            eventType = parser.next()
        }
        parser.close()
    }

    fun isKnownCaller(callingPackage: String, callingUid: Int): Boolean {
        // Either a matching uid or a matching package name is enough; the uid checks accept this
        // app's own uid and the system uid.
        val known = callingUid == Process.myUid() || callingUid == Process.SYSTEM_UID ||
            callingPackage == ownPackageName || callingPackage in allowedPackages
        if (!known) logger.w(TAG, "Unknown caller $callingPackage ($callingUid)")
        return known
    }

    companion object {
        private val TAG = LogHelper.makeLogTag(PackageValidator::class.java)
    }
}
