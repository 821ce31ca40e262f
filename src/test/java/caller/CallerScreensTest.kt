package caller

import android.Manifest
import android.provider.Settings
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
}
