package dynamic.school.nmsNavDev;

import androidx.fragment.app.FragmentActivity;

public class MainActivity extends FragmentActivity {
}
