/*
 * Observes the notices held by a fragment-scoped NoticeViewModel and builds a new
 * one-line-per-title adapter each time a list is delivered.
 */
package dynamic.school.informatics.mvvm.view.fragment.notice;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.ListFragment;
import androidx.lifecycle.ViewModelProvider;

import dynamic.school.informatics.mvvm.model.NoticeModel;
import dynamic.school.viewmodel.NoticeViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the title of each notice of the Notice Board.
 */
public class NoticeFragment extends ListFragment {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Observing with the view lifecycle owner drops the observer when the view is destroyed,
        // so no adapter is set on a dead view, while the view model, scoped to this fragment,
        // outlives view recreation.
        new ViewModelProvider(this).get(NoticeViewModel.class).getNotices().observe(getViewLifecycleOwner(), notices -> {
            List<String> titles = new ArrayList<>();
            for (NoticeModel notice : notices) {
                titles.add(notice.getTitle());
            }
            // Each new adapter replaces the previous one; an empty list gives an empty list view.
            setListAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, titles));
        });
    }
}
