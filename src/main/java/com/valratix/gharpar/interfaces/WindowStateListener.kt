/*
 * A callback that reports, as a boolean, whether a window is open.
 */
package com.valratix.gharpar.interfaces

interface WindowStateListener {
   fun isWindowOpen(isOpen: Boolean)
}
