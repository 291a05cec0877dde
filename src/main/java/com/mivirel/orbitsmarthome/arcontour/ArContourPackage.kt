package com.mivirel.orbitsmarthome.arcontour

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.JavaScriptModule
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

/** The React Native package that a host lists to load the AR contour module and its view. */
class ArContourPackage : ReactPackage {
  override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
    listOf(ArContourModule(reactContext))

  override fun createJSModules(): List<Class<out JavaScriptModule>> = emptyList()

  override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> =
    listOf(ArContourViewManager())
}
