/*
 * Writes a bitmap as a PNG file in the external storage root and returns the full path. It returns
 * an empty string when the bitmap is null, storage is not mounted, or the output stream cannot be
 * opened.
 */
package com.xm.androidlv.utils

import android.graphics.Bitmap
import android.os.Environment
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class BitmapUtil {

    companion object {

        fun saveBitmap(bmp: Bitmap?, bitmapName: String): String {
            var fileName = ""
            if (bmp == null) return fileName
            var file: File?
            val status = Environment.getExternalStorageState()
            if (status == Environment.MEDIA_MOUNTED) {
                // For example, bitmapName "a.png" is written to the storage root path followed by
                // "/a.png", and that joined string is returned.
                val path = Environment.getExternalStorageDirectory().toString() + "/"
                file = File(path, bitmapName)
                try {
                    // A createNewFile failure is only logged; opening the stream below decides
                    // whether anything is written.
                    file.createNewFile()
                } catch (e1: IOException) {
                    e1.printStackTrace()
                }

                var fileOutputStream: FileOutputStream? = null
                try {
                    fileOutputStream = FileOutputStream(file)
                    // Bitmap.compress ignores the quality value for lossless PNG, so 50 does not
                    // change the output.
                    bmp.compress(Bitmap.CompressFormat.PNG, 50, fileOutputStream)
                    // fileName is set only after the stream opens, so a FileNotFoundException
                    // leaves the empty result in place.
                    fileName = path + bitmapName
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                }

                try {
                    // Flush and close are guarded separately so a failed flush still lets close
                    // run, and both are skipped when the stream never opened.
                    fileOutputStream?.flush()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                try {
                    fileOutputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
            return fileName
        }

    }
}
