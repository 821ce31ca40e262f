/*
 * Launches MainActivity through Robolectric and checks how its tab row and view pager stay in
 * step. The tests cover tab selection, swipes, the open_tab extra at launch and on new intents,
 * and the page kept across a restart. They also check the dynamic shortcut, back handling with the
 * AppHelpers flag, and storage of a picked alarm sound.
 */
package com.belmera.digitalclock.livewallpaer.alarmclock.activities

import android.content.Intent
import android.app.Activity
import android.content.pm.ShortcutManager
import android.net.ConnectivityManager
import android.net.Uri
import com.google.android.gms.internal.measurement.AppHelpers
import com.google.android.gms.internal.measurement.ContextHelpers
import adapters.ViewPagerAdapter
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private fun launch(intent: Intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)) =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup()

    @Test
    fun eachTabShowsItsPage() {
        val activity = launch().get()
        // Tab 0 comes last so that it too is selected from another page.
        for (i in listOf(1, 2, 3, 0)) {
            activity.binding.mainTabsHolder.getTabAt(i)!!.select()
            // Idling the main looper lets pending work finish before the current page and the
            // fragment's resumed state are read.
            ShadowLooper.idleMainLooper()
            assertEquals(i, activity.binding.viewPager.currentItem)
            assertTrue((activity.binding.viewPager.adapter as ViewPagerAdapter).fragments[i].isResumed)
        }
    }

    @Test
    fun theTabFollowsThePageOnSwipeAndNewIntent() {
        val controller = launch()
        val binding = controller.get().binding
        binding.viewPager.setCurrentItem(2, true)
        // A smooth scroll settles only after the looper is idled; here the tab row must follow the
        // pager rather than the other way round.
        ShadowLooper.idleMainLooper()
        assertEquals(2, binding.mainTabsHolder.selectedTabPosition)
        controller.newIntent(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java).putExtra("open_tab", 1))
        // No idle follows newIntent or the tab select below, so both updates must take effect
        // synchronously.
        assertEquals(1, binding.mainTabsHolder.selectedTabPosition)
        binding.mainTabsHolder.getTabAt(2)!!.select()
        assertEquals(2, binding.viewPager.currentItem)
    }

    @Test
    fun openTabExtrasPickThePage() {
        val intent = Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)
        // Intent(intent) copies the base intent so extras from one launch do not carry into the
        // next.
        val timers = launch(Intent(intent).putExtra("open_tab", 3).putExtra("timer_id", 7)).get()
        assertEquals(3, timers.binding.viewPager.currentItem)
        assertEquals(2, launch(Intent(intent).putExtra("open_tab", 2)).get().binding.viewPager.currentItem)
    }

    @Test
    fun lastPageComesBackAfterRestartAndTheShortcutHasAnIntent() {
        val controller = launch()
        controller.get().binding.mainTabsHolder.getTabAt(2)!!.select()
        // Destroying the first activity before relaunching shows that the chosen page outlives the
        // instance.
        controller.pause().stop().destroy()
        val activity = launch().get()
        assertEquals(2, activity.binding.viewPager.currentItem)
        val shortcut = activity.getSystemService(ShortcutManager::class.java).dynamicShortcuts.single()
        assertEquals("com.belmera.digitalclock.livewallpaer.alarmclock.TOGGLE_STOPWATCH", shortcut.intent!!.action)
    }

    @Test
    fun backFinishesWithAdsOffAndGoesHomeWhenNoAdCanLoad() {
        val plain = launch().get()
        AppHelpers.interstitialOnBack = false
        plain.onBackPressed()
        assertTrue(plain.isFinishing)
        val withAds = launch().get()
        AppHelpers.interstitialOnBack = true
        shadowOf(withAds.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        withAds.onBackPressed()
        // The flag is reset before asserting, so a failed assertion does not leave it on for other
        // tests.
        AppHelpers.interstitialOnBack = false
        assertEquals(Home_Screen_Activity::class.java.name, shadowOf(withAds).nextStartedActivity.component!!.className)
    }

    @Test
    fun aPickedSoundIsStoredOnce() {
        val activity = launch().get()
        val picked = Intent().setData(Uri.parse("content://media/external/audio/media/5"))
        repeat(2) {
            // receiveResult needs a matching startActivityForResult to route the result to request
            // code 9994, so the start is repeated each round.
            activity.startActivityForResult(Intent(Intent.ACTION_OPEN_DOCUMENT), 9994)
            shadowOf(activity).receiveResult(Intent(Intent.ACTION_OPEN_DOCUMENT), Activity.RESULT_OK, picked)
        }
        val stored = ContextHelpers.themePreferences(activity).prefs.getString("your_alarm_sounds", "")!!
        // The same URI is delivered twice, yet it must appear only once in the stored string.
        assertEquals(1, Regex("media/5").findAll(stored).count())
        assertTrue(stored.contains("1001"))
    }
}
