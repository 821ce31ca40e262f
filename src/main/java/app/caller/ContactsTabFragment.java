package app.caller;

import androidx.fragment.app.Fragment;

/** The after-call screen's contacts tab. */
public class ContactsTabFragment extends Fragment {
}
