/*
 * Scans QR codes from the camera preview until one names a known device. onResume opens the
 * camera, sets a 640×480 preview into an off-screen texture and passes every preview frame to
 * read. read decodes the frame's luminance with ZXing, and toBarcode parses the text. The first
 * code that parses sets the result and finishes the activity. onPause detaches the callback, stops
 * and releases the camera, then frees the texture, so each resume starts from nothing.
 */
package com.mivirel.orbitsmarthome.camera

import android.content.Intent
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.os.Bundle
import app.core.base.ui.BaseActivity
import app.home.core.ui.flood.placement.BridgeViewModel
import com.google.zxing.BinaryBitmap
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.mivirel.orbitsmarthome.databinding.CameraCaptureBinding
import com.mivirel.orbitsmarthome.model.DeviceUtils2
import com.mivirel.orbitsmarthome.model.OrbitBarcode

/**
 * The barcode scanner (camera_capture): reads the QR code on a bridge or flood sensor in the
 * camera's preview frames and hands the device back as "barcode_results" (the setup takes them
 * with RESULT_CANCELED). A code holds the device's model and MAC address, "FS1 44:67:55:00:00:21".
 */
@Suppress("DEPRECATION")
class BarcodeScannerActivity : BaseActivity() {
    var camera: Camera? = null
        private set
    private val reader = QRCodeReader()
    private var previewTexture: SurfaceTexture? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(CameraCaptureBinding.inflate(layoutInflater).root)
    }

    override fun onResume() {
        super.onResume()
        // Camera.open returns null when there is no back-facing camera; the screen then stays open
        // without scanning.
        val camera = Camera.open() ?: return
        this.camera = camera
        // The preview size has to match the dimensions read uses to wrap each frame.
        camera.parameters = camera.parameters.apply { setPreviewSize(PREVIEW_WIDTH, PREVIEW_HEIGHT) }
        camera.setPreviewCallback { frame, _ -> read(frame) }
        // The preview needs a surface before it delivers frames; this texture is never shown.
        val texture = SurfaceTexture(0)
        previewTexture = texture
        camera.setPreviewTexture(texture)
        camera.startPreview()
    }

    override fun onPause() {
        camera?.apply {
            // Clearing the callback first stops frames from reaching read once the camera is
            // released.
            setPreviewCallback(null)
            stopPreview()
            release()
        }
        camera = null
        previewTexture?.release()
        previewTexture = null
        super.onPause()
    }

    private fun read(frame: ByteArray) {
        // The default NV21 preview format begins with width×height luminance bytes. That is all
        // this source reads, uncropped and not mirrored.
        val source = PlanarYUVLuminanceSource(frame, PREVIEW_WIDTH, PREVIEW_HEIGHT, 0, 0, PREVIEW_WIDTH, PREVIEW_HEIGHT, false)
        val text = try {
            reader.decode(BinaryBitmap(HybridBinarizer(source))).text
        } catch (e: ReaderException) {
            // A frame without a readable code is dropped, and the next frame tries again.
            return
        }
        val barcode = toBarcode(text) ?: return
        setResult(RESULT_CANCELED, Intent().putParcelableArrayListExtra("barcode_results", arrayListOf(barcode)))
        finish()
    }

    /** The device a code names, or null for a code of something else. */
    private fun toBarcode(text: String): OrbitBarcode? {
        // A single space must split the code into exactly two parts; leading or trailing spaces
        // are trimmed, but a double space yields three parts and null.
        val (model, mac) = text.trim().split(' ').takeIf { it.size == 2 } ?: return null
        val type = when (model) {
            DeviceUtils2.DeviceType.FS1.type -> BridgeViewModel.DEVICE_TYPE_FLOOD_SENSOR
            DeviceUtils2.DeviceType.BH1G2.type -> BridgeViewModel.DEVICE_TYPE_BRIDGE
            else -> return null
        }
        // The MAC part is passed on as written, without checking its format.
        return OrbitBarcode(mac, type)
    }

    private companion object {
        const val PREVIEW_WIDTH = 640
        const val PREVIEW_HEIGHT = 480
    }
}
