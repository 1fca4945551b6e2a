// Stand-in for the ImagePicker library (com.github.dhaval2404:imagepicker), which the registry here
// does not serve: only the members this app calls. start() opens the system's image picker instead
// of the library's own camera/gallery screen, so the result (RESULT_OK, data.data = the chosen
// image's content Uri) comes back uncropped and uncompressed: cropSquare, compress and
// maxResultSize are accepted and have no effect.
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent

class ImagePicker {

    companion object {
        /** The request code the library starts its picker with. */
        private const val REQUEST_CODE = 2404

        @JvmStatic
        fun with(activity: Activity): Builder = Builder(activity)
    }

    class Builder(private val activity: Activity) {

        fun cropSquare(): Builder = this

        fun compress(maxSize: Int): Builder = this

        fun maxResultSize(width: Int, height: Int): Builder = this

        fun start() {
            val intent = Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE)
            activity.startActivityForResult(intent, REQUEST_CODE)
        }
    }
}
