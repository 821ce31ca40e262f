/*
 * Thin subclasses of AppCompat and Material widgets with the standard two view constructors. Only
 * the radio button adds behaviour, tinting its button by checked state.
 */
package com.commons.clocktimee.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView
import com.google.android.material.textfield.TextInputLayout

/** Views that ThemeHelper.applyThemeColors recolours to the app theme. */
class MyTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs)

class MyAppCompatCheckbox @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatCheckBox(context, attrs)

class MyTextInputLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextInputLayout(context, attrs)

class MyCompatRadioButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatRadioButton(context, attrs) {
    fun setColors(textColor: Int, accentColor: Int) {
        setTextColor(textColor)
        // A negated attribute matches when that state is absent, so an unchecked button takes
        // textColor and a checked one takes accentColor.
        supportButtonTintList = ColorStateList(
            arrayOf(intArrayOf(-android.R.attr.state_checked), intArrayOf(android.R.attr.state_checked)),
            intArrayOf(textColor, accentColor)
        )
    }
}
