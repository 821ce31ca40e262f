/*
 * Robolectric tests for the base activity and the app's ad and preference helpers. PlainActivity
 * adds nothing, so it shows the base class's behaviour alone. The tests cover the saved language
 * and dark theme, the permission callback, and ad slots hidden when no ad arrives. They also cover
 * an app-open manager left idle after a failed load, and a preference summary.
 */
package app.start

import android.Manifest
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.EditTextPreference
import app.util.AppHelper
import app.ads.BannerAdListener
import app.ads.InterstitialAdManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdView
import app.alarm.ui.StoragePermissionActivity
import com.google.android.gms.internal.measurement.AppHelpers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class PlainActivity : StoragePermissionActivity()

@RunWith(RobolectricTestRunner::class)
class StartFoundationTest {
    private val app: Application get() = RuntimeEnvironment.getApplication()

    /** Activities of earlier test classes stay registered with AppCompat; the night-mode change would recreate them. */
    @Before
    fun forgetOtherActivities() = AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates")
        .apply { isAccessible = true }.let { (it.get(null) as MutableCollection<*>).clear() }

    @Test
    fun baseActivityAppliesSavedLanguageAndDarkTheme() {
        // Both values are stored as strings before launch, so the activity finds them while it is
        // created.
        app.getSharedPreferences("LANG", 0).edit().putString("lang", "fr").commit()
        app.getSharedPreferences("DarkTheme", 0).edit().putString("DarkTheme", "true").commit()
        val activity = Robolectric.buildActivity(PlainActivity::class.java).setup().get()
        assertEquals("fr", activity.resources.configuration.locales[0].language)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun permissionCallbackGetsTheRequestResult() {
        val activity = Robolectric.buildActivity(PlainActivity::class.java).setup().get()
        val results = mutableListOf<Boolean>()
        activity.requestPermissionWithCallback(17) { results.add(it) }
        // These two results carry request codes other than 17, one granted and one denied;
        // together they must add exactly one false to the list.
        activity.onRequestPermissionsResult(99, arrayOf(Manifest.permission.POST_NOTIFICATIONS), intArrayOf(0))
        activity.onRequestPermissionsResult(100, arrayOf(Manifest.permission.POST_NOTIFICATIONS), intArrayOf(-1))
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The permission is already held, so this request must report true without any result
        // being delivered.
        activity.requestPermissionWithCallback(17) { results.add(it) }
        assertEquals(listOf(false, true), results)
    }

    @Test
    fun unfilledNativeAdHidesItsSlots() {
        val activity = Robolectric.buildActivity(PlainActivity::class.java).setup().get()
        val frame = FrameLayout(activity)
        val container = RelativeLayout(activity)
        val shimmer = FrameLayout(activity)
        AppHelpers.loadBigLanguageNative(activity, frame, container, LinearLayout(activity), shimmer)
        shadowOf(Looper.getMainLooper()).idle()
        // The failed load must hide the ad frame, its container and the shimmer, and keep no ad.
        assertEquals(listOf(View.GONE, View.GONE, View.GONE), listOf(frame, container, shimmer).map { it.visibility })
        assertNull(AppHelpers.languageNativeAd)
    }

    @Test
    fun unfilledBannerHidesItsSlot() {
        val activity = Robolectric.buildActivity(PlainActivity::class.java).setup().get()
        val wrapper = FrameLayout(activity)
        val shimmer = FrameLayout(activity)
        // The listener is set before loadAd, so the failed load reaches it and must hide both the
        // wrapper and the shimmer.
        AdView(activity).apply { setAdListener(BannerAdListener(0, activity, wrapper, shimmer)); loadAd(AdRequest.Builder().build()) }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(View.GONE, View.GONE), listOf(wrapper, shimmer).map { it.visibility })
    }

    @Test
    fun appOpenLoadFailureLeavesManagerReadyToRetry() {
        val manager = InterstitialAdManager(0)
        manager.loadedAd = null
        manager.loadAd(app)
        shadowOf(Looper.getMainLooper()).idle()
        // After the failure, loading is over and no ad is held.
        assertFalse(manager.isLoading)
        assertNull(manager.loadedAd)
    }

    @Test
    fun textPreferenceSummaryShowsItsValue() {
        val preference = EditTextPreference(app)
        preference.text = "07:30"
        assertEquals("07:30", AppHelper(0).provideSummary(preference))
    }
}
