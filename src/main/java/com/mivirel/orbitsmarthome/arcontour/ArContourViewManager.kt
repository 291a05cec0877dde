/*
 * Registers the React Native view "ArContourView", creating one ArContourView per instance; when
 * React drops a view, it pauses that view's session and resets ArShapeStore before the base
 * cleanup.
 */
package com.mivirel.orbitsmarthome.arcontour

import com.facebook.react.uimanager.SimpleViewManager
import com.facebook.react.uimanager.ThemedReactContext

class ArContourViewManager : SimpleViewManager<ArContourView>() {
  override fun getName(): String = "ArContourView"

  override fun createViewInstance(reactContext: ThemedReactContext): ArContourView =
    ArContourView(reactContext)

  override fun onDropViewInstance(view: ArContourView) {
    view.pauseSession()
    ArShapeStore.reset()
    super.onDropViewInstance(view)
  }
}
