/*
 * Groups theme and utility helpers in one object. The color getters read the theme preferences
 * from ContextHelpers.themePreferences, and the white and black theme checks decide when the
 * accent color takes the place of the primary color. applyThemeColors combines those colors and
 * pushes them down a view tree recursively. The remaining members are standalone helpers:
 * parenthesis-aware string matching, dash stripping, image decoder factories that differ in
 * strategy and scale factor, reflective Glide module loading, line height and font weight
 * adjustments, and index range checks that throw with formatted messages.
 */
package app.theme

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Build
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.math.MathUtils
import androidx.core.util.Preconditions
import com.bumptech.glide.integration.okhttp3.OkHttpGlideModule
import com.belmera.digitalclock.livewallpaer.alarmclock.R
import com.commons.clocktimee.views.MyAppCompatCheckbox
import com.commons.clocktimee.views.MyCompatRadioButton
import com.commons.clocktimee.views.MyTextInputLayout
import com.commons.clocktimee.views.MyTextView
import com.google.android.gms.internal.measurement.ContextHelpers
import com.google.android.gms.internal.measurement.ValueHelpers
import com.google.android.material.textfield.TextInputLayout
import decoders.DecodeStrategy
import decoders.DecoderFactory
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import options.ImageOptions
import scaling.ScaleUtils
import sources.ImageSource
import sources.ImageStream
import wrappers.BitmapDecoderWrapper
import wrappers.DecoderWrapper

object ThemeHelper {

    @JvmField
    var cachedNames: Array<String?>? = null

    /**
     * Throws NullPointerException with the given message when value is null, and returns normally
     * otherwise.
     */
    fun checkNotNull(value: Any?, message: String?) {
        if (value == null) throw NullPointerException(message)
    }

    /**
     * Returns true if [current] equals [s], or if [current] is wrapped in a single pair of
     * outer parentheses whose trimmed content equals [s].
     */
    fun isParenthesizedMatch(current: String, s: String?): Boolean {
        // Exact equality is checked first; the unwrapping path below compares the trimmed inner
        // text with s, which is always false for a null s.
        if (current.equals(s)) return true

        if (current.length != 0) {
            var depth = 0
            // Tracks depth over every character; a first character other than '(' fails at once,
            // and a closing paren that brings depth to zero before the last index means the outer
            // pair does not span the whole string, e.g. "(a)(b)" fails at index 2.
            current.forEachIndexed { index, ch ->
                // This depth is the parenthesis depth, such that when it is zero, the string is balanced
                if (index==0 && ch != '(') return false
                if (ch == '(') {
                    depth++
                } else if (ch == ')') {
                    depth--
                    if (depth==0 && index!=current.length-1) return false
                }
            }
            // For example, "( x )" checked against "x" strips the outer pair to " x ", trims it
            // and matches, while "(x" ends at depth 1 and returns false.
            if (depth == 0) { // only true when the parentheses are balanced
                val result = current.substring(1,current.length - 1)
                return result.trim() == s // compare the content inside the outer parentheses
            }
            return false
        }
        return false
    }


    @JvmStatic
    fun getDarkThemeSetting(context: Context): String? {
        // Reads the DarkTheme key from the private DarkTheme preferences file, defaulting to
        // "false"; any exception, such as a ClassCastException when the stored value is not a
        // string, also yields "false".
        val result: String? = try {
            context.getSharedPreferences("DarkTheme", Context.MODE_PRIVATE).getString("DarkTheme","false")
        } catch (e: Exception) {
            "false"
        }
        return result
    }
    
    @JvmStatic
    fun getBackgroundColor(context: Context): Int {
        // The background color comes straight from the theme preferences, whatever the system
        // theme flag says.
        return ContextHelpers.themePreferences(context).backgroundColor
    }

