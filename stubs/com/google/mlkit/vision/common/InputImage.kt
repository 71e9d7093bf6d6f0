// Stand-in for ML Kit's InputImage: the image as a file that the OCR engine can read.
package com.google.mlkit.vision.common

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import java.io.File

class InputImage private constructor(val file: File, val temporary: Boolean) {
    companion object {
        /** Only file URIs are read: the module hands in nothing else. */
        @JvmStatic fun fromFilePath(context: Context, uri: Uri) = InputImage(File(uri.path!!), false)

        /** The bitmap is written out as PNG; rotation is not applied. */
        @JvmStatic fun fromBitmap(bitmap: Bitmap, rotationDegrees: Int): InputImage {
            val file = File.createTempFile("ocr_", ".png")
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            return InputImage(file, true)
        }
    }
}
