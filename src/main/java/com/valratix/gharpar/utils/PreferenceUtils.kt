/*
 * Stores and reads app settings in the default SharedPreferences of the context from
 * ApplicationManager, so every call throws at the !! if that instance is missing. Writers use
 * apply(), so later reads see the value at once while the disk write finishes in the background.
 * Bitmaps are kept as Base64 text of a JPEG, objects as Gson JSON, and string lists as one string
 * joined with a fixed separator, each built on the plain string setter and getter.
 */
package com.valratix.gharpar.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.Base64

import androidx.preference.PreferenceManager

import com.google.gson.Gson
import com.valratix.gharpar.applications.ApplicationManager

import java.io.ByteArrayOutputStream
import java.util.Objects

class PreferenceUtils {

    fun checkForNullValue(value: String?) {
        Objects.requireNonNull(value)
    }

    companion object {
        fun checkForNullKey(key: String?) {
            Objects.requireNonNull(key)
        }

        fun setValueForKey(key: String, value: String?) {
            val prefs = PreferenceManager.getDefaultSharedPreferences(ApplicationManager.getInstance()!!.context)
            val editor = prefs.edit()
            editor.putString(key, value)
            editor.apply()
        }

        /**
         * A null value throws at the !! before anything is written.
         */
        fun setValueForKey(key: String, value: Boolean?) {
            val prefs = PreferenceManager.getDefaultSharedPreferences(ApplicationManager.getInstance()!!.context)
            val editor = prefs.edit()
            editor.putBoolean(key, value!!)
            editor.apply()
        }

        fun setValueForKey(key: String, value: Int) {
            val prefs = PreferenceManager.getDefaultSharedPreferences(ApplicationManager.getInstance()!!.context)
            val editor = prefs.edit()
            editor.putInt(key, value)
            editor.apply()
        }

        fun removeStoredValue(key: String) {
            val prefs = PreferenceManager.getDefaultSharedPreferences(ApplicationManager.getInstance()!!.context)
            val editor = prefs.edit()
            editor.remove(key)
            editor.apply()
        }

        fun getStringValueForKey(key: String): String? {
            return getValueForKey(key, null)
        }

        /**
         * Returns 0 when the key has never been stored.
         */
        fun getIntValueForKey(key: String): Int {
            return getValueForKey(key, 0)
        }

        fun getValueForKey(key: String, defaultValue: String?): String? {
            val prefs = PreferenceManager.getDefaultSharedPreferences(ApplicationManager.getInstance()!!.context)
            return prefs.getString(key, defaultValue)
        }

        fun getValueForKey(key: String, defaultValue: Boolean): Boolean {
            val prefs = PreferenceManager.getDefaultSharedPreferences(ApplicationManager.getInstance()!!.context)
            return prefs.getBoolean(key, defaultValue)
        }

        fun getValueForKey(key: String, defaultValue: Int): Int {
            val prefs = PreferenceManager.getDefaultSharedPreferences(ApplicationManager.getInstance()!!.context)
            return prefs.getInt(key, defaultValue)
        }

        fun saveBitmapImage(key: String, bitmap: Bitmap) {
            val byteArrayOutputStream = ByteArrayOutputStream()
            // Quality 100 is the highest JPEG setting; the Base64 DEFAULT flag adds line breaks,
            // which getBitmapImage decodes with the same flag.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, byteArrayOutputStream)
            val byteArray = byteArrayOutputStream.toByteArray()
            val encoded = Base64.encodeToString(byteArray, Base64.DEFAULT)
            setValueForKey(key, encoded)
        }

        fun getBitmapImage(key: String): Bitmap? {
            var bitmap: Bitmap? = null
            // A missing key reads as the empty string, so both absent and empty values return null
            // without decoding.
            val previouslyEncodedImage = getValueForKey(key, "")
            if (previouslyEncodedImage != null && previouslyEncodedImage != "") {
                val b = Base64.decode(previouslyEncodedImage, Base64.DEFAULT)
                bitmap = BitmapFactory.decodeByteArray(b, 0, b.size)
            }
            return bitmap
        }

        /**
         * Returns the raw JSON written by putModel, and the caller must parse it.
         */
        fun getModelForKey(key: String): String? {
            return getValueForKey(key, null)
        }

        fun putModel(key: String, myObj: Any?) {
            val gson = Gson()
            // Gson turns a null object into the text null, which is then stored like any other
            // JSON.
            val json = gson.toJson(myObj)
            setValueForKey(key, json)
        }

        fun getListString(key: String): ArrayList<String> {
            // A missing key reads as the empty string, which TextUtils.split turns into an empty
            // list rather than a list holding one empty entry.
            return ArrayList(listOf(*TextUtils.split(getValueForKey(key, ""), "‚‗‚")))
        }

        fun putListString(key: String, stringList: ArrayList<String>) {
            checkForNullKey(key)
            val myStringList = stringList.toTypedArray()
            // Entries are joined with the same separator that getListString splits on, so an entry
            // that contains the separator comes back as several entries.
            setValueForKey(key, TextUtils.join("‚‗‚", myStringList))
        }
    }
}
