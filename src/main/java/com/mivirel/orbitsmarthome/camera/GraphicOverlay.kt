package com.mivirel.orbitsmarthome.camera

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * The layer drawn over the camera preview of the barcode scanner screen (camera_capture).
 */
class GraphicOverlay(context: Context, attrs: AttributeSet?) : View(context, attrs)
