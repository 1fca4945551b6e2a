/*
 * Shows a bottom sheet with a coupon field and an apply button. Pressing the button trims the
 * typed text and, if anything is left, passes this sheet and the code to the listener given at
 * construction; otherwise it shows a toast.
 */
package com.valratix.gharpar.views.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valratix.gharpar.R
import com.valratix.gharpar.interfaces.BottomSheetListener
import com.sanojpunchihewa.glowbutton.GlowButton

class ApplyCouponBottomSheetFragment(val listener: BottomSheetListener) :
    BottomSheetDialogFragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.bottom_sheet_apply_coupon_code, container, false)

        v.findViewById<GlowButton>(R.id.btn_apply_coupon).setOnClickListener {
            // The field is read when the button is pressed, not when the view is built, so text
            // that is only spaces trims to empty and takes the toast branch.
            val couponCode = requireView().findViewById<EditText>(R.id.et_coupon_code).text.toString().trim()

            if(couponCode.isNotEmpty())
                listener.onClick(this@ApplyCouponBottomSheetFragment, couponCode)
            else
                Toast.makeText(
                    requireContext(),
                    "Please enter the coupon code",
                    Toast.LENGTH_LONG
                ).show()

        }

        return v
    }
}
