/*
 * A no-argument callback that hands a back press over to a fragment.
 */
package com.valratix.gharpar.interfaces

interface BackPressedListener {

    fun onFragmentBackPressed()
}
