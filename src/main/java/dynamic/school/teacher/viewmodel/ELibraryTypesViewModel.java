/*
 * Fetches the e-library types for a class and turns each response item into a UI object that holds
 * only its id and name. Each fetchELibraryTypes call creates its own LiveData, returns it at once
 * and fills it when the response arrives. The fill goes through the static mapElibraryTypesList,
 * which forwards to the private list mapper. A network failure is only logged.
 */
package dynamic.school.teacher.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.teacher.mvvm.model.response.elibrary.ElibraryTypesResponse;
import dynamic.school.teacher.mvvm.model.ui.ELibraryTypesUi;
import dynamic.school.teacher.utils.ApiUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public final class ELibraryTypesViewModel extends ViewModel {
    public static final List<ELibraryTypesUi> mapElibraryTypesList(ELibraryTypesViewModel eLibraryTypesViewModel, List<ElibraryTypesResponse> list) {
        return eLibraryTypesViewModel.toElibraryTypesUiList(list);
    }

    /**
     * Always builds a new list, and a null input gives an empty list. Items keep the server's
     * order: two response items give two UI items with the same ids and names, in the same
     * positions.
     */
    private final List<ELibraryTypesUi> toElibraryTypesUiList(List<ElibraryTypesResponse> list) {
        ArrayList<ELibraryTypesUi> arrayList = new ArrayList<>();
        if (list != null) {
            for (ElibraryTypesResponse elibraryTypesResponse : list) {
                ELibraryTypesUi eLibraryTypesUi = new ELibraryTypesUi();
                eLibraryTypesUi.setId(elibraryTypesResponse.getId());
                eLibraryTypesUi.setName(elibraryTypesResponse.getName());
                arrayList.add(eLibraryTypesUi);
            }
        }
        return arrayList;
    }

    @NotNull
    public final MutableLiveData<List<ELibraryTypesUi>> fetchELibraryTypes(int classId) {
        MutableLiveData<List<ELibraryTypesUi>> mutableLiveData = new MutableLiveData<>();
        ApiUtils.getApiService().getELibraryTypes("YOUR_AUTH_KEY", classId).enqueue(new Callback<List<ElibraryTypesResponse>>() {
            @Override
            public void onFailure(@NotNull Call<List<ElibraryTypesResponse>> call, @NotNull Throwable t) {
                // Nothing is posted on failure, so the returned LiveData never receives a value.
                Timber.d("onFailure " + t.getLocalizedMessage());
            }

            @Override
            public void onResponse(@NotNull Call<List<ElibraryTypesResponse>> call, @NotNull Response<List<ElibraryTypesResponse>> response) {
                // A non-successful response is only logged and execution goes on. Retrofit gives a
                // null body for such a response, the mapper turns that into an empty list, and
                // observers receive that empty list.
                if (!response.isSuccessful()) {
                    Timber.d(response.message());
                }
                mutableLiveData.postValue(ELibraryTypesViewModel.mapElibraryTypesList(ELibraryTypesViewModel.this, response.body()));
            }
        });
        return mutableLiveData;
    }
}