    @JvmStatic
    fun getPrimaryColor(context: Context): Int {
        // Three outcomes: with the system theme on, the toolbar resource color for the current
        // theme; otherwise the stored accent_color for the white or black theme, or else the
        // stored primary_color_2, each falling back to its color resource.
        return if (!ContextHelpers.themePreferences(context).isUsingSystemTheme) {
            if (isWhiteTheme(context) || isBlackTheme(context)) {
                val config = ContextHelpers.themePreferences(context)
                config.prefs.getInt("accent_color", ContextCompat.getColor(config.context, R.color.color_accent))
            } else {
                val config = ContextHelpers.themePreferences(context)
                config.prefs.getInt("primary_color_2", ContextCompat.getColor(config.context, R.color.color_primary))
            }
        } else {
            context.resources.getColor(R.color.default_toolbar_and_spinner, context.theme)
        }
    }
    
    @JvmStatic
    fun getTextColor(context: Context): Int {
        // Returns the stored textColor whichever way the system theme flag is set.
        return if (ContextHelpers.themePreferences(context).isUsingSystemTheme) {
            ContextHelpers.themePreferences(context).textColor
        } else {
            ContextHelpers.themePreferences(context).textColor
        }
    }

    /**
     * True only when all three stored colors match exactly: white text, black primary_color_2 and
     * black background; any other combination gives false.
     */
    fun isBlackTheme(context: Context): Boolean {
        if (ContextHelpers.themePreferences(context).textColor == Color.WHITE) {
            val config = ContextHelpers.themePreferences(context)
            val primaryColor = config.prefs.getInt("primary_color_2", ContextCompat.getColor(config.context, R.color.color_primary))
            if (primaryColor == Color.BLACK && ContextHelpers.themePreferences(context).backgroundColor == Color.BLACK) return true
        }
        return false
    }

    /**
     * Mirrors isBlackTheme: the text color must be exactly the opaque 0xFF333333 value, and both
     * primary_color_2 and the background must be white.
     */
    fun isWhiteTheme(context: Context): Boolean {
        if (ContextHelpers.themePreferences(context).textColor == 0xFF333333.toInt()) {
            val config = ContextHelpers.themePreferences(context)
            val primaryColor = config.prefs.getInt("primary_color_2", ContextCompat.getColor(config.context, R.color.color_primary))
            if (primaryColor == Color.WHITE && ContextHelpers.themePreferences(context).backgroundColor == Color.WHITE) return true
        }
        return false
    }

