/*
 * Builds its whole layout in code: a FrameLayout holding the list that is filled from
 * MoreViewModel, with fragments stacked on the same container. A tap asks the view model for a
 * fragment and pushes it, and a back-stack listener hides the list while any fragment is shown.
 */
package dynamic.school.nmsNavDev;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import dynamic.school.informatics.mvvm.model.MoreModel;
import dynamic.school.viewmodel.MoreViewModel;

/**
 * The launcher: lists the More items with their icons and shows the screen of the picked one in
 * the container, over the list; Back returns to the list.
 */
public class MainActivity extends FragmentActivity {

    private ListView moreList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The container needs this id so that fragment transactions can find it.
        container.setId(R.id.container);
        moreList = new ListView(this);
        container.addView(moreList);
        setContentView(container);

        MoreViewModel moreViewModel = new ViewModelProvider(this).get(MoreViewModel.class);
        // Each list that is delivered installs a fresh adapter over it.
        moreViewModel.getMoreItems().observe(this, items -> moreList.setAdapter(
                new ArrayAdapter<MoreModel>(this, android.R.layout.simple_list_item_1, items) {
                    @NonNull
                    @Override
                    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                        // simple_list_item_1 is a single TextView, so the cast holds; the default
                        // toString text is replaced by the title, and the icon resource is drawn
                        // on the left with 0 for the other sides.
                        TextView row = (TextView) super.getView(position, convertView, parent);
                        row.setText(items.get(position).getTitle());
                        row.setCompoundDrawablesWithIntrinsicBounds(items.get(position).getIcon(), 0, 0, 0);
                        return row;
                    }
                }));
        moreList.setOnItemClickListener((parent, view, position, id) -> {
            // getItemAtPosition returns the adapter's MoreModel; a null fragment makes the tap do
            // nothing.
            Fragment fragment = moreViewModel.createFragment((MoreModel) parent.getItemAtPosition(position));
            if (fragment != null) {
                // addToBackStack lets Back pop this transaction, which removes the fragment.
                getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit();
            }
        });
        // The list stays a child of the container underneath the fragment's view, so it is hidden
        // while the stack holds entries: a count of 1 gives GONE and a count of 0 gives VISIBLE.
        getSupportFragmentManager().addOnBackStackChangedListener(() -> moreList.setVisibility(
                getSupportFragmentManager().getBackStackEntryCount() == 0 ? View.VISIBLE : View.GONE));
        // Loading starts last, once the observer and listeners are in place.
        moreViewModel.loadMoreItems();
    }
}
