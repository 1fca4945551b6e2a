package com.valratix.gharpar

import android.widget.AbsSpinner
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAbsSpinner
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * AbsSpinner.setSelection as on a device: the selection is made and listeners hear of it at the
 * next layout. Robolectric's own shadow calls the listener at once with no row view, so a listener
 * that sets the selection itself (the rating reasons) would call itself without end.
 */
@Implements(AbsSpinner::class)
class DeviceAbsSpinner : ShadowAbsSpinner() {
    /**
     * The real spinner whose framework setSelection runs in place of the shadow's version.
     */
    @RealObject
    private lateinit var spinner: AbsSpinner

    /**
     * Calls AbsSpinner's own setSelection, so the listener hears of it only at the next layout. A
     * listener that sets the selection again therefore gets no call back at once.
     */
    @Implementation
    public override fun setSelection(position: Int) = reflector(Real::class.java, spinner).setSelection(position)

    @ForType(AbsSpinner::class)
    interface Real {
        // @Direct makes the reflector reach the real framework method. Without it the call would
        // come back into this shadow.
        @Direct
        fun setSelection(position: Int)
    }
}
