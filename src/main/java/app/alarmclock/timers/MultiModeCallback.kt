/*
 * Picks one behaviour per call from the integer `mode` fixed at construction, so a single class
 * can serve as an event-to-bytes transformer, a component factory, a platform-info extractor, a
 * task listener, a task continuation and a window-insets listener. Every overridden method
 * switches on `mode` separately, and unlisted values fall into each method's `else` branch, so the
 * caller must pair each mode with the interface it is registered under. `mode` is the only state,
 * and it never changes, so no call order is needed. Log calls go to the "DEVLOG42" tag, and the
 * inset handler pads a view by the system-bar insets.
 */
package app.alarmclock.timers

import android.content.Context
import android.util.Log
import android.view.View
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.AlarmPreviewActivity
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.AlarmPreviewActivity11
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Digital_Clock_Activity
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.EditAlarmActivity
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Home_Screen_Activity
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.MainActivity
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.PermissionNew_Activity
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Permission_Activity
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Privacy_Policy_Activity
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.SelectAlarmSoundActivity
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Setting_Activity
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessagingRegistrar
import com.google.firebase.perf.FirebasePerfRegistrar
import com.google.firebase.perf.v1.PerfMetric
import java.io.ByteArrayOutputStream
import java.io.IOException
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.platforminfo.DefaultUserAgentPublisher
import com.google.firebase.platforminfo.LibraryVersionComponent
import C5.v_2

