/*
 * Pairs an optional Drawable icon with a required menu item name.
 */
package com.valratix.gharpar.models

import android.graphics.drawable.Drawable

data class MenuModel(
    val imageSrc: Drawable?,
    val menuItemName: String
)
