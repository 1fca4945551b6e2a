// Stand-in for the GlowButton library (com.sanojpunchihewa.glowbutton:glowbutton), which the registry
// here does not serve: only the members this app calls (a plain AppCompatButton, without the glow).
package com.sanojpunchihewa.glowbutton

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

class GlowButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatButton(context, attrs)
