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
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.messaging.FirebaseMessagingRegistrar
import com.google.firebase.perf.FirebasePerfRegistrar
import com.google.firebase.perf.v1.PerfMetric
import java.io.ByteArrayOutputStream
import java.io.IOException
import l0.w0_2

/**
 * One object serves several callback interfaces, and mode picks the behaviour. Each method checks
 * only some mode values, and every other value falls into that method's else branch.
 */
class MultiModeCallback(@JvmField val mode: Int) :
    O2.d, O2.f_2,
    s5.a_2,
    l0.p_2,
    e4.a_2, e4.c_2, e4.d,
    E4.C_2,
    X4.e_2 {

    override fun apply(input: Any?): Any {
        // Mode 3 encodes an event. Every other mode casts the input to PerfMetric, so any other
        // type throws ClassCastException.
        return when (mode) {
            3 -> {
                val event = input as C5.e_2
                val encoder = v_2.a
                val outputStream = ByteArrayOutputStream()
                try {
                    encoder.d(event, outputStream)
                } catch (e: IOException) {
                    // a failed write yields whatever was written so far
                }
                // ByteArrayOutputStream.toByteArray returns a fresh copy of the bytes written so
                // far. An empty array means nothing was written.
                outputStream.toByteArray()
            }
            else -> {
                (input as PerfMetric).toByteArray()
            }
        }
    }

    override fun b(container: X4.q_2): Any {
        return when (mode) {
            2 -> {
                FirebaseMessagingRegistrar.a(container)
            }
            4 -> {
                FirebasePerfRegistrar.a(container)
            }
            else -> {
                // Reached by every mode except 2 and 4.
                val versions = container.c(X4.o_2.a(Q5.a_2::class.java))
                // Double-checked creation: the field is read again under the class lock, so two
                // racing threads cannot both create and store a Q5.c_2.
                var registrar = Q5.c_2.c
                if (registrar == null) {
                    synchronized(Q5.c_2::class.java) {
                        registrar = Q5.c_2.c
                        if (registrar == null) {
                            registrar = Q5.c_2(0)
                            Q5.c_2.c = registrar
                        }
                    }
                }
                Q5.b_2(versions, registrar)
            }
        }
    }

    override fun z(task: Task<*>): Any {
        // Always 403, whatever the task holds.
        return 403
    }

    override fun c(context: Context): String {
        return when (mode) {
            25 -> {
                val applicationInfo = context.applicationInfo
                // A null applicationInfo gives an empty string, not a version number.
                if (applicationInfo != null) applicationInfo.minSdkVersion.toString() else ""
            }
            24 -> {
                val applicationInfo = context.applicationInfo
                if (applicationInfo != null) applicationInfo.targetSdkVersion.toString() else ""
            }
            26 -> {
                // Checks run in this order and the first match wins, so a device reporting both
                // television and watch features gets "tv". No match gives an empty string.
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
                val installerPackageName = context.packageManager.getInstallerPackageName(context.packageName)
                // A null installer name gives an empty string, so FirebaseCommonRegistrar.a only
                // ever receives a non-null name.
                installerPackageName?.let { FirebaseCommonRegistrar.a(it) } ?: ""
            }
        }
    }

    /**
     * Failures passed here are ignored.
     */
    override fun a(e: Exception) {
        // Empty implementation
    }

    override fun A(exception: Exception) {
        when (mode) {
            // The let receiver is never used, so the block always runs. The exception message may
            // be null and is passed on unchanged.
            11 -> Home_Screen_Activity.Companion.requestCodeBase.let {
                S2.c_2.u("onFailure: ", exception.message, "DEVLOG42")
            }
            12 -> Home_Screen_Activity.Companion.requestCodeBase.let {
                S2.c_2.u("launchReviewFlow onFailure: ", exception.message, "DEVLOG42")
            }
            20 -> Setting_Activity.Companion.themeChanged.let {
                S2.c_2.u("onFailure: ", exception.message, "DEVLOG42")
            }
            else -> Setting_Activity.Companion.themeChanged.let {
                S2.c_2.u("launchReviewFlow onFailure: ", exception.message, "DEVLOG42")
            }
        }
    }

    override fun onComplete(task: Task<*>) {
        when (mode) {
            13 -> Home_Screen_Activity.Companion.requestCodeBase.let {
                Log.d("DEVLOG42", "launchReviewFlow onComplete:")
            }
            else -> Setting_Activity.Companion.themeChanged.let {
                Log.d("DEVLOG42", "launchReviewFlow onComplete:")
            }
        }
    }

    // Pads the view by the insets of type mask 7 (the system bars)
    override fun w(v: View, insets: w0_2): w0_2 {
        // Every branch applies the same padding and returns the insets unchanged. The mode only
        // decides which companion field is read first.
        when (mode) {
            6 -> AlarmPreviewActivity.Companion.defaultFlag.let {
                val systemBars: d0.c_2 = insets.a.f(7)
                v.setPadding(systemBars.a, systemBars.b, systemBars.c, systemBars.d)
                return insets
            }
            7 -> AlarmPreviewActivity11.Companion.defaultFlag.let {
                val systemBars: d0.c_2 = insets.a.f(7)
                v.setPadding(systemBars.a, systemBars.b, systemBars.c, systemBars.d)
                return insets
            }
            8 -> Digital_Clock_Activity.Companion.SOUND_ITEMS.let {
                val systemBars: d0.c_2 = insets.a.f(7)
                v.setPadding(systemBars.a, systemBars.b, systemBars.c, systemBars.d)
                return insets
            }
            9 -> EditAlarmActivity.Companion.DEFAULT_VALUE.let {
                val systemBars: d0.c_2 = insets.a.f(7)
                v.setPadding(systemBars.a, systemBars.b, systemBars.c, systemBars.d)
                return insets
            }
            10 -> Home_Screen_Activity.Companion.requestCodeBase.let {
                val systemBars: d0.c_2 = insets.a.f(7)
                v.setPadding(systemBars.a, systemBars.b, systemBars.c, systemBars.d)
                return insets
            }
            14 -> MainActivity.Companion.DEFAULT_INDEX.let {
                val systemBars: d0.c_2 = insets.a.f(7)
                v.setPadding(systemBars.a, systemBars.b, systemBars.c, systemBars.d)
                return insets
            }
            15 -> PermissionNew_Activity.Companion.DEFAULT_FLAG.let {
                val systemBars: d0.c_2 = insets.a.f(7)
                v.setPadding(systemBars.a, systemBars.b, systemBars.c, systemBars.d)
                return insets
            }
            16 -> Permission_Activity.Companion.NO_FLAG_VALUE.let {
                val systemBars: d0.c_2 = insets.a.f(7)
                v.setPadding(systemBars.a, systemBars.b, systemBars.c, systemBars.d)
                return insets
            }
            17 -> Privacy_Policy_Activity.Companion.DEFAULT_FLAG_VALUE.let {
                val systemBars: d0.c_2 = insets.a.f(7)
                v.setPadding(systemBars.a, systemBars.b, systemBars.c, systemBars.d)
                return insets
            }
            18 -> SelectAlarmSoundActivity.Companion.DEFAULT_INDEX_VALUE.let {
                val systemBars: d0.c_2 = insets.a.f(7)
                v.setPadding(systemBars.a, systemBars.b, systemBars.c, systemBars.d)
                return insets
            }
            else -> Setting_Activity.Companion.themeChanged.let {
                val systemBars: d0.c_2 = insets.a.f(7)
                v.setPadding(systemBars.a, systemBars.b, systemBars.c, systemBars.d)
                return insets
            }
        }
    }
}
