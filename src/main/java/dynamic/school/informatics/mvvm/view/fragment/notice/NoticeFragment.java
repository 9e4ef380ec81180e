package dynamic.school.informatics.mvvm.view.fragment.notice;

import androidx.fragment.app.Fragment;

public class NoticeFragment extends Fragment {
}
