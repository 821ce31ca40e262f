/*
 * Builds one of four view bindings on demand. The branch for the type inflates a layout through
 * the activity's LayoutInflater with no parent, then walks a fixed chain of id lookups, and
 * records in missingId the id about to be searched. If every lookup succeeds, the found views go
 * by position into the binding's constructor. If one fails, control falls out of the chain to a
 * throw that names missingId. Calls share no state beyond the activity, and because the function
 * returns Any, the caller must cast the result to the binding class of the type it passed.
 */
package app.ads2

import com.belmera.digitalclock.livewallpaer.alarmclock.R
import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.commons.clocktimee.views.MyTextView
import com.duolingo.open.rtlviewpager.RtlViewPager
import com.google.android.material.tabs.TabLayout
import databinding.AlarmPreviewBinding
import app.databinding.ActivityEditAlarmBinding
import databinding.ActivityMainBinding
import databinding.TimerPreviewBinding

/** Inflates the view binding selected by [type] with the layout inflater of [activity]. */
class ViewBinderFactory(
    val activity: Activity,
    val type: Int,
) : () -> Any {

    /**
     * Type 0 builds AlarmPreviewBinding, 1 TimerPreviewBinding, 2 delegates to
     * ActivityEditAlarmBinding.inflate, and any other value builds ActivityMainBinding. Each call inflates a new
     * view tree. A required view that is not found makes the call throw NullPointerException
     * naming that view, so no partly filled binding is ever returned.
     */
    override fun invoke(): Any {
        // type is matched exactly. Values 0, 1 and 2 have their own branches, and every other Int,
        // negative ones included, builds the main binding. For example, type 5 and type -1 both
        // inflate activity_main.
        when (type) {
            0 -> {
                // The inflater comes from the activity, so the inflated views get the activity as
                // their context and use its theme.
                val inflater = activity.getLayoutInflater()
                // With a null root and attachToRoot false, inflate returns the layout's own root
                // view unattached. It is not shown until something adds it to a window or a
                // parent.
                val rootView: View = inflater.inflate(/* resource= */ R.layout.alarm_preview, /* root= */ null, /* attachToRoot= */ false)
                // Id of the view checked last, reported when a required view is missing
                var missingId = R.id.dismiss_label
                // findChildViewById searches rootView and its descendants for the id and returns
                // null when no view has it. That null is what each if below tests.
                val linearLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, /* id= */ R.id.dismiss_label)
                // Lookups are nested, so the first null skips every later lookup. missingId then
                // names only the first missing view, not all of them. For example, if dismiss_label
                // and alarm_glide are found but reminder_date is not, the error reports reminder_date.
                if (linearLayout != null) {
                    // Each missingId assignment comes before its own lookup. If the two lines were
                    // swapped, a failed lookup would report the id of the view that was just
                    // found.
                    missingId = R.id.alarm_glide
                    val imageView = ViewBindings.findChildViewById<ImageView>(rootView, /* id= */ R.id.alarm_glide)
                    if (imageView != null) {
                        missingId = R.id.reminder_date
                        val textView = ViewBindings.findChildViewById<MyTextView>(rootView, /* id= */ R.id.reminder_date)
                        if (textView != null) {
                            missingId = R.id.reminder_dismiss
                            if (ViewBindings.findChildViewById<ImageView>(rootView, /* id= */ R.id.reminder_dismiss) != null) {
                                missingId = R.id.reminder_draggable
                                // reminder_draggable is kept in this branch, and it is the second
                                // ImageView passed to the binding.
                                val imageView2 = ViewBindings.findChildViewById<ImageView>(rootView, /* id= */ R.id.reminder_draggable)
                                if (imageView2 != null) {
                                    missingId = R.id.reminder_draggable_background
                                    val imageView3 = ViewBindings.findChildViewById<ImageView>(rootView, /* id= */ R.id.reminder_draggable_background)
                                    if (imageView3 != null) {
                                        missingId = R.id.reminder_hint
                                        if (ViewBindings.findChildViewById<MyTextView>(rootView, /* id= */ R.id.reminder_hint) != null) {
                                            // The cast comes after the seventh lookup. A layout
                                            // whose root is not a RelativeLayout therefore fails
                                            // with ClassCastException, but only when those seven
                                            // views exist, and that error does not go through
                                            // missingId.
                                            val rootLayout = rootView as RelativeLayout
                                            missingId = R.id.reminder_snooze
                                            // reminder_snooze, like reminder_dismiss, reminder_hint and
                                            // swipe_hint, is required but not kept in the binding.
                                            if (ViewBindings.findChildViewById<ImageView>(rootView, /* id= */ R.id.reminder_snooze) != null) {
                                                missingId = R.id.reminder_stop
                                                // reminder_stop is the fourth ImageView this branch
                                                // keeps, after alarm_glide, reminder_draggable and
                                                // reminder_draggable_background.
                                                val imageView4 = ViewBindings.findChildViewById<ImageView>(rootView, /* id= */ R.id.reminder_stop)
                                                if (imageView4 != null) {
                                                    missingId = R.id.reminder_time
                                                    val textView2 = ViewBindings.findChildViewById<MyTextView>(rootView, /* id= */ R.id.reminder_time)
                                                    if (textView2 != null) {
                                                        missingId = R.id.reminder_title
                                                        val textView3 = ViewBindings.findChildViewById<MyTextView>(rootView, /* id= */ R.id.reminder_title)
                                                        if (textView3 != null) {
                                                            missingId = R.id.snooze_label
                                                            val linearLayout2 = ViewBindings.findChildViewById<LinearLayout>(rootView, /* id= */ R.id.snooze_label)
                                                            if (linearLayout2 != null) {
                                                                missingId = R.id.swipe_hint
                                                                // swipe_hint is the thirteenth and last lookup of
                                                                // this branch, so reaching the return means all
                                                                // thirteen ids were found. Nine of those views are
                                                                // kept.
                                                                if (ViewBindings.findChildViewById<MyTextView>(rootView, /* id= */ R.id.swipe_hint) != null) {
                                                                    // The arguments are positional: root, dismiss_label,
                                                                    // alarm_glide, reminder_date, reminder_draggable,
                                                                    // reminder_draggable_background, reminder_stop,
                                                                    // reminder_time, reminder_title, snooze_label. Four
                                                                    // of them are ImageView, so swapping two of those
                                                                    // still compiles but binds the wrong view.
                                                                    return AlarmPreviewBinding(
                                                                        rootLayout,
                                                                        linearLayout,
                                                                        imageView,
                                                                        textView,
                                                                        imageView2,
                                                                        imageView3,
                                                                        imageView4,
                                                                        textView2,
                                                                        textView3,
                                                                        linearLayout2,
                                                                    )
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName turns the numeric id into its package:type/entry form. A missing
                // reminder_date therefore yields a message ending in id/reminder_date, not a bare
                // number.
                val resourceName: String? = rootView.resources.getResourceName(missingId)
                // This line is reached only when some lookup in the chain returned null. Every
                // path where all lookups succeed has already returned.
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }

            // This is the compact variant. It runs the same chain as type 0 without the alarm_glide
            // lookup, and reminder_draggable is presence-only here, so the binding takes eight views
            // instead of ten.
            1 -> {
                val inflater2 = activity.getLayoutInflater()
                // This is the same parentless inflation as type 0, using the timer_preview layout
                // instead.
                val rootView: View = inflater2.inflate(/* resource= */ R.layout.timer_preview, /* root= */ null, /* attachToRoot= */ false)
                var missingId = R.id.dismiss_label
                val linearLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, /* id= */ R.id.dismiss_label)
                if (linearLayout != null) {
                    // Unlike type 0, the second lookup here is reminder_date. With dismiss_label
                    // present and reminder_date absent, the error names reminder_date at once.
                    missingId = R.id.reminder_date
                    val textView = ViewBindings.findChildViewById<MyTextView>(rootView, /* id= */ R.id.reminder_date)
                    if (textView != null) {
                        missingId = R.id.reminder_dismiss
                        if (ViewBindings.findChildViewById<ImageView>(rootView, /* id= */ R.id.reminder_dismiss) != null) {
                            missingId = R.id.reminder_draggable
                            if (ViewBindings.findChildViewById<ImageView>(rootView, /* id= */ R.id.reminder_draggable) != null) {
                                missingId = R.id.reminder_draggable_background
                                // Here imageView is reminder_draggable_background and imageView2 is reminder_stop, so
                                // the same local names hold different views than in type 0.
                                val imageView = ViewBindings.findChildViewById<ImageView>(rootView, /* id= */ R.id.reminder_draggable_background)
                                if (imageView != null) {
                                    missingId = R.id.reminder_hint
                                    // reminder_hint is the sixth lookup in this branch. The
                                    // RelativeLayout cast on the next line runs only after these
                                    // six succeed.
                                    if (ViewBindings.findChildViewById<MyTextView>(rootView, /* id= */ R.id.reminder_hint) != null) {
                                        // As in type 0, a root of another class throws
                                        // ClassCastException here rather than the missing-view
                                        // error.
                                        val rootLayout = rootView as RelativeLayout
                                        missingId = R.id.reminder_snooze
                                        if (ViewBindings.findChildViewById<ImageView>(rootView, /* id= */ R.id.reminder_snooze) != null) {
                                            missingId = R.id.reminder_stop
                                            val imageView2 = ViewBindings.findChildViewById<ImageView>(rootView, /* id= */ R.id.reminder_stop)
                                            // For example, if reminder_stop is absent, missingId
                                            // was set to reminder_stop one line earlier. The chain
                                            // then unwinds, and the message names reminder_stop.
                                            if (imageView2 != null) {
                                                missingId = R.id.reminder_time
                                                val textView2 = ViewBindings.findChildViewById<MyTextView>(rootView, /* id= */ R.id.reminder_time)
                                                if (textView2 != null) {
                                                    missingId = R.id.reminder_title
                                                    val textView3 = ViewBindings.findChildViewById<MyTextView>(rootView, /* id= */ R.id.reminder_title)
                                                    if (textView3 != null) {
                                                        missingId = R.id.snooze_label
                                                        val linearLayout2 = ViewBindings.findChildViewById<LinearLayout>(rootView, /* id= */ R.id.snooze_label)
                                                        if (linearLayout2 != null) {
                                                            missingId = R.id.swipe_hint
                                                            // swipe_hint is the twelfth and last lookup. Five of
                                                            // the twelve ids (reminder_dismiss,
                                                            // reminder_draggable, reminder_hint,
                                                            // reminder_snooze, swipe_hint) are required only to
                                                            // be present.
                                                            if (ViewBindings.findChildViewById<MyTextView>(rootView, /* id= */ R.id.swipe_hint) != null) {
                                                                // The positional order differs from type 0. textView
                                                                // comes before imageView, and there are no slots for
                                                                // alarm_glide or reminder_draggable.
                                                                return TimerPreviewBinding(
                                                                    rootLayout,
                                                                    linearLayout,
                                                                    textView,
                                                                    imageView,
                                                                    imageView2,
                                                                    textView2,
                                                                    textView3,
                                                                    linearLayout2,
                                                                )
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // This is the same failure path as type 0: the exception names the id recorded
                // just before the lookup that failed.
                val resourceName: String? = rootView.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }

            2 -> {
                val inflater3 = activity.getLayoutInflater()
                // Missing-view handling for this layout lies inside ActivityEditAlarmBinding.inflate, not in
                // this method.
                return ActivityEditAlarmBinding.inflate(inflater3)
            }

            else -> {
                val inflater4 = activity.getLayoutInflater()
                // This is the largest chain, with twenty lookups. Seventeen views are kept, and
                // the root makes eighteen constructor arguments.
                val rootView: View = inflater4.inflate(/* resource= */ R.layout.activity_main, /* root= */ null, /* attachToRoot= */ false)
                // missingId starts at the first id searched, so a null first lookup reports
                // tab_fragment_holder.
                var missingId = R.id.tab_fragment_holder
                val frameLayout = ViewBindings.findChildViewById<FrameLayout>(rootView, /* id= */ R.id.tab_fragment_holder)
                if (frameLayout != null) {
                    missingId = R.id.firstIcon
                    val imageView = ViewBindings.findChildViewById<ImageView>(rootView, /* id= */ R.id.firstIcon)
                    if (imageView != null) {
                        missingId = R.id.menuButton
                        // menuButton is looked up between firstIcon and secondIcon and keeps that
                        // position in the constructor call. So imageView2 is the menu button, not
                        // the second icon.
                        val imageView2 = ViewBindings.findChildViewById<ImageView>(rootView, /* id= */ R.id.menuButton)
                        if (imageView2 != null) {
                            missingId = R.id.secondIcon
                            val imageView3 = ViewBindings.findChildViewById<ImageView>(rootView, /* id= */ R.id.secondIcon)
                            if (imageView3 != null) {
                                missingId = R.id.thirdIcon
                                val imageView4 = ViewBindings.findChildViewById<ImageView>(rootView, /* id= */ R.id.thirdIcon)
                                if (imageView4 != null) {
                                    missingId = R.id.firstBackground
                                    // The three backgrounds, like the icons, items and labels
                                    // below, are looked up in first, second, third order. That is
                                    // also their order in the constructor.
                                    val linearLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, /* id= */ R.id.firstBackground)
                                    if (linearLayout != null) {
                                        missingId = R.id.secondBackground
                                        val linearLayout2 = ViewBindings.findChildViewById<LinearLayout>(rootView, /* id= */ R.id.secondBackground)
                                        if (linearLayout2 != null) {
                                            missingId = R.id.thirdBackground
                                            val linearLayout3 = ViewBindings.findChildViewById<LinearLayout>(rootView, /* id= */ R.id.thirdBackground)
                                            if (linearLayout3 != null) {
                                                missingId = R.id.toolbarItems
                                                // toolbarItems and tabs_bar are checked only for
                                                // presence, and neither is passed to
                                                // ActivityMainBinding.
                                                if (ViewBindings.findChildViewById<LinearLayout>(rootView, /* id= */ R.id.toolbarItems) != null) {
                                                    missingId = R.id.tabs_bar
                                                    if (ViewBindings.findChildViewById<LinearLayout>(rootView, /* id= */ R.id.tabs_bar) != null) {
                                                        // The cast comes after ten lookups. With a root of
                                                        // another class and those ten views present,
                                                        // ClassCastException is thrown instead of the
                                                        // missing-view error.
                                                        val rootLayout = rootView as RelativeLayout
                                                        missingId = R.id.tabs_bar_holder
                                                        // tabs_bar_holder is also presence-only. Only the three
                                                        // RelativeLayouts looked up after it are kept.
                                                        if (ViewBindings.findChildViewById<RelativeLayout>(rootView, /* id= */ R.id.tabs_bar_holder) != null) {
                                                            missingId = R.id.mainTabsHolder
                                                            val tabLayout = ViewBindings.findChildViewById<TabLayout>(rootView, /* id= */ R.id.mainTabsHolder)
                                                            if (tabLayout != null) {
                                                                missingId = R.id.firstItem
                                                                val relativeLayout = ViewBindings.findChildViewById<RelativeLayout>(rootView, /* id= */ R.id.firstItem)
                                                                if (relativeLayout != null) {
                                                                    missingId = R.id.secondItem
                                                                    val relativeLayout2 = ViewBindings.findChildViewById<RelativeLayout>(rootView, /* id= */ R.id.secondItem)
                                                                    if (relativeLayout2 != null) {
                                                                        missingId = R.id.thirdItem
                                                                        val relativeLayout3 = ViewBindings.findChildViewById<RelativeLayout>(rootView, /* id= */ R.id.thirdItem)
                                                                        if (relativeLayout3 != null) {
                                                                            missingId = R.id.firstLabel
                                                                            // The labels are looked up as plain TextView here,
                                                                            // unlike the MyTextView lookups of types 0 and 1.
                                                                            val textView = ViewBindings.findChildViewById<TextView>(rootView, /* id= */ R.id.firstLabel)
                                                                            if (textView != null) {
                                                                                missingId = R.id.secondLabel
                                                                                val textView2 = ViewBindings.findChildViewById<TextView>(rootView, /* id= */ R.id.secondLabel)
                                                                                if (textView2 != null) {
                                                                                    missingId = R.id.thirdLabel
                                                                                    val textView3 = ViewBindings.findChildViewById<TextView>(rootView, /* id= */ R.id.thirdLabel)
                                                                                    if (textView3 != null) {
                                                                                        missingId = R.id.titleText
                                                                                        // titleText is the fourth TextView kept. The
                                                                                        // binding's four TextView slots are positional, so
                                                                                        // firstLabel, secondLabel, thirdLabel and titleText
                                                                                        // must stay in that order.
                                                                                        val textView4 = ViewBindings.findChildViewById<TextView>(rootView, /* id= */ R.id.titleText)
                                                                                        if (textView4 != null) {
                                                                                            missingId = R.id.viewPager
                                                                                            // viewPager, an RtlViewPager, is the twentieth and
                                                                                            // last lookup. For example, if only it is absent,
                                                                                            // all nineteen earlier views were found, yet the
                                                                                            // call still throws and names viewPager.
                                                                                            val viewPager = ViewBindings.findChildViewById<RtlViewPager>(rootView, /* id= */ R.id.viewPager)
                                                                                            if (viewPager != null) {
                                                                                                // The eighteen positional arguments are: the root,
                                                                                                // tab_fragment_holder, firstIcon, menuButton,
                                                                                                // secondIcon, thirdIcon, the three backgrounds,
                                                                                                // mainTabsHolder, the three items, the three labels,
                                                                                                // titleText and viewPager.
                                                                                                return ActivityMainBinding(
                                                                                                    rootLayout,
                                                                                                    frameLayout,
                                                                                                    imageView,
                                                                                                    imageView2,
                                                                                                    imageView3,
                                                                                                    imageView4,
                                                                                                    linearLayout,
                                                                                                    linearLayout2,
                                                                                                    linearLayout3,
                                                                                                    tabLayout,
                                                                                                    relativeLayout,
                                                                                                    relativeLayout2,
                                                                                                    relativeLayout3,
                                                                                                    textView,
                                                                                                    textView2,
                                                                                                    textView3,
                                                                                                    textView4,
                                                                                                    viewPager,
                                                                                                )
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // As in the other inflating branches, the unattached view tree is dropped when
                // this throws, and nothing from a failed call is returned.
                val resourceName: String? = rootView.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }
        }
    }
}
