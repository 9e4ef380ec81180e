/*
 * Chooses one of two LiveData lists of a fragment-scoped ServiceViewModel from its arguments and
 * shows the titles of whichever list it observes.
 */
package dynamic.school.informatics.mvvm.view.fragment.service;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.ListFragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import dynamic.school.informatics.mvvm.model.ServiceModel;
import dynamic.school.viewmodel.ServiceViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the academic programs when its "SF.bundle_extra" argument is "Academic Programs", else
 * the services & facilities.
 */
public class ServiceFragment extends ListFragment {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ServiceViewModel serviceViewModel = new ViewModelProvider(this).get(ServiceViewModel.class);
        // Facilities are the default source; only one source is ever observed, because the
        // academic branch replaces this reference before observe is called.
        LiveData<List<ServiceModel>> services = serviceViewModel.getFacilities();
        // requireArguments throws when the fragment was created without arguments; a missing key
        // gives null, which does not equal the text, so facilities are shown.
        if ("Academic Programs".equals(requireArguments().getString("SF.bundle_extra"))) {
            serviceViewModel.loadAcademicPrograms();
            services = serviceViewModel.getAcademicPrograms2();
        }
        // Each delivery rebuilds the adapter from the titles; the observer is tied to the view
        // lifecycle and stops when the view is destroyed.
        services.observe(getViewLifecycleOwner(), items -> {
            List<String> titles = new ArrayList<>();
            for (ServiceModel item : items) {
                titles.add(item.getTitle());
            }
            setListAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, titles));
        });
    }
}
