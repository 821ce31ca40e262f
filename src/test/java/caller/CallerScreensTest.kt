/*
 * Drives the call-state receiver through an off-hook broadcast and then an idle broadcast. It
 * takes the activity intent that sequence starts and builds CallEndedDialogActivity from it. It
 * then checks the screen's status text, tab icons and app icon.
 */
package caller

import android.content.Intent
import android.telephony.TelephonyManager
import android.widget.TextView
import com.belmera.digitalclock.livewallpaer.alarmclock.CallerSDK.CallEndedDialogActivity
import com.belmera.digitalclock.livewallpaer.alarmclock.CallerSDK.CallStateReceiver
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertNotNull
import org.robolectric.RuntimeEnvironment
import com.belmera.digitalclock.livewallpaer.alarmclock.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CallerScreensTest {
    @Test
    fun callEndOpensTheAfterCallScreenWithStatusAndTabIcons() {
        val app = RuntimeEnvironment.getApplication()
        // Off-hook followed by idle stands for a call that was taken and then ended, and each
        // state goes to a fresh receiver instance.
        for (state in arrayOf(TelephonyManager.EXTRA_STATE_OFFHOOK, TelephonyManager.EXTRA_STATE_IDLE)) {
            CallStateReceiver().onReceive(app, Intent().putExtra(TelephonyManager.EXTRA_STATE, state))
        }
        val started = shadowOf(app).nextStartedActivity
        val screen = Robolectric.buildActivity(CallEndedDialogActivity::class.java, started).setup().get()
        assertEquals("Completed Call", screen.findViewById<TextView>(R.id.status_text).text.toString())
        val tabs = screen.findViewById<TabLayout>(R.id.tablayout)
        // getTabAt is forced with !!, so the check also fails if the layout holds fewer than three
        // tabs.
        for (i in 0 until 3) assertNotNull(tabs.getTabAt(i)!!.icon)
        assertNotNull(screen.findViewById<android.widget.ImageView>(R.id.app_icon).drawable)
    }
}
