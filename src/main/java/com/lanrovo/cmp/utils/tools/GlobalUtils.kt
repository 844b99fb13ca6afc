/*
 * Loads the consent tool's JSON configuration text from raw resources or the cache, reads colors
 * from a cached palette, and logs under one fixed tag. Most methods swallow exceptions and fall
 * back instead. A raw-resource load falls back to the bundled default config, a cache read to an
 * empty string, and a color to the caller's default. Debug logging depends on the ConsentManager
 * shared instance's debug flag.
 */
package com.lanrovo.cmp.utils.tools

import android.content.Context
import android.graphics.Color
import android.util.Log
import com.lanrovo.cmp.R
import com.lanrovo.cmp.global.ConsentToolConfiguration
import com.lanrovo.cmp.manager.CacheManager
import com.lanrovo.cmp.manager.ConsentManager
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import org.json.JSONException
import org.json.JSONObject

object GlobalUtils {
    fun getConfigString(context: Context, configuration: ConsentToolConfiguration?): String? {
        // A null configuration, or rawLanguageConfigFile equal to -1, selects the bundled default
        // resource.
        return if (configuration != null && configuration.rawLanguageConfigFile != -1) getConfigString(
            context,
            configuration.rawLanguageConfigFile
        ) else getConfigString(context, R.raw.madvertise_config_default)
    }

    fun getConfigIfAvailable(context: Context, configName: String): String {
        var config: String = ""
        try {
            // Any failure returns "": no instance, a missing name, or a value that is not a String
            // and so fails the cast.
            val cacheManager: CacheManager = CacheManager.getInstance(context)!!
            config = cacheManager.getConfigByName(configName) as String
        } catch (e: Exception) {
        }
        return config
    }

    fun getConfigString(context: Context, fileName: Int): String? {
        var jsonString: String? = null
        // If the requested resource cannot be read, the default resource is tried once; null is
        // returned only when that also fails.
        try {
            jsonString = getRawString(context, fileName)
        } catch (e: Exception) {
            try {
                jsonString = getRawString(context, R.raw.madvertise_config_default)
            } catch (ex: Exception) {
                return null
            }
        }
        return jsonString
    }

    @Throws(IOException::class)
    fun getRawString(context: Context, fileName: Int): String {
        val `in`: InputStream = context.getResources().openRawResource(fileName)
        val reader: BufferedReader = BufferedReader(InputStreamReader(`in`))
        val total: StringBuilder = StringBuilder()
        var line: String?
        while (reader.readLine().also { line = it } != null) {
            // Each line gets '\n' appended, so the text always ends with a newline even if the
            // file does not; an empty resource yields "".
            total.append(line).append('\n')
        }

        return total.toString()
    }

    fun logErrorMessage(message: String?) {
        if (message != null) {
            Log.e("BluestackCMP", message)
            // With debug mode on, the same message is logged twice, once at error level and once
            // at debug level.
            printLog(message)
        }
    }

    fun printLog(message: String) {
        try {
            if (ConsentManager.sharedInstance.isDebugModeEnable())  //If in debug mode
                Log.d("BluestackCMP", message)
        } catch (e: Exception) {
            Log.e("BluestackCMP", message)
        }
    }

    fun getColorCodeConfig(
        context: Context?,
        mustUseColor: Boolean,
        colorName: String?,
        defaultColor: String
    ): String {
        var color: String = defaultColor
        try {
            // A "#" is prefixed to the palette value, so "FF0000" becomes "#FF0000". On any
            // exception defaultColor is returned exactly as given, with no prefix added.
            color = "#" + getColorHex(context, mustUseColor, colorName)
        } catch (e: Exception) {
        }
        return color
    }

    @Throws(IllegalAccessException::class, JSONException::class)
    fun getColorHex(context: Context?, mustUseColor: Boolean, colorName: String?): String {
        // A null context or a missing or non-JSONObject palette makes this cast throw, which
        // getColorCodeConfig turns into its default.
        val colorPalette: JSONObject = (if (context == null) null else CacheManager.getInstance(
            context
        )!!.getConfigByName("consentToolColorPalette")) as JSONObject
        // getString throws JSONException when colorName has no entry in the palette.
        val colorHex: String = colorPalette.getString(colorName)
        // Throws if the configured value is not a valid color
        Color.parseColor("#$colorHex")
        return colorHex
    }
}
