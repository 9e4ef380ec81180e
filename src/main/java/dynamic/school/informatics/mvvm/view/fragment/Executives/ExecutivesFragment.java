/*
 * Subclass of Fragment that overrides nothing, so it creates no view.
 */
package dynamic.school.informatics.mvvm.view.fragment.Executives;

import androidx.fragment.app.Fragment;

public class ExecutivesFragment extends Fragment {
}
