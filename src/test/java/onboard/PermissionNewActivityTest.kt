/*
 * Covers the permission intro screen: which runtime permissions its next button requests, where
 * its privacy link points, and how it hands off to Home_Screen_Activity. Tests call the permission
 * check and navigateToHome directly to reach the last step. homeOpenedOnce then pins that exactly
 * one home start happens and the intro finishes. One test sets the manufacturer and grants overlay
 * and app-op access, so the flow first opens a vendor settings screen and goes home only after
 * that screen returns.
 */
package onboard

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.os.Process
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.RemoteConfigComponent
import android.provider.AlarmClock
import org.robolectric.RuntimeEnvironment
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Home_Screen_Activity
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.PermissionNew_Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class PermissionNewActivityTest {
    /**
     * The class is set on the given intent, so the action and extras under test reach the activity
     * with an explicit component.
     */
    private fun start(intent: Intent): PermissionNew_Activity =
        Robolectric.buildActivity(PermissionNew_Activity::class.java,
            intent.setClass(RuntimeEnvironment.getApplication(), PermissionNew_Activity::class.java)).setup().get()

    private fun homeOpenedOnce(activity: PermissionNew_Activity): Intent {
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(Home_Screen_Activity::class.java.name, home.component!!.className)
        // A second queued start would mean home was opened twice.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(activity.isFinishing)
        return home
    }

    @Test
    fun theIntroAsksOnlyForDeclaredPermissionsAndItsLinkOpensThePolicy() {
        val app = RuntimeEnvironment.getApplication()
        val url = "https://policy.example/privacy"
        // Remote config defaults are applied asynchronously, and idling the main looper lets the
        // value land before the activity reads it.
        FirebaseApp.getInstance().get(RemoteConfigComponent::class.java).get("firebase").setDefaultsAsync(mapOf<String, Any>("Privacy_Policy" to url))
        shadowOf(Looper.getMainLooper()).idle()
        val browser = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "browser"; name = "Browser" } }
        // Registers a handler for viewing the policy address, so the link click has an activity to
        // resolve to.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse(url)), browser)
        val activity = start(Intent())
        activity.tvNext.performClick()
        val declared = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions!!.toList()
        // Every permission requested at runtime must be among those declared in the manifest, and
        // the overlay permission must be declared as well.
        assertTrue(declared.containsAll(shadowOf(activity).lastRequestedPermission.requestedPermissions.toList()))
        assertTrue(declared.contains(Manifest.permission.SYSTEM_ALERT_WINDOW))
        activity.tvPrivacyPolicy.performClick()
        assertEquals(url, shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun lastStepOpensHomeOnceWithTheTabOfTheAction() {
        val activity = start(Intent(AlarmClock.ACTION_SHOW_TIMERS))
        // With the default manufacturer, the last step goes home at once, and ACTION_SHOW_TIMERS
        // selects open_tab 3.
        activity.ensureXiaomiPermissions()
        assertEquals(3, homeOpenedOnce(activity).getIntExtra("open_tab", 0))
    }

    @Test
    fun navigateToHomePassesOnOpenTabAndTimer() {
        // Extras on the incoming intent must be copied onto the home intent.
        val activity = start(Intent().putExtra("open_tab", 2).putExtra("timer_id", 7))
        activity.navigateToHome()
        val home = homeOpenedOnce(activity)
        assertEquals(2, home.getIntExtra("open_tab", 0))
        assertEquals(7, home.getIntExtra("timer_id", -1))
    }

    @Test
    fun xiaomiWithEverythingGrantedGoesHomeOnReturnFromTheAutoStartScreen() {
        ShadowBuild.setManufacturer("Xiaomi")
        ShadowSettings.setCanDrawOverlays(true)
        val app = RuntimeEnvironment.getApplication()
        val ops = shadowOf(app.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager)
        // Marks app ops 10020 and 10021 allowed for this app's uid and package, so the check sees
        // them as granted.
        for (op in listOf(10020, 10021)) ops.setMode(op, Process.myUid(), app.packageName, AppOpsManager.MODE_ALLOWED)
        val activity = start(Intent())
        activity.ensureXiaomiPermissions()
        val autoStart = shadowOf(activity).nextStartedActivity
        // Even with everything granted, the first start goes to that settings package rather than
        // home, and the intro stays open.
        assertEquals("com.miui.securitycenter", autoStart.component!!.packageName)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(activity.isFinishing)
        // Simulates that screen returning with result code 0; only then does the intro open home
        // and finish.
        shadowOf(activity).receiveResult(autoStart, 0, null)
        homeOpenedOnce(activity)
    }
}
