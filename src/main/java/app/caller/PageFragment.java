package app.caller;

import androidx.fragment.app.Fragment;

/** The after-call screen's keypad tab. */
public class PageFragment extends Fragment {
}
