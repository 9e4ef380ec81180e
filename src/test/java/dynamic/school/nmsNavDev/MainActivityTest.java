/*
 * Launches MainActivity against the stub server and checks the rows each screen shows. The menu is
 * the first child of the container view. Clicking a row puts a fragment into that container and
 * hides the menu, and Back brings the menu back. screenRows chains click, wait, read and Back for
 * each list screen, while rows turns an adapter into its texts and prints them under the screen's
 * title.
 */
package dynamic.school.nmsNavDev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.ListFragment;

import dynamic.school.StubbedAppTest;
import dynamic.school.informatics.mvvm.view.fragment.gallery.GalleryFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: MainActivity with the stand-in server. Prints the rows that each screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends StubbedAppTest {

    @Test
    public void menuOpensNoticesProgramsServicesAndGallery() {
        ListView menu = (ListView) ((ViewGroup) activity.findViewById(R.id.container)).getChildAt(0);
        // The adapter may be set after launch, so the test waits for it rather than reading it at
        // once.
        waitFor(() -> menu.getAdapter() != null);
        List<String> titles = rows("More", menu.getAdapter(), menu);
        assertEquals(Arrays.asList("About Us", "Executive Details", "Notice Board", "Academic Programs",
                "Services & Facilities", "Gallery", "Suggestions"), titles);
        for (int i = 0; i < titles.size(); i++) {
            // Index 0 of getCompoundDrawables is the left drawable, so every menu row must carry
            // its icon there.
            assertNotNull(((TextView) menu.getAdapter().getView(i, null, menu)).getCompoundDrawables()[0]);
        }

        // Positions come from the titles read off the menu, so these checks do not depend on fixed
        // indexes.
        assertEquals(Arrays.asList("Winter holidays from 25 December", "Parent-teacher meeting on Friday"),
                screenRows(menu, titles.indexOf("Notice Board")));
        assertEquals(Arrays.asList("Science stream", "Management stream"), screenRows(menu, titles.indexOf("Academic Programs")));
        assertEquals(Arrays.asList("Library and reading room", "Health clinic"),
                screenRows(menu, titles.indexOf("Services & Facilities")));

        shadowOf(menu).performItemClick(titles.indexOf("Gallery"));
        waitFor(() -> shown() != null);
        assertTrue(shown() instanceof GalleryFragment);
        assertEquals(View.GONE, menu.getVisibility());
    }

    /** Picks a menu row, reads the rows of the list it opens, then goes Back to the menu. */
    private List<String> screenRows(ListView menu, int position) {
        String title = ((TextView) menu.getAdapter().getView(position, null, menu)).getText().toString();
        shadowOf(menu).performItemClick(position);
        // The fragment and its list adapter may appear at different times, so the wait covers both
        // the fragment's type and its adapter.
        waitFor(() -> shown() instanceof ListFragment && ((ListFragment) shown()).getListAdapter() != null);
        List<String> rows = rows(title, ((ListFragment) shown()).getListAdapter(), menu);
        activity.onBackPressed();
        // Waiting until the container is empty and the menu visible again keeps the next click
        // from landing before Back has finished.
        waitFor(() -> shown() == null && menu.getVisibility() == View.VISIBLE);
        return rows;
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    private static List<String> rows(String screen, ListAdapter adapter, ViewGroup parent) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row view is cast to TextView, so a row of any other view type throws
            // ClassCastException.
            rows.add(((TextView) adapter.getView(i, null, parent)).getText().toString());
        }
        System.out.println(screen + ": " + rows);
        return rows;
    }
}
