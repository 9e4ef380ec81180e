/*
 * Loads e-library categories for a student, and the items of one category, each into its own
 * LiveData. Both load methods enqueue an asynchronous request on the client from ApiClientProvider
 * and return their field at once, and the list arrives later through postValue. The two fields are
 * independent, and neither method reads the other's data.
 */
package dynamic.school.student.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.student.api.ApiClientProvider;
import dynamic.school.student.mvvm.model.ElibraryModel;
import dynamic.school.student.mvvm.model.GetELibraryModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ELibraryViewModel extends ViewModel
{
    /**
     * Each field is reused across calls, so reloading returns the same LiveData. A new successful
     * response replaces the old list, while failures leave it unchanged and notify nobody.
     */
    private MutableLiveData<List<ElibraryModel>> elibraryTypes=new MutableLiveData<>();
    private MutableLiveData<List<GetELibraryModel>> elibraries =new MutableLiveData<>();
    public LiveData<List<ElibraryModel>> loadElibraryTypes(int studentId)
    {
        ApiClientProvider.getClient().getELibraryType("YOUR_API_KEY\t",studentId).enqueue(new Callback<List<ElibraryModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<ElibraryModel>> call, @NonNull Response<List<ElibraryModel>> response) {
                if (response.isSuccessful()){
                    elibraryTypes.postValue(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<ElibraryModel>> call,@NonNull Throwable t) {

            }
        });

        return elibraryTypes;
    }

    public LiveData<List<GetELibraryModel>> loadElibraries(int typeId, int studentId)
    {
        ApiClientProvider.getClient().getELibrary("YOUR_API_KEY\t",typeId,studentId).enqueue(new Callback<List<GetELibraryModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<GetELibraryModel>> call, @NonNull Response<List<GetELibraryModel>> response) {
                if (response.isSuccessful())
                {
                    // Responses for different typeId values are posted in arrival order, so
                    // observers end up with whichever arrived last.
                    elibraries.postValue(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<GetELibraryModel>> call,@NonNull Throwable t) {

            }
        });

        return elibraries;
    }
}
