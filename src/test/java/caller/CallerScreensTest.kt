package caller

import android.Manifest
import android.content.Intent
import android.provider.Settings
import android.telephony.TelephonyManager
import android.widget.TextView
import com.belmera.digitalclock.livewallpaer.alarmclock.CallerSDK.CallEndedDialogActivity
import com.belmera.digitalclock.livewallpaer.alarmclock.CallerSDK.CallStateReceiver
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertNotNull
import android.view.View
import org.robolectric.RuntimeEnvironment
import app.ads2.PermissionClickListener2
import com.belmera.digitalclock.livewallpaer.alarmclock.CallerSDK.CustomButtonLayout
import com.belmera.digitalclock.livewallpaer.alarmclock.R
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Permission_Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CallerScreensTest {
    @Test
    fun permissionPagerAsksPhonePermissionsOnFirstPageAndOpensAppSettings() {
        val activity = Robolectric.buildActivity(Permission_Activity::class.java).setup().get()
        PermissionClickListener2(activity, 1).onClick(View(activity))
        assertEquals(1, activity.currentPage)
        assertTrue(shadowOf(activity).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.READ_PHONE_STATE))

        PermissionClickListener2(activity, 2).onClick(View(activity))
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
    }

    @Test
    fun callButtonsAreWiredAndSafeWithoutPermission() {
        val layout = CustomButtonLayout(RuntimeEnvironment.getApplication(), null)
        for (id in intArrayOf(R.id.yes_button, R.id.yes_button1, R.id.no_button)) {
            val button = layout.findViewById<View>(id)
            assertTrue(button.hasOnClickListeners())
            button.performClick()
        }
    }

    @Test
    fun callEndOpensTheAfterCallScreenWithStatusAndTabIcons() {
        val app = RuntimeEnvironment.getApplication()
        for (state in arrayOf(TelephonyManager.EXTRA_STATE_OFFHOOK, TelephonyManager.EXTRA_STATE_IDLE)) {
            CallStateReceiver().onReceive(app, Intent().putExtra(TelephonyManager.EXTRA_STATE, state))
        }
        val started = shadowOf(app).nextStartedActivity
        val screen = Robolectric.buildActivity(CallEndedDialogActivity::class.java, started).setup().get()
        assertEquals("Completed Call", screen.findViewById<TextView>(R.id.status_text).text.toString())
        val tabs = screen.findViewById<TabLayout>(R.id.tablayout)
        for (i in 0 until 3) assertNotNull(tabs.getTabAt(i)!!.icon)
        assertNotNull(screen.findViewById<android.widget.ImageView>(R.id.app_icon).drawable)
    }
}
