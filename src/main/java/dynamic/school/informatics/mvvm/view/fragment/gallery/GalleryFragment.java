/*
 * Subclass of Fragment that overrides nothing, so it creates no view.
 */
package dynamic.school.informatics.mvvm.view.fragment.gallery;

import androidx.fragment.app.Fragment;

public class GalleryFragment extends Fragment {
}
