/*
 * Pairs an Android View with a nullable tag string for the first button.
 */
package com.valratix.gharpar.models

import android.view.View

data class DialogFragmentButtonProperties(val view: View, val firstButtonTag: String?)
