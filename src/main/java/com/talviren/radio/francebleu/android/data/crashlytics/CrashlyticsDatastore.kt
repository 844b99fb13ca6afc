/*
 * Keeps Firebase Crashlytics custom keys in step with app state, so crash reports carry installer,
 * launch type and count, department, TV station, radio station, ads and article-reading context.
 * Construction writes defaults for several keys and then reads current launch count, department,
 * TV station and selected station from the injected datasources. After that, callers invoke the
 * matching method when state changes. The state-backed methods reread their datasource and
 * overwrite the key, while the others write the value they are given or a fixed one. Every
 * setCustomKey call is wrapped in try/catch, so a failed write is only logged.
 */
package com.talviren.radio.francebleu.android.data.crashlytics

import android.content.Context
import android.os.Build
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.talviren.radio.francebleu.android.data.ads.datastore.AppLaunchDatastore
import com.talviren.radio.francebleu.android.data.department.datastore.DepartmentDatastore
import com.talviren.radio.francebleu.android.data.preferences.PreferencesDatasource
import com.talviren.radio.francebleu.android.data.station.datasource.CurrentStationDatasource
import com.talviren.radio.francebleu.android.domain.common.provider.TimberProvider

class CrashlyticsDatastore(
    private val context: Context,
    private val crashlytics: FirebaseCrashlytics,
    private val preferencesDatastore: PreferencesDatasource,
    private val departmentDatastore: DepartmentDatastore,
    private val currentStationDatastore: CurrentStationDatasource,
    private val appLaunchDatastore: AppLaunchDatastore,
    private val timberProvider: TimberProvider
) {

    /**
     * Counts the articles read since this instance was created. It lives only in memory, so each
     * new instance starts again at zero.
     */
    private var sessionArticleReadCount = 0

    init {
        // Init custom keys
        try {
            // Defaults are written first so these keys exist in reports before real values arrive.
            // Launch type and last article start as UNKNOWN, ads as false and the session count as
            // 0.
            crashlytics.setCustomKey(KEY_INSTALLER_PACKAGE_NAME, getInstallerPackageName(context))
            crashlytics.setCustomKey(
                KEY_APPLICATION_LAUNCH_TYPE,
                UNKNOWN
            )
            crashlytics.setCustomKey(KEY_OS_DISPLAY, Build.DISPLAY)
            crashlytics.setCustomKey(KEY_ADS_DISPLAYED, false)
            crashlytics.setCustomKey(KEY_LAST_ARTICLE_READ, UNKNOWN)
            crashlytics.setCustomKey(KEY_SESSION_ARTICLE_READ_COUNT, sessionArticleReadCount)
        } catch (throwable: Throwable) {
            timberProvider.e(
                LOG_TAG,
                throwable,
                FAILED_INITIALIZE
            )
        }
        // These calls run after the defaults and outside the try block. Each has its own
        // try/catch, so a failure while writing defaults does not stop them.
        appLaunchCountChanged()
        departmentChanges()
        tvStationChanges()
        radioStationChange()
    }

    /**
     * Uses getInstallSourceInfo from API 30 (R) onward and the deprecated getInstallerPackageName
     * below it. A null result or any exception becomes UNKNOWN, so the init block always receives
     * a string.
     */
    private fun getInstallerPackageName(context: Context): String {
        return try {
            val packageName = this.context.packageName
            val initiatingPackageName = when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> context.packageManager.getInstallSourceInfo(
                    packageName
                ).initiatingPackageName

                else -> @Suppress("DEPRECATION") context.packageManager.getInstallerPackageName(
                    packageName
                )
            }
            initiatingPackageName ?: UNKNOWN
        } catch (exception: Exception) {
            timberProvider.w(
                LOG_TAG,
                exception,
                "Unable to get installer package name"
            )
            UNKNOWN
        }
    }

    /**
     * The type string is stored verbatim; CrashlyticsRepositoryImpl passes an AppStartType enum
     * name here.
     */
    fun updateStartType(type: String) {
        timberProvider.d(LOG_TAG, "Update start type with $type")
        try {
            crashlytics.setCustomKey(KEY_APPLICATION_LAUNCH_TYPE, type)
        } catch (throwable: Throwable) {
            timberProvider.e(LOG_TAG, throwable, FAILED_INITIALIZE)
        }
    }

    /**
     * Reads the persisted launch count rather than counting locally, so the value sent is whatever
     * the datastore holds at call time.
     */
    fun appLaunchCountChanged() {
        val count = appLaunchDatastore.getAppLaunchCount()
        timberProvider.d(LOG_TAG, "Update app launch count $count")
        try {
            crashlytics.setCustomKey(KEY_APPLICATION_LAUNCH_COUNT, count)
        } catch (throwable: Throwable) {
            timberProvider.e(LOG_TAG, throwable, FAILED_INITIALIZE)
        }
    }

    fun departmentChanges() {
        timberProvider.d(LOG_TAG, "Update department")
        // A missing department code is recorded as the string UNKNOWN.
        val department = preferencesDatastore.departmentCode ?: UNKNOWN
        timberProvider.v(LOG_TAG, "department: $department")
        try {
            crashlytics.setCustomKey(KEY_DEPARTMENT, department)
        } catch (throwable: Throwable) {
            timberProvider.e(LOG_TAG, throwable, FAILED_INITIALIZE)
        }
    }

    fun tvStationChanges() {
        timberProvider.d(LOG_TAG, "Update tv station")
        // The station is resolved in two steps, department code then department lookup. A null at
        // either step is written as -1, so the key keeps a number. For example, with no saved
        // department, TV_STATION becomes -1.
        val departmentCode = preferencesDatastore.departmentCode
        val tvStation = departmentCode?.let {
            departmentDatastore.getDepartment(it)?.tvStationId
        }
        timberProvider.v(LOG_TAG, "tv station: $tvStation")
        try {
            crashlytics.setCustomKey(KEY_TV_STATION, tvStation ?: -1)
        } catch (throwable: Throwable) {
            timberProvider.e(LOG_TAG, throwable, FAILED_INITIALIZE)
        }
    }

    fun radioStationChange() {
        timberProvider.d(LOG_TAG, "Update radio station")
        // Only the selected station's name is recorded, under RADIO_LOCALE; with no selection it
        // is UNKNOWN.
        val station = currentStationDatastore.getSelectedStation()?.name ?: UNKNOWN
        timberProvider.v(LOG_TAG, "radio locale: $station")
        try {
            crashlytics.setCustomKey(KEY_RADIO_LOCALE, station)
        } catch (throwable: Throwable) {
            timberProvider.e(LOG_TAG, throwable, FAILED_INITIALIZE)
        }
    }

    /**
     * Only ever sets the flag to true. Nothing here resets it, so it stays true until a new
     * instance writes the false default.
     */
    fun adsDisplayed() {
        timberProvider.d(LOG_TAG, "Update ads displayed state")
        try {
            crashlytics.setCustomKey(KEY_ADS_DISPLAYED, true)
        } catch (throwable: Throwable) {
            timberProvider.e(LOG_TAG, throwable, FAILED_INITIALIZE)
        }
    }

    fun updateLastArticleRead(articleId: String) {
        timberProvider.d(LOG_TAG, "Update article read")
        timberProvider.v(LOG_TAG, "with articleId: $articleId")
        try {
            // The in-memory count rises before the writes and keeps its new value even if a write
            // throws. For example, the third call sends 3 along with the latest article id.
            sessionArticleReadCount += 1
            crashlytics.setCustomKey(KEY_LAST_ARTICLE_READ, articleId)
            crashlytics.setCustomKey(KEY_SESSION_ARTICLE_READ_COUNT, sessionArticleReadCount)
        } catch (throwable: Throwable) {
            timberProvider.e(LOG_TAG, throwable, FAILED_INITIALIZE)
        }
    }

    /**
     * Unlike the key setters, this call is not wrapped, so any exception from recordException
     * reaches the caller.
     */
    fun logException(throwable: Throwable) = crashlytics.recordException(throwable)

    companion object {
        private const val LOG_TAG = "CrashlyticsDatastore"
        // This message is reused for every failed key update, not only during initialization.
        private const val FAILED_INITIALIZE = "Failed to initialize custom keys"

        private const val KEY_RADIO_LOCALE = "RADIO_LOCALE"
        private const val KEY_INSTALLER_PACKAGE_NAME = "INSTALLER_PACKAGE_NAME"
        private const val KEY_TV_STATION = "TV_STATION"
        private const val KEY_DEPARTMENT = "DEPARTMENT"
        private const val KEY_APPLICATION_LAUNCH_TYPE = "APPLICATION_LAUNCH_TYPE"
        private const val KEY_OS_DISPLAY = "OS_DISPLAY"
        private const val KEY_ADS_DISPLAYED = "ADS_DISPLAYED"
        private const val KEY_LAST_ARTICLE_READ = "LAST_ARTICLE_READ"
        private const val KEY_APPLICATION_LAUNCH_COUNT = "APPLICATION_LAUNCH_COUNT"
        private const val KEY_SESSION_ARTICLE_READ_COUNT = "SESSION_ARTICLE_READ_COUNT"

        // Written for string keys whose value is absent or could not be read.
        private const val UNKNOWN = "UNKNOWN"
    }
}
