package app.ads2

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
     * Type 0 builds AlarmPreviewBinding, 1 AlarmPreviewCompactBinding, 2 delegates to
     * DialogEditAlarmBinding.create, and any other value builds MainTabsBinding. Each call inflates a new
     * view tree. A required view that is not found makes the call throw NullPointerException
     * naming that view, so no partly filled binding is ever returned.
     */
    override fun invoke(): Any {
        when (type) {
            0 -> {
                val inflater = activity.getLayoutInflater()
                // With a null root and attachToRoot false, the tree is returned detached and the
                // root element's layout_ attributes are not applied against a parent. The caller
                // has to attach the root view itself.
                val rootView: View = inflater.inflate(/* resource= */ 0x7f0d0032, /* root= */ null, /* attachToRoot= */ false)
                // Id of the view checked last, reported when a required view is missing
                var missingId = 0x7f0a0142
                // findChildViewById searches only the descendants of rootView. An id set on the
                // root element itself would therefore count as missing.
                val linearLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, /* id= */ 0x7f0a0142)
                // Lookups are nested, so the first null skips every later lookup. missingId then
                // names only the first missing view, not all of them. For example, if 0x7f0a0142
                // and 0x7f0a0196 are found but 0x7f0a0309 is not, the error reports 0x7f0a0309.
                if (linearLayout != null) {
                    missingId = 0x7f0a0196
                    val imageView = ViewBindings.findChildViewById<ImageView>(rootView, /* id= */ 0x7f0a0196)
                    if (imageView != null) {
                        missingId = 0x7f0a0309
                        val textView = ViewBindings.findChildViewById<MyTextView>(rootView, /* id= */ 0x7f0a0309)
                        if (textView != null) {
                            missingId = 0x7f0a030a
                            // This view is checked only for presence and is not passed to the
                            // binding. Its absence still fails the whole inflation.
                            if (ViewBindings.findChildViewById<ImageView>(rootView, /* id= */ 0x7f0a030a) != null) {
                                missingId = 0x7f0a030b
                                val imageView2 = ViewBindings.findChildViewById<ImageView>(rootView, /* id= */ 0x7f0a030b)
                                if (imageView2 != null) {
                                    missingId = 0x7f0a030c
                                    val imageView3 = ViewBindings.findChildViewById<ImageView>(rootView, /* id= */ 0x7f0a030c)
                                    if (imageView3 != null) {
                                        missingId = 0x7f0a030d
                                        if (ViewBindings.findChildViewById<MyTextView>(rootView, /* id= */ 0x7f0a030d) != null) {
                                            // The root cast comes after seven children are found.
                                            // A missing earlier child is reported as missing
                                            // before a root that is not a RelativeLayout can throw
                                            // ClassCastException here.
                                            val rootLayout = rootView as RelativeLayout
                                            missingId = 0x7f0a030f
                                            // 0x7f0a030f, like 0x7f0a030a, 0x7f0a030d and
                                            // 0x7f0a03f8, is required but not kept in the binding.
                                            if (ViewBindings.findChildViewById<ImageView>(rootView, /* id= */ 0x7f0a030f) != null) {
                                                missingId = 0x7f0a0310
                                                val imageView4 = ViewBindings.findChildViewById<ImageView>(rootView, /* id= */ 0x7f0a0310)
                                                if (imageView4 != null) {
                                                    missingId = 0x7f0a0311
                                                    val textView2 = ViewBindings.findChildViewById<MyTextView>(rootView, /* id= */ 0x7f0a0311)
                                                    if (textView2 != null) {
                                                        missingId = 0x7f0a0312
                                                        val textView3 = ViewBindings.findChildViewById<MyTextView>(rootView, /* id= */ 0x7f0a0312)
                                                        if (textView3 != null) {
                                                            missingId = 0x7f0a0374
                                                            val linearLayout2 = ViewBindings.findChildViewById<LinearLayout>(rootView, /* id= */ 0x7f0a0374)
                                                            if (linearLayout2 != null) {
                                                                missingId = 0x7f0a03f8
                                                                if (ViewBindings.findChildViewById<MyTextView>(rootView, /* id= */ 0x7f0a03f8) != null) {
                                                                    // The arguments are positional, so their order
                                                                    // decides which view fills which binding field. The
                                                                    // ten views here exclude the presence-only ids.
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
                // This line is reached only when a lookup returned null, so missingId always holds
                // an id that was just searched. getResourceName returns it in package:type/entry
                // form for the message.
                val resourceName: String? = rootView.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }

            // This is the compact variant. It runs the same chain as type 0 without the 0x7f0a0196
            // lookup, and 0x7f0a030b is presence-only here, so the binding takes eight views
            // instead of ten.
            1 -> {
                val inflater2 = activity.getLayoutInflater()
                val rootView: View = inflater2.inflate(/* resource= */ 0x7f0d0033, /* root= */ null, /* attachToRoot= */ false)
                // missingId starts at the first id searched, so a null from that first lookup
                // reports the right view.
                var missingId = 0x7f0a0142
                val linearLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, /* id= */ 0x7f0a0142)
                if (linearLayout != null) {
                    missingId = 0x7f0a0309
                    val textView = ViewBindings.findChildViewById<MyTextView>(rootView, /* id= */ 0x7f0a0309)
                    if (textView != null) {
                        missingId = 0x7f0a030a
                        if (ViewBindings.findChildViewById<ImageView>(rootView, /* id= */ 0x7f0a030a) != null) {
                            missingId = 0x7f0a030b
                            if (ViewBindings.findChildViewById<ImageView>(rootView, /* id= */ 0x7f0a030b) != null) {
                                missingId = 0x7f0a030c
                                // Here imageView is 0x7f0a030c and imageView2 is 0x7f0a0310, so
                                // the same local names hold different views than in type 0.
                                val imageView = ViewBindings.findChildViewById<ImageView>(rootView, /* id= */ 0x7f0a030c)
                                if (imageView != null) {
                                    missingId = 0x7f0a030d
                                    if (ViewBindings.findChildViewById<MyTextView>(rootView, /* id= */ 0x7f0a030d) != null) {
                                        // As in type 0, the root must be a RelativeLayout, and it
                                        // is checked only after six children are found.
                                        val rootLayout = rootView as RelativeLayout
                                        missingId = 0x7f0a030f
                                        if (ViewBindings.findChildViewById<ImageView>(rootView, /* id= */ 0x7f0a030f) != null) {
                                            missingId = 0x7f0a0310
                                            val imageView2 = ViewBindings.findChildViewById<ImageView>(rootView, /* id= */ 0x7f0a0310)
                                            if (imageView2 != null) {
                                                missingId = 0x7f0a0311
                                                val textView2 = ViewBindings.findChildViewById<MyTextView>(rootView, /* id= */ 0x7f0a0311)
                                                if (textView2 != null) {
                                                    missingId = 0x7f0a0312
                                                    val textView3 = ViewBindings.findChildViewById<MyTextView>(rootView, /* id= */ 0x7f0a0312)
                                                    if (textView3 != null) {
                                                        missingId = 0x7f0a0374
                                                        val linearLayout2 = ViewBindings.findChildViewById<LinearLayout>(rootView, /* id= */ 0x7f0a0374)
                                                        if (linearLayout2 != null) {
                                                            missingId = 0x7f0a03f8
                                                            if (ViewBindings.findChildViewById<MyTextView>(rootView, /* id= */ 0x7f0a03f8) != null) {
                                                                // The positional order differs from type 0. textView
                                                                // comes before imageView, and there are no slots for
                                                                // 0x7f0a0196 or 0x7f0a030b.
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
                // As in type 0, missingId names the first view in the chain that was not found.
                val resourceName: String? = rootView.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }

            2 -> {
                val inflater3 = activity.getLayoutInflater()
                // Missing-view handling for this layout lies inside DialogEditAlarmBinding.create, not in
                // this method.
                return ActivityEditAlarmBinding.inflate(inflater3)
            }

            else -> {
                // Every type other than 0, 1 and 2, negative values included, lands here.
                val inflater4 = activity.getLayoutInflater()
                val rootView: View = inflater4.inflate(/* resource= */ 0x7f0d002c, /* root= */ null, /* attachToRoot= */ false)
                // missingId starts at the first id searched, so a null first lookup reports
                // 0x7f0a0191.
                var missingId = 0x7f0a0191
                val frameLayout = ViewBindings.findChildViewById<FrameLayout>(rootView, /* id= */ 0x7f0a0191)
                if (frameLayout != null) {
                    missingId = 0x7f0a01e9
                    val imageView = ViewBindings.findChildViewById<ImageView>(rootView, /* id= */ 0x7f0a01e9)
                    if (imageView != null) {
                        missingId = 0x7f0a01f7
                        val imageView2 = ViewBindings.findChildViewById<ImageView>(rootView, /* id= */ 0x7f0a01f7)
                        if (imageView2 != null) {
                            missingId = 0x7f0a01f9
                            val imageView3 = ViewBindings.findChildViewById<ImageView>(rootView, /* id= */ 0x7f0a01f9)
                            if (imageView3 != null) {
                                missingId = 0x7f0a01fa
                                val imageView4 = ViewBindings.findChildViewById<ImageView>(rootView, /* id= */ 0x7f0a01fa)
                                if (imageView4 != null) {
                                    missingId = 0x7f0a0234
                                    val linearLayout = ViewBindings.findChildViewById<LinearLayout>(rootView, /* id= */ 0x7f0a0234)
                                    if (linearLayout != null) {
                                        missingId = 0x7f0a0239
                                        val linearLayout2 = ViewBindings.findChildViewById<LinearLayout>(rootView, /* id= */ 0x7f0a0239)
                                        if (linearLayout2 != null) {
                                            missingId = 0x7f0a023e
                                            val linearLayout3 = ViewBindings.findChildViewById<LinearLayout>(rootView, /* id= */ 0x7f0a023e)
                                            if (linearLayout3 != null) {
                                                missingId = 0x7f0a024d
                                                // 0x7f0a024d and 0x7f0a024f are checked only for
                                                // presence, and neither is passed to
                                                // MainTabsBinding.
                                                if (ViewBindings.findChildViewById<LinearLayout>(rootView, /* id= */ 0x7f0a024d) != null) {
                                                    missingId = 0x7f0a024f
                                                    if (ViewBindings.findChildViewById<LinearLayout>(rootView, /* id= */ 0x7f0a024f) != null) {
                                                        // The root cast comes after nine children are found.
                                                        // Views missing before this point are reported
                                                        // instead of a wrong root type.
                                                        val rootLayout = rootView as RelativeLayout
                                                        missingId = 0x7f0a0257
                                                        // 0x7f0a0257 is also presence-only. Only the three
                                                        // RelativeLayouts looked up after it are kept.
                                                        if (ViewBindings.findChildViewById<RelativeLayout>(rootView, /* id= */ 0x7f0a0257) != null) {
                                                            missingId = 0x7f0a0258
                                                            val tabLayout = ViewBindings.findChildViewById<TabLayout>(rootView, /* id= */ 0x7f0a0258)
                                                            if (tabLayout != null) {
                                                                missingId = 0x7f0a0329
                                                                val relativeLayout = ViewBindings.findChildViewById<RelativeLayout>(rootView, /* id= */ 0x7f0a0329)
                                                                if (relativeLayout != null) {
                                                                    missingId = 0x7f0a032e
                                                                    val relativeLayout2 = ViewBindings.findChildViewById<RelativeLayout>(rootView, /* id= */ 0x7f0a032e)
                                                                    if (relativeLayout2 != null) {
                                                                        missingId = 0x7f0a032f
                                                                        val relativeLayout3 = ViewBindings.findChildViewById<RelativeLayout>(rootView, /* id= */ 0x7f0a032f)
                                                                        if (relativeLayout3 != null) {
                                                                            missingId = 0x7f0a03f7
                                                                            val textView = ViewBindings.findChildViewById<TextView>(rootView, /* id= */ 0x7f0a03f7)
                                                                            if (textView != null) {
                                                                                missingId = 0x7f0a040c
                                                                                val textView2 = ViewBindings.findChildViewById<TextView>(rootView, /* id= */ 0x7f0a040c)
                                                                                if (textView2 != null) {
                                                                                    missingId = 0x7f0a040e
                                                                                    val textView3 = ViewBindings.findChildViewById<TextView>(rootView, /* id= */ 0x7f0a040e)
                                                                                    if (textView3 != null) {
                                                                                        missingId = 0x7f0a040f
                                                                                        val textView4 = ViewBindings.findChildViewById<TextView>(rootView, /* id= */ 0x7f0a040f)
                                                                                        if (textView4 != null) {
                                                                                            missingId = 0x7f0a041b
                                                                                            // The pager is the last required view. Its lookup
                                                                                            // expects an RtlViewPager, the type the binding
                                                                                            // field takes.
                                                                                            val viewPager = ViewBindings.findChildViewById<RtlViewPager>(rootView, /* id= */ 0x7f0a041b)
                                                                                            if (viewPager != null) {
                                                                                                // Eighteen positional arguments follow. Reordering
                                                                                                // views of the same type, such as the four
                                                                                                // TextViews, would still compile but would bind the
                                                                                                // wrong views.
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
                // As in the other branches, the message names the first required view in lookup
                // order that was not found.
                val resourceName: String? = rootView.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: ".plus(resourceName))
            }
        }
    }
}