    /**
     * Returns the typeface with the configuration's font weight adjustment applied, or null when
     * no adjustment applies.
     */
    fun withFontWeightAdjustment(configuration: Configuration, typeface: Typeface?): Typeface? {
        // Applies only on API 31 and later, with a non-null typeface and an adjustment that is
        // neither zero nor Int.MAX_VALUE, the platform's undefined value; e.g. weight 400 with
        // adjustment 300 gives 700, and the clamp keeps the sum within 1..1000.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S &&
            !(0 == (configuration.fontWeightAdjustment) ||
                    Int.MAX_VALUE == configuration.fontWeightAdjustment) && typeface != null) {
            return Typeface.create(typeface,
                MathUtils.clamp(typeface.weight + configuration.fontWeightAdjustment, 1, 1000),
                typeface.isItalic)
        }
        return null
    }

    /**
     * Removes at most one leading "--" or, failing that, one leading "-": "--name" becomes "name",
     * "-n" becomes "n", and "---x" becomes "-x".
     */
    fun stripDashes(s: String?): String? {
        if (s == null) return null
        if (s.startsWith("--")) return s.substring(2, s.length)
        return if (s.startsWith("-")) s.substring(1, s.length) else s
    }


    /**
     * Decodes with DecodeStrategy.DEFAULT at a fixed scale of 1 and wraps the result with the
     * integer tag 0; the center and sized factories differ only in strategy, scale factor and tag.
     */
    fun newDefaultDecoder(
        dataSource: ImageSource,
        options: ImageOptions,
    ): DecoderWrapper =
        DecoderWrapper(0, DecoderFactory.decode(
            dataSource,
            options,
            1F,
            DecodeStrategy.DEFAULT
        ))


    /**
     * Takes a stream rather than a source and wraps the result in BitmapDecoderWrapper; the
     * ScaleUtils factor is used only when shouldScale is true, otherwise decoding runs at 1.
     */
    fun newScaledDecoder(
        inputStream: ImageStream,
        options: ImageOptions,
        shouldScale: Boolean,
    ): BitmapDecoderWrapper =
        BitmapDecoderWrapper(DecoderFactory.decode(
            inputStream, options, if (shouldScale) ScaleUtils.scaleFactor() else 1F, DecodeStrategy.SCALED))

    /**
     * Same as newDefaultDecoder but with DecodeStrategy.CENTER and tag 2.
     */
    fun newCenterDecoder(
        dataSource: ImageSource,
        options: ImageOptions
    ): DecoderWrapper =
        DecoderWrapper(2, DecoderFactory.decode(
            dataSource, options, 1F, DecodeStrategy.CENTER))

    /**
     * Always applies the ScaleUtils scale factor, with DecodeStrategy.SIZED and tag 3.
     */
    fun newSizedDecoder(
        dataSource: ImageSource,
        options: ImageOptions
    ): DecoderWrapper =
        DecoderWrapper(3, DecoderFactory.decode(
            dataSource, options, ScaleUtils.scaleFactor(), DecodeStrategy.SIZED))

    /**
     * Instantiates the named class through its no-argument constructor. An unknown class name
     * becomes IllegalArgumentException, reflective failures become RuntimeException through
     * throwModuleError, and an instance of any other type is rejected with RuntimeException.
     */
    fun loadGlideModule(className: String): OkHttpGlideModule {
        var newInstance: Any?
        val clazz: Class<*>
        try {
            clazz = Class.forName(className)
        } catch (e: ClassNotFoundException) {
            throw IllegalArgumentException("Unable to find GlideModule implementation", e)
        }
        try {
            // Each catch calls throwModuleError, which returns Nothing, so the compiler knows
            // newInstance is assigned whenever execution reaches the type check.
            newInstance = clazz.getDeclaredConstructor().newInstance()
        } catch (e: InstantiationException) {
            throwModuleError(clazz, e)
        } catch (e: IllegalAccessException) {
            throwModuleError(clazz, e)
        } catch (e: NoSuchMethodException) {
            throwModuleError(clazz, e)
        } catch (e: InvocationTargetException) {
            throwModuleError(clazz, e)
        }

        return if (newInstance is OkHttpGlideModule) newInstance
               else throw RuntimeException("Expected instanceof GlideModule, but found: $newInstance")
    }

    /**
     * Declared to return Nothing, so flow analysis treats code after a call as unreachable.
     */
    fun throwModuleError(clazz: Class<*>, e: ReflectiveOperationException): Nothing {
        throw RuntimeException("Unable to instantiate GlideModule implementation for $clazz", e)
    }

    /**
     * Sets the text line height for the widget.
     *
     * @see TextView.setLineSpacing
     */
    fun setFontLineHeight(view: TextView, lineHeight: Int) {
        // Negative heights throw IllegalArgumentException. getFontMetricsInt(null) returns the
        // font's recommended line spacing in pixels; e.g. metrics of 20 and a requested 24 add 4
        // pixels of extra spacing, while equal values leave the spacing untouched.
        Preconditions.checkArgumentNonnegative(lineHeight)
        val fontMetricsInt = view.paint.getFontMetricsInt(null)
        if (lineHeight != fontMetricsInt) {
            // Set lineSpacingExtra by the difference of lineHeight and actual line height, and keep
            // lineSpacingMultiplier as the original.
            view.setLineSpacing((lineHeight - fontMetricsInt).toFloat(), 1f)
            // At the moment we have: line height = lineHeight
            // as (ActualLineHeight + lineSpacingExtra) * lineSpacingMultiplier = lineHeight and lineSpacingMultiplier = 1
            // where lineSpacingExtra = lineHeight - actualLineHeight
        }
    }

    /**
     * Reads the resource ID stored for the given attribute in the activity animation style.
     *
     * @param context The context to use for resource retrieval.
     * @return The resource ID, or -1 if none is set.
     */
    fun getThemeResourceId(context: Context, attr: Int): Int {
        // Reads the attribute from the platform Animation.Activity style rather than from the
        // context's theme; the TypedArray is recycled right after the read because instances are
        // pooled.
        val typedArray = context.obtainStyledAttributes(android.R.style.Animation_Activity, intArrayOf(attr))
        val resourceId = typedArray.getResourceId(0, -1)
        typedArray.recycle()
        return resourceId
    }

    fun setDrawableTint(drawable: Drawable, color: Int) { 
        // Tints the given drawable in place through DrawableCompat, which handles the API level
        // differences.
        DrawableCompat.setTint(drawable, color)
    }


    @JvmStatic
    fun applyThemeColors(context: Context, viewGroup: ViewGroup) {
        // The text and background colors are resolved once per call and applied to every direct
        // child; nested groups resolve them again in their own recursive call.
        val textColor = if (ContextHelpers.themePreferences(context).isUsingSystemTheme) {
            getTextColor(context)
        } else {
            ContextHelpers.themePreferences(context).textColor
        }
        val backgroundColor = ContextHelpers.themePreferences(context).backgroundColor
        // Unlike getPrimaryColor, the white and black theme check runs even when the system theme
        // is on, so in that case the accent color is used instead of the toolbar resource color.
        val primaryColor = if (isWhiteTheme(context) || isBlackTheme(context)) {
            val config = ContextHelpers.themePreferences(context)
            config.prefs.getInt("accent_color", ContextCompat.getColor(config.context, R.color.color_accent))
        }
        else getPrimaryColor(context)

        
        // Only direct children are visited here; nested ViewGroups are handled by the recursive
        // last branch. The when branches are tested in order, so a MyTextInputLayout matches its
        // own branch first and its children are not recursed into.
        for (child in (0 until viewGroup.childCount).map { viewGroup.getChildAt(it) }) {
                when (child) {
                    is MyTextView -> {
                        child.setTextColor(textColor)
                        child.setLinkTextColor(primaryColor)
                    }
                    is MyCompatRadioButton -> {
                        child.setColors(textColor, primaryColor)
                    }
                    
                    is MyAppCompatCheckbox -> {
                        child.setTextColor(textColor)
                        // ColorStateList uses the color of the first matching state set, so
                        // unchecked boxes get the dark_grey resource and checked boxes get the
                        // primary color.
                        val states = arrayOf(
                            intArrayOf(-android.R.attr.state_checked),  // Unchecked
                            intArrayOf(android.R.attr.state_checked)     // Checked
                        )
                        val colors = intArrayOf(
                            child.context.resources.getColor(R.color.dark_grey), // Color for unchecked state
                            primaryColor // Color for checked state (accent color)
                        )

                        val colorStateList = ColorStateList(states, colors)
                        child.supportButtonTintList = colorStateList
                    }
                    
                    is MyTextInputLayout -> {
                        // Any exception, including the NullPointerException from editText!! when
                        // the layout has no EditText or a missing private field, lands in the
                        // empty catch and skips the remaining steps for this child only.
                        try {
                            val defaultColor = textColor
                            // Dimmed hint color while the field is empty
                            val hintTextColor = if (child.editText!!.text.toString().length == 0) {
                                // Three quarters alpha: an opaque color's alpha of 255 becomes
                                // 191.
                                ColorUtils.setAlphaComponent(defaultColor, (Color.alpha(defaultColor) * 0.75f).toInt())
                            } else {
                                defaultColor
                            }

                            // Set the text color and underline tint for the EditText
                            child.editText!!.setTextColor(defaultColor)
                            child.editText!!.backgroundTintList = ColorStateList.valueOf(primaryColor)

                            // Set the default hint color through the private field
                            val defaultHintField: Field = TextInputLayout::class.java.getDeclaredField("defaultHintTextColor")
                            defaultHintField.isAccessible = true
                            // A state spec of {0} matches any state, so this list acts as a single
                            // fixed color.
                            val defaultHintColor = ColorStateList(
                                arrayOf(intArrayOf(0)),  // Default state
                                intArrayOf(hintTextColor) // The resolved hint color
                            )
                            defaultHintField.set(child, defaultHintColor)

                            // Set the focused hint color through the private field
                            val hintActiveField: Field = TextInputLayout::class.java.getDeclaredField("focusedTextColor")
                            hintActiveField.isAccessible = true
                            val hintActiveColor = ColorStateList(
                                arrayOf(intArrayOf(0)),  // Active state
                                intArrayOf(primaryColor)       // Active hint color
                            )
                            hintActiveField.set(child, hintActiveColor)

                            // Stroke colors for the active and focused states
                            val strokeColor = ColorUtils.setAlphaComponent(defaultColor, (Color.alpha(defaultColor) * 0.5f).toInt())
                            // strokeColor halves the alpha, so an opaque text color gets alpha
                            // 127; because the first matching entry wins, a view that is both
                            // active and focused takes the active stroke color.
                            val hintStateList = ColorStateList(
                                arrayOf(
                                    intArrayOf(android.R.attr.state_active),  // Active state
                                    intArrayOf(android.R.attr.state_focused)  // Focused state
                                ),
                                intArrayOf(
                                    strokeColor,         // Active stroke color
                                    primaryColor         // Focused stroke color
                                )
                            )

                            // The end icon uses the hint color computed above, dimmed only if the
                            // field was empty when this method ran.
                            child.setEndIconTintList(ColorStateList(arrayOf(intArrayOf(0)), intArrayOf(hintTextColor)))

                            child.setBoxStrokeColorStateList(hintStateList)

                            // Replace the default hint color with the stroke color
                            val errorStrokeColor = ColorStateList(
                                arrayOf(intArrayOf(0)),  // Normal state
                                intArrayOf(strokeColor)
                            )
                            // This second write to defaultHintTextColor overwrites the one made
                            // above, so the dimmed hintTextColor does not stay as the default hint
                            // color.
                            defaultHintField.set(child, errorStrokeColor)

                            child.setHelperTextColor(ColorStateList.valueOf(defaultColor))

                        } catch (e: Exception) {
                        }
                    }
                    
                    is ViewGroup -> applyThemeColors(context, viewGroup = child)
                }
            }
    }



    /** Throws an [IndexOutOfBoundsException] unless start and end form a valid range within size. */
    fun checkPositionIndexes(start: Int, end: Int, size: Int) {
        // Valid when 0 <= start <= end <= size. The message names the first failing part: start=-1
        // gives "start index (-1) must not be negative", while start=3, end=2, size=5 passes both
        // bound checks and reports that end is less than start.
        if (!(start in 0..end && end <= size)) {
            throw IndexOutOfBoundsException(
                if (start !in 0..size) outOfBoundsMessage("start index", start, size)
                else if (end !in 0..size) outOfBoundsMessage("end index", end, size)
                else String.format("end index (%s) must not be less than start index (%s)", end, start)
            )
        }
    }

    fun checkElementIndex(index: Int, size: Int) { // Ensures that an index is within bounds
        // Valid indexes run from 0 to size minus 1; e.g. index 5 with size 5 reports that it must
        // be less than size, and a nonnegative index with a negative size throws
        // IllegalArgumentException instead of IndexOutOfBoundsException.
        if (index !in 0 until size) {
            throw IndexOutOfBoundsException(if (index >= 0) {
                                                if (size < 0) throw IllegalArgumentException(ValueHelpers.textWithValue(size, "negative size: "))
                                                String.format("%s (%s) must be less than size (%s)", "index", index, size)
                                            }
                                            else String.format("%s (%s) must not be negative", "index", index))
        }
    }

    /**
     * A negative index is reported before the size is examined; a nonnegative index with a
     * negative size throws IllegalArgumentException while the message is being built, so
     * checkPositionIndexes then throws that exception instead.
     */
    fun outOfBoundsMessage(desc: String, index: Int, size: Int): String = // returns a message for errors thrown by checkPositionIndexes
        if (index < 0) String.format("%s (%s) must not be negative", desc, index)
        else if (size < 0) throw IllegalArgumentException(ValueHelpers.textWithValue(size, "negative size: "))
        else String.format("%s (%s) must not be greater than size (%s)", desc, index, size)

    // Used by MainActivity.
    fun getIconColor(context: Context) = getTextColor(context)

    /**
     * Reads accent_color directly, with the color_accent resource as the default, without checking
     * the system theme flag or the white and black themes.
     */
    fun getAccentColor(context: Context) = ContextHelpers.themePreferences(context).let { it.prefs.getInt("accent_color", ContextCompat.getColor(it.context, R.color.color_accent)) }
}
