/*
 * Fetches e-library entries for one type and session and copies each entry into a UI object. Each
 * fetchELibrary call returns a fresh LiveData right away and fills it when the response arrives.
 * The fill goes through the static mapELibraryList, which forwards to the private mapper. Network
 * failures are only logged.
 */
package dynamic.school.teacher.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.teacher.mvvm.model.response.elibrary.ELibraryResponse;
import dynamic.school.teacher.mvvm.model.ui.ELibraryUi;
import dynamic.school.teacher.utils.ApiUtils;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public final class ELibraryViewModel extends ViewModel {
    public static final List<ELibraryUi> mapELibraryList(ELibraryViewModel eLibraryViewModel, List<ELibraryResponse> list) {
        return eLibraryViewModel.toELibraryUiList(list);
    }

    /**
     * Copies seven fields one for one: title, subject, type, description, content path, file path
     * and download flag. A null input list yields an empty list, and the response order is kept.
     */
    private final List<ELibraryUi> toELibraryUiList(List<ELibraryResponse> list) {
        ArrayList<ELibraryUi> arrayList = new ArrayList<>();
        if (list != null) {
            for (ELibraryResponse eLibraryResponse : list) {
                ELibraryUi eLibraryUi = new ELibraryUi();
                eLibraryUi.setTitle(eLibraryResponse.getTitle());
                eLibraryUi.setSubject(eLibraryResponse.getSubject());
                eLibraryUi.setELibraryType(eLibraryResponse.getELibraryType());
                eLibraryUi.setDescription(eLibraryResponse.getDescription());
                eLibraryUi.setContentPath(eLibraryResponse.getContentPath());
                eLibraryUi.setFilePath(eLibraryResponse.getFilePath());
                eLibraryUi.setCanDownload(eLibraryResponse.getCanDownload());
                arrayList.add(eLibraryUi);
            }
        }
        return arrayList;
    }

    @NotNull
    public final MutableLiveData<List<ELibraryUi>> fetchELibrary(int typeId, int sessionId) {
        MutableLiveData<List<ELibraryUi>> mutableLiveData = new MutableLiveData<>();
        ApiUtils.getApiService().getELibrary("YOUR_AUTH_KEY", typeId, sessionId).enqueue(new Callback<List<ELibraryResponse>>() {
            @Override
            public void onFailure(@NotNull Call<List<ELibraryResponse>> call, @NotNull Throwable t) {
                // No value is posted on failure, so observers of the returned LiveData are never
                // notified.
                Timber.d("onFailure " + t.getLocalizedMessage());
            }

            @Override
            public void onResponse(@NotNull Call<List<ELibraryResponse>> call, @NotNull Response<List<ELibraryResponse>> response) {
                // An HTTP error is logged but still falls through. Its null body maps to an empty
                // list, which is posted like a real result.
                if (!response.isSuccessful()) {
                    Timber.d(response.message());
                }
                mutableLiveData.postValue(ELibraryViewModel.mapELibraryList(ELibraryViewModel.this, response.body()));
            }
        });
        return mutableLiveData;
    }
}
