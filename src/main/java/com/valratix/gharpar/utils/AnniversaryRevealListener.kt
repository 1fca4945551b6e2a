/*
 * Shows the given apply button once the scratch view reports it is revealed; changes in the
 * revealed percentage are ignored.
 */
package com.valratix.gharpar.utils

import android.view.View
import android.widget.Button

import com.anupkumarpanwar.scratchview.ScratchView

class AnniversaryRevealListener(private val applyButton: Button) : ScratchView.IRevealListener {
    override fun onRevealed(scratchView: ScratchView) {
       applyButton.visibility=View.VISIBLE
    }

    override fun onRevealPercentChangedListener(scratchView: ScratchView, percent: Float) {
    }
}