class MultiModeCallback(@JvmField val mode: Int) :
    Transformer<Any?, Any>, TransportScheduleCallback,
    Continuation<Any?, Any>,
    OnApplyWindowInsetsListener,
    OnFailureListener, OnCompleteListener<Any?>,
    LibraryVersionComponent.VersionExtractor<Context>,
    ComponentFactory<Any> {

    /**
     * Mode 3 writes the event into a byte stream with the encoder held by `v_2.a`; every other
     * mode casts the input to `PerfMetric` and returns its serialized bytes, so a null or
     * differently typed input throws `ClassCastException`.
     */
    override fun apply(input: Any?): Any {
        return when (mode) {
            3 -> {
                val event = input as C5.e_2
                val encoder = v_2.a
                // A new stream is made on each call, so bytes never carry over between events.
                val outputStream = ByteArrayOutputStream()
                try {
                    encoder.d(event, outputStream)
                } catch (e: IOException) {
                    // a failed write yields whatever was written so far
                }
                outputStream.toByteArray()
            }
            else -> {
                (input as PerfMetric).toByteArray()
            }
        }
    }

    /**
     * Modes 2 and 4 pass the container straight to the messaging and performance registrars'
     * static `a` methods.
     */
    override fun create(container: ComponentContainer): Any {
        return when (mode) {
            2 -> {
                FirebaseMessagingRegistrar.a(container)
            }
            4 -> {
                FirebasePerfRegistrar.a(container)
            }
            else -> {
                // Reached by every mode except 2 and 4.
                // The library's own factory: its versions set and its global registrar.
                DefaultUserAgentPublisher.component().factory.create(container)
            }
        }
    }

    /**
     * Ignores the task and every mode, and returns a boxed 403, so the next step in the chain
     * receives 403 whether the task succeeded or failed.
     */
    override fun then(task: Task<Any?>): Any {
        return 403
    }

    /**
     * Mode 25 gives the minimum SDK and mode 24 the target SDK as decimal text: a target of 34
     * returns "34".
     */
    override fun extract(context: Context): String {
        return when (mode) {
            25 -> {
                val applicationInfo = context.applicationInfo
                if (applicationInfo != null) applicationInfo.minSdkVersion.toString() else ""
            }
            24 -> {
                val applicationInfo = context.applicationInfo
                if (applicationInfo != null) applicationInfo.targetSdkVersion.toString() else ""
            }
            26 -> {
                // The checks run in order and the first feature found wins, so a device reporting
                // both television and watch features yields "tv"; a phone with none of the four
                // gives an empty string.
                if (context.packageManager.hasSystemFeature("android.hardware.type.television")) {
                    "tv"
                } else if (context.packageManager.hasSystemFeature("android.hardware.type.watch")) {
                    "watch"
                } else if (context.packageManager.hasSystemFeature("android.hardware.type.automotive")) {
                    "auto"
                } else if (context.packageManager.hasSystemFeature("android.hardware.type.embedded")) {
                    "embedded"
                } else {
                    ""
                }
            }
            else -> {
                // Example: an installer named "a b/c" is returned as "a_b_c".
                val installerPackageName = context.packageManager.getInstallerPackageName(context.packageName)
                // A null installer name gives an empty string; spaces and slashes become '_'.
                installerPackageName?.replace(' ', '_')?.replace('/', '_') ?: ""
            }
        }
    }

    /**
     * The exception, null or not, is dropped, and nothing else happens.
     */
    override fun onSchedule(e: Exception?) {
        // Empty implementation
    }

    /**
     * Only logs; modes 11 and 20 use the "onFailure:" text and mode 12 plus every other mode use
     * the "launchReviewFlow onFailure:" text. A null exception message is concatenated as "null".
     */
    override fun onFailure(exception: Exception) {
        when (mode) {
            11 -> Home_Screen_Activity.Companion.requestCodeBase.let {
                Log.d("DEVLOG42", "onFailure: " + exception.message)
            }
            12 -> Home_Screen_Activity.Companion.requestCodeBase.let {
                Log.d("DEVLOG42", "launchReviewFlow onFailure: " + exception.message)
            }
            20 -> Setting_Activity.Companion.themeChanged.let {
                Log.d("DEVLOG42", "onFailure: " + exception.message)
            }
            else -> Setting_Activity.Companion.themeChanged.let {
                Log.d("DEVLOG42", "launchReviewFlow onFailure: " + exception.message)
            }
        }
    }

    /**
     * Runs on success and failure alike and never reads the task's result, so the same line is
     * logged for mode 13 and all other modes.
     */
    override fun onComplete(task: Task<Any?>) {
        when (mode) {
            13 -> Home_Screen_Activity.Companion.requestCodeBase.let {
                Log.d("DEVLOG42", "launchReviewFlow onComplete:")
            }
            else -> Setting_Activity.Companion.themeChanged.let {
                Log.d("DEVLOG42", "launchReviewFlow onComplete:")
            }
        }
    }

    // Pads the view by the insets of the system bars
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Every branch does the same thing and returns the insets unconsumed, so child views still
        // receive them; `setPadding` replaces whatever padding the view had.
        when (mode) {
            6 -> AlarmPreviewActivity.Companion.defaultFlag.let {
                // Example: a 63-pixel status bar and a 126-pixel navigation bar give a padding of
                // (0, 63, 0, 126).
                val systemBars: Insets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                return insets
            }
            7 -> AlarmPreviewActivity11.Companion.defaultFlag.let {
                val systemBars: Insets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                return insets
            }
            8 -> Digital_Clock_Activity.Companion.CLOCK_STYLES.let {
                val systemBars: Insets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                return insets
            }
            9 -> EditAlarmActivity.Companion.DEFAULT_VALUE.let {
                val systemBars: Insets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                return insets
            }
            10 -> Home_Screen_Activity.Companion.requestCodeBase.let {
                val systemBars: Insets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                return insets
            }
            14 -> MainActivity.Companion.DEFAULT_INDEX.let {
                val systemBars: Insets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                return insets
            }
            15 -> PermissionNew_Activity.Companion.DEFAULT_FLAG.let {
                val systemBars: Insets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                return insets
            }
            16 -> Permission_Activity.Companion.NO_FLAG_VALUE.let {
                val systemBars: Insets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                return insets
            }
            17 -> Privacy_Policy_Activity.Companion.DEFAULT_FLAG_VALUE.let {
                val systemBars: Insets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                return insets
            }
            18 -> SelectAlarmSoundActivity.Companion.DEFAULT_INDEX_VALUE.let {
                val systemBars: Insets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                return insets
            }
            else -> Setting_Activity.Companion.themeChanged.let {
                val systemBars: Insets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
                return insets
            }
        }
    }
}
