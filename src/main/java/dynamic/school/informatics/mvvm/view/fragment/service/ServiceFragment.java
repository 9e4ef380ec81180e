package dynamic.school.informatics.mvvm.view.fragment.service;

import androidx.fragment.app.Fragment;

public class ServiceFragment extends Fragment {
}
