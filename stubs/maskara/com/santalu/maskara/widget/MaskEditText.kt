// Stand-in for the maskara library (com.github.santalu:maskara), which the registry here does not
// serve: only the members this app calls.
package com.santalu.maskara.widget

import android.content.Context
import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * EditText that lays the typed digits into [mask] as the user types, so the text shows the mask's
 * literals. In the mask '#' is a digit slot and every other character a literal; it comes from the
 * layout's `app:mask`, and an empty mask leaves the text as typed.
 */
class MaskEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    var mask: String = ""
        set(value) {
            field = value
            setText(text)
        }

    /** The text as shown, literals included. */
    val masked: String
        get() = text?.toString().orEmpty()

    /** The text without the mask's literals. */
    val unMasked: String
        get() = masked.filterIndexed { i, _ -> i >= mask.length || mask[i] == SLOT }

    private var deleting = false
    private var formatting = false

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                deleting = after < count
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable) {
                if (formatting || mask.isEmpty()) return
                val old = s.toString()
                val formatted = format(old, !deleting)
                if (formatted == old) return
                val cursor = Selection.getSelectionEnd(s)
                val digitsBeforeCursor =
                    if (cursor < 0) Int.MAX_VALUE else old.take(cursor).count { it.isDigit() }
                formatting = true
                s.replace(0, s.length, formatted)
                formatting = false
                Selection.setSelection(s, positionAfterDigits(formatted, digitsBeforeCursor))
            }
        })
        // The app declares the attribute (R.attr.mask); it is found by name, as a library's own would be by id.
        val maskAttr = context.resources.getIdentifier("mask", "attr", context.packageName)
        if (attrs != null && maskAttr != 0) {
            val values = context.obtainStyledAttributes(attrs, intArrayOf(maskAttr))
            values.getString(0)?.let { mask = it }
            values.recycle()
        }
    }

    /**
     * Fills the mask's slots with the digits of [input]. Literals come only between digits, plus
     * those right after the last digit when the user is typing (not deleting), so a typed
     * "12345" shows "12345-" and a deleted dash stays deleted.
     */
    private fun format(input: String, withTrailingLiterals: Boolean): String {
        val digits = input.filter { it.isDigit() }
        val out = StringBuilder()
        var next = 0
        for (c in mask) {
            if (c == SLOT) {
                if (next == digits.length) break
                out.append(digits[next++])
            } else {
                if (next == digits.length && (!withTrailingLiterals || next == 0)) break
                out.append(c)
            }
        }
        return out.toString()
    }

    /** Where the cursor goes: after the [digits]-th digit, or at the end if it was after them all. */
    private fun positionAfterDigits(text: String, digits: Int): Int {
        if (digits >= text.count { it.isDigit() }) return text.length
        var seen = 0
        for (i in text.indices) {
            if (text[i].isDigit() && ++seen == digits) return i + 1
        }
        return 0
    }

    private companion object {
        const val SLOT = '#'
    }
}
