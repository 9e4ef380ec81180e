/*
 * Builds the fixed list of entries for a menu and turns a chosen entry into the fragment to show.
 * loadMoreItems posts seven title and icon pairs to moreItems, and createFragment picks a fragment
 * by matching the entry's title against those same strings. The titles in both places must
 * therefore stay identical, or the entry opens nothing.
 */
package dynamic.school.viewmodel;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.informatics.mvvm.model.MoreModel;
import dynamic.school.informatics.mvvm.view.fragment.AboutSchoolFragment;
import dynamic.school.informatics.mvvm.view.fragment.Executives.ExecutivesFragment;
import dynamic.school.informatics.mvvm.view.fragment.SuggestionFragment;
import dynamic.school.informatics.mvvm.view.fragment.gallery.GalleryFragment;
import dynamic.school.informatics.mvvm.view.fragment.notice.NoticeFragment;
import dynamic.school.informatics.mvvm.view.fragment.service.ServiceFragment;
import dynamic.school.nmsNavDev.R;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class MoreViewModel extends ViewModel {
    private MutableLiveData<List<MoreModel>> moreItems = new MutableLiveData<>();

    /**
     * Returns null when the title matches no case, for example after an entry is renamed. A null
     * title throws NullPointerException, because a switch on a String calls hashCode on it.
     */
    public Fragment createFragment(MoreModel moreModel) {
        Timber.d("we have %s", moreModel);
        Fragment fragment = null;
        switch (moreModel.getTitle()) {
            case "About Us":
                fragment = new AboutSchoolFragment();
                break;
            case "Notice Board":
                fragment = new NoticeFragment();
                break;
            case "Gallery":
                fragment = new GalleryFragment();
                break;
            // Both service cases open ServiceFragment and pass the chosen title under the
            // SF.bundle_extra key, so the one fragment class receives which entry was picked.
            case "Services & Facilities":
                Bundle bundle = new Bundle();
                bundle.putString("SF.bundle_extra", moreModel.getTitle());
                fragment = new ServiceFragment();
                fragment.setArguments(bundle);
                break;
            case "Executive Details":
                fragment = new ExecutivesFragment();
                break;
            case "Academic Programs":
                // Reuses the bundle variable declared in the earlier case, since all switch cases
                // share one scope. Each case still creates its own Bundle.
                bundle = new Bundle();
                bundle.putString("SF.bundle_extra", moreModel.getTitle());
                fragment = new ServiceFragment();
                fragment.setArguments(bundle);
                break;
            case "Suggestions":
                fragment = new SuggestionFragment();
                break;
        }
        return fragment;
    }

    public MutableLiveData<List<MoreModel>> getMoreItems() {
        return moreItems;
    }

    public void loadMoreItems() {
        List<MoreModel> list = new ArrayList<>();
        list.add(new MoreModel("About Us", R.drawable.ic_about_us));
        list.add(new MoreModel("Executive Details", R.drawable.ic_executive_details));
        list.add(new MoreModel("Notice Board", R.drawable.ic_news_notices));
        list.add(new MoreModel("Academic Programs", R.drawable.ic_academic_programs));
        list.add(new MoreModel("Services & Facilities", R.drawable.ic_services_facilities));
        list.add(new MoreModel("Gallery", R.drawable.ic_gallery));
        list.add(new MoreModel("Suggestions", R.drawable.ic_suggestion));
        // Uses postValue, so this can be called from any thread. The list is built fresh on each
        // call and replaces the previous one.
        moreItems.postValue(list);
    }
}
