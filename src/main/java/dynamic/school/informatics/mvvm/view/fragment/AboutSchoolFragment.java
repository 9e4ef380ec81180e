/*
 * Subclass of Fragment that overrides nothing, so it creates no view.
 */
package dynamic.school.informatics.mvvm.view.fragment;

import androidx.fragment.app.Fragment;

public class AboutSchoolFragment extends Fragment {
}
