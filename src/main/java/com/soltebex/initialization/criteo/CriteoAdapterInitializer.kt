/*
 * Reports Criteo's initialization as a cold flow of one status built from the adapter config. The
 * code encodes the config params to JSON and reads `publisherId` and `adunits` from them. It then
 * checks that the Criteo SDK class and the BluestackCriteoInit class can be loaded, and builds
 * that class by reflection with the publisher id, context and ad units. A missing id, a missing
 * class or any exception each emit NOT_READY, while a successful construction emits UNKNOWN
 * because no readiness result comes back here.
 */
package com.soltebex.initialization.criteo

import android.content.Context
import com.soltebex.config.AdapterInitConfig
import com.soltebex.enumeration.BlueStackAdapterInitializationState
import com.soltebex.initialization.AdapterInitializer
import com.soltebex.models.BlueStackAdapterStatus
import com.soltebex.util.Logger2
import com.soltebex.util.MNGUtils
import com.soltebex.util.ReflectUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.json.JSONArray
import org.json.JSONObject

internal class CriteoAdapterInitializer : AdapterInitializer
{
    private val adapterName = "CriteoAdapterInitializer"
    override fun initialize(
        context: Context,
        adapterInitConfig: AdapterInitConfig
    ): Flow<BlueStackAdapterStatus?> = flow {
        try {
            // The params are encoded with kotlinx serialization and parsed again into org.json so
            // that fields can be read with optString and optJSONArray. A missing `publisherId`
            // gives an empty string, and missing `adunits` gives null, which is passed on to the
            // constructor as it is.
            val jsonArrayParam = JSONObject(Json.encodeToString(adapterInitConfig.params))
            val publisherIdCriteo = jsonArrayParam.optString("publisherId")
            val adUnits = jsonArrayParam.optJSONArray("adunits")

            // An empty id stops the flow before any class lookup, so nothing is loaded or
            // constructed.
            if (publisherIdCriteo.isEmpty()) {
                emit(
                    BlueStackAdapterStatus(
                        BlueStackAdapterInitializationState.NOT_READY,
                        adapterInitConfig.name,
                        "Criteo publisher id can not be empty"
                    )
                )
                return@flow
            }

            // Check if Criteo class is available
            if (!MNGUtils.isClass("com.criteo.publisher.Criteo")) {
                emit(
                    BlueStackAdapterStatus(
                        BlueStackAdapterInitializationState.NOT_READY,
                        adapterInitConfig.name,
                        "Criteo class not found"
                    )
                )
                return@flow
            }

            //Call the BluestackCriteoInit
            val className = "com.lanrovo.mediation.criteo.BluestackCriteoInit"
            // This check runs before Class.forName, so a class that is not on the classpath gives
            // a NOT_READY status with a clear message instead of a reflection exception.
            if (MNGUtils.isClass(className)) {
                val clazz = Class.forName(className)
                // The parameter types must match (String, Context, JSONArray) in that order, and
                // the arguments below follow the same order. The new instance is never kept; only
                // its construction matters here.
                val method = ReflectUtils.getConstructor(clazz, String::class.java, Context::class.java, JSONArray::class.java)
                method.newInstance(publisherIdCriteo, context, adUnits)
                // UNKNOWN is reported because nothing here waits for a result from Criteo after
                // the constructor returns.
                emit(
                    BlueStackAdapterStatus(
                        BlueStackAdapterInitializationState.UNKNOWN,
                        adapterInitConfig.name,
                        "Adapter Criteo has init state UNKNOWN"
                    )
                )
            } else {
                emit(
                    BlueStackAdapterStatus(
                        BlueStackAdapterInitializationState.NOT_READY,
                        adapterInitConfig.name,
                        "BluestackCriteoInit class not found"
                    )
                )
            }
        } catch (e: Exception) {
            // Any exception, such as malformed JSON or a reflection failure, is logged and turned
            // into NOT_READY with the exception message, which can be null.
            Logger2.log(adapterName, "Criteo Exception $e")
            emit(
                BlueStackAdapterStatus(
                    BlueStackAdapterInitializationState.NOT_READY,
                    adapterInitConfig.name,
                    e.message
                )
            )
        }
    }

    companion object
}
