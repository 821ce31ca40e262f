package onboard

import android.content.Intent
import android.provider.AlarmClock
import org.robolectric.RuntimeEnvironment
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.Home_Screen_Activity
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.PermissionNew_Activity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionNewActivityTest {
    private fun start(intent: Intent): PermissionNew_Activity =
        Robolectric.buildActivity(PermissionNew_Activity::class.java,
            intent.setClass(RuntimeEnvironment.getApplication(), PermissionNew_Activity::class.java)).setup().get()

    private fun homeOpenedOnce(activity: PermissionNew_Activity): Intent {
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(Home_Screen_Activity::class.java.name, home.component!!.className)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(activity.isFinishing)
        return home
    }

    @Test
    fun lastStepOpensHomeOnceWithTheTabOfTheAction() {
        val activity = start(Intent(AlarmClock.ACTION_SHOW_TIMERS))
        activity.ensureXiaomiPermissions()
        assertEquals(3, homeOpenedOnce(activity).getIntExtra("open_tab", 0))
    }

    @Test
    fun navigateToHomePassesOnOpenTabAndTimer() {
        val activity = start(Intent().putExtra("open_tab", 2).putExtra("timer_id", 7))
        activity.navigateToHome()
        val home = homeOpenedOnce(activity)
        assertEquals(2, home.getIntExtra("open_tab", 0))
        assertEquals(7, home.getIntExtra("timer_id", -1))
    }
}
