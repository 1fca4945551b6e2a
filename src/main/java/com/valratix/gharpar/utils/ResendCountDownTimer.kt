/*
 * Counts down 30 seconds, writing the seconds left into the timer text each second, then hides
 * that text, shows the resend icon and sets the resend label.
 */
package com.valratix.gharpar.utils

import android.content.Context
import android.os.CountDownTimer
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.valratix.gharpar.R

class ResendCountDownTimer(
    private val tvResendTime: TextView,
    private val ivResendCode: ImageView,
    private val tvResendCode: TextView,
    private val context: Context
    ) : CountDownTimer(30000, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // Integer division drops the fraction, so 12400 ms left shows as " 12s".
        tvResendTime.text = " " + millisUntilFinished / 1000 + "s"
    }

    override fun onFinish() {
        ivResendCode.visibility = View.VISIBLE
        tvResendTime.visibility = View.GONE
        tvResendCode.text = context.getString(R.string.resend_code_text)
    }
}
