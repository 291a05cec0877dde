package com.mivirel.orbitsmarthome.arcontour

import android.app.Activity
import com.facebook.react.bridge.CatalystInstance
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReadableArray
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.queue.ReactQueueConfiguration
import com.facebook.react.touch.JSResponderHandler
import com.facebook.react.uimanager.ThemedReactContext
import com.facebook.soloader.SoLoader
import java.lang.reflect.Proxy

/**
 * The React Native host's part, as far as this machine runs it: the host's context on the app's
 * context (its CatalystInstance has no JS bridge, whose native libraries can't load here), the
 * package's module and view manager, and the calls the bridge makes on them: module methods with
 * JS values and promises, a view created for a root view in [activity] and dropped.
 */
class ReactHost(private val activity: Activity) {
    val context = ReactApplicationContext(activity.applicationContext).apply { initializeWithInstance(noBridge()) }
    private val pkg = ArContourPackage()
    val module = pkg.createNativeModules(context).single() as ArContourModule
    val viewManager = pkg.createViewManagers(context).single() as ArContourViewManager

    /** The host activity comes to the front (ReactActivity.onResume). */
    fun resume() = context.onResume(activity)

    fun createView(): ArContourView = viewManager.createView(ThemedReactContext(context, activity), JSResponderHandler())

    fun dropView(view: ArContourView) = viewManager.onDropViewInstance(view)

    companion object {
        init {
            // The bridge's classes load its native libraries when first used; React Native's test
            // mode skips that (none of their native methods is called here).
            SoLoader.setInTestMode()
        }

        /** Calls a module method with a JS promise: how it settled it, e.g. "resolve SUPPORTED_INSTALLED". */
        fun settle(call: (Promise) -> Unit): String? {
            var settled: String? = null
            call(proxy { method, args -> settled = "$method ${args[0]}"; null })
            return settled
        }

        fun jsArray(vararg values: Double): ReadableArray = proxy { method, args ->
            when (method) {
                "size" -> values.size
                "getDouble" -> values[args[0] as Int]
                else -> throw UnsupportedOperationException(method)
            }
        }

        fun jsMap(vararg entries: Pair<String, Number>): ReadableMap = proxy { method, args ->
            val value = entries.toMap()[args[0]]
            when (method) {
                "hasKey" -> value != null
                "getDouble" -> value!!.toDouble()
                "getInt" -> value!!.toInt()
                else -> throw UnsupportedOperationException(method)
            }
        }

        private fun noBridge(): CatalystInstance = proxy { method, _ ->
            when (method) {
                "getReactQueueConfiguration" -> proxy<ReactQueueConfiguration> { _, _ -> null }
                else -> throw UnsupportedOperationException("no JS bridge: $method")
            }
        }

        private inline fun <reified T> proxy(crossinline answer: (String, Array<Any?>) -> Any?): T =
            Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, args ->
                answer(method.name, args ?: emptyArray())
            } as T
    }
}
