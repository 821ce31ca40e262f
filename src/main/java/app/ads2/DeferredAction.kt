package app.ads2

import android.app.Activity
import android.database.sqlite.SQLiteOpenHelper
import androidx.lifecycle.O_2
import androidx.lifecycle.a0_2
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.AlarmPreviewActivity
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.AlarmPreviewActivity11
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.MainActivity
import com.belmera.digitalclock.livewallpaer.alarmclock.activities.SnoozeReminderActivity
import com.commons.clocktimee.activities.BaseActivity
import com.google.android.gms.internal.measurement.i1_2
import db.StatementHolder
import dbframework.DbRefHolder
import dbframework.FrameworkOpenHelper
import dbframework.OpenHelper
import fragments.MainFragment
import holders.ActivityHolder
import home.MainActivityActions
import java.io.File
import views.CustomView
import views.CustomViewRunnable

/** Runs the action selected by [action] against [target] and returns its result, or [Unit]. */
class DeferredAction(val target: Any, val action: Int) : () -> Any? {

    /**
     * Only actions 5, 6 and 8 return a value, and the others return Unit. [target] must have the
     * type its action casts to, or a ClassCastException is thrown.
     */
    override fun invoke(): Any? {
        when (action) {
            0 -> {
                (target as AlarmPreviewActivity).dismissAlarm()
                return Unit
            }

            1 -> {
                (target as AlarmPreviewActivity11).dismissAlarm()
                return Unit
            }

            2 -> {
                MainActivityActions.runAction(target as MainActivity)
                return Unit
            }

            3 -> {
                val activity: Activity = target as SnoozeReminderActivity
                activity.finish()
                // Called right after finish with zero animations, so the activity closes without a
                // transition.
                activity.overridePendingTransition(0, 0)
                return Unit
            }

            4 -> {
                i1_2.A((target as ActivityHolder).activity)
                return Unit
            }

            5 -> return (target as StatementHolder).createStatement()

            6 -> {
                val openHelper = target as FrameworkOpenHelper
                val helper: SQLiteOpenHelper
                // Place the database in the no-backup directory when requested
                if (openHelper.name != null && openHelper.useNoBackupDirectory) {
                    val noBackupFilesDir = openHelper.context.noBackupFilesDir
                    // The absolute path puts the file under noBackupFilesDir instead of the
                    // default databases directory.
                    val absolutePath = File(noBackupFilesDir, openHelper.name).absolutePath
                    helper = OpenHelper(
                        openHelper.context,
                        absolutePath,
                        DbRefHolder(),
                        openHelper.callback,
                        openHelper.allowDataLossOnRecovery,
                    )
                } else {
                    // A null name gives SQLiteOpenHelper an in-memory database, so there is no
                    // file to relocate.
                    helper = OpenHelper(
                        openHelper.context,
                        openHelper.name,
                        DbRefHolder(),
                        openHelper.callback,
                        openHelper.allowDataLossOnRecovery,
                    )
                }
                // Set before the helper is returned, so it applies from the first open of the
                // database.
                helper.setWriteAheadLoggingEnabled(openHelper.writeAheadLoggingEnabled)
                return helper
            }

            7 -> {
                // The fragment must be attached, because a null activity fails the cast.
                i1_2.A((target as MainFragment).activity as BaseActivity)
                return Unit
            }

            8 -> return O_2.f(target as a0_2)

            else -> {
                val view = target as CustomView
                // Posted rather than run directly, so CustomViewRunnable runs later on the view's
                // UI thread.
                view.post(CustomViewRunnable(view, 3))
                return Unit
            }
        }
    }
}
