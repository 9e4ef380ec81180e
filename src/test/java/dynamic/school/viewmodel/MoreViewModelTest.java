/*
 * Checks the More menu model without launching an activity: loadMoreItems fills a LiveData, idling
 * the main looper lets that list arrive, and createFragment maps each item to the screen it opens.
 * Titles, icons and fragment classes are parallel lists checked by index, and an unknown item
 * checks the fallback.
 */
package dynamic.school.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.Fragment;

import dynamic.school.informatics.mvvm.model.MoreModel;
import dynamic.school.informatics.mvvm.view.fragment.AboutSchoolFragment;
import dynamic.school.informatics.mvvm.view.fragment.Executives.ExecutivesFragment;
import dynamic.school.informatics.mvvm.view.fragment.SuggestionFragment;
import dynamic.school.informatics.mvvm.view.fragment.gallery.GalleryFragment;
import dynamic.school.informatics.mvvm.view.fragment.notice.NoticeFragment;
import dynamic.school.informatics.mvvm.view.fragment.service.ServiceFragment;
import dynamic.school.nmsNavDev.R;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MoreViewModelTest {

    @Test
    public void moreMenuListsSevenItemsAndOpensEachFragment() {
        MoreViewModel viewModel = new MoreViewModel();
        viewModel.loadMoreItems();
        // Idling the main looper first lets a posted list arrive before getValue reads it.
        shadowOf(Looper.getMainLooper()).idle();
        List<MoreModel> items = viewModel.getMoreItems().getValue();

        List<String> titles = Arrays.asList("About Us", "Executive Details", "Notice Board", "Academic Programs",
                "Services & Facilities", "Gallery", "Suggestions");
        List<Integer> icons = Arrays.asList(R.drawable.ic_about_us, R.drawable.ic_executive_details, R.drawable.ic_news_notices,
                R.drawable.ic_academic_programs, R.drawable.ic_services_facilities, R.drawable.ic_gallery, R.drawable.ic_suggestion);
        // Academic Programs and Services & Facilities both open ServiceFragment, so only the title
        // in its arguments tells them apart.
        List<Class<?>> fragments = Arrays.asList(AboutSchoolFragment.class, ExecutivesFragment.class, NoticeFragment.class,
                ServiceFragment.class, ServiceFragment.class, GalleryFragment.class, SuggestionFragment.class);
        assertEquals(7, items.size());
        for (int i = 0; i < items.size(); i++) {
            assertEquals(titles.get(i), items.get(i).getTitle());
            assertEquals((int) icons.get(i), items.get(i).getIcon());
            Fragment fragment = viewModel.createFragment(items.get(i));
            assertEquals(fragments.get(i), fragment.getClass());
            if (fragment instanceof ServiceFragment) {
                // The key SF.bundle_extra carries the item's title into ServiceFragment.
                assertEquals(titles.get(i), fragment.requireArguments().getString("SF.bundle_extra"));
            }
        }
        // A title that is not in the menu gives null even with the Gallery icon, so the icon alone
        // does not pick a screen.
        assertNull(viewModel.createFragment(new MoreModel("Timetable", R.drawable.ic_gallery)));
    }
}
