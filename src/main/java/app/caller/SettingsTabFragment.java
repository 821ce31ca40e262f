package app.caller;

import androidx.fragment.app.Fragment;

/** The after-call screen's settings tab. */
public class SettingsTabFragment extends Fragment {
}
