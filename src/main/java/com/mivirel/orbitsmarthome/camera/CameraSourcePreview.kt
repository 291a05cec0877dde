package com.mivirel.orbitsmarthome.camera

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The camera preview of the barcode scanner screen (camera_capture).
 */
class CameraSourcePreview(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
