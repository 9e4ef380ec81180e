/*
 * Requests the URL for the new-admission flow and hands it back as LiveData. Each call to
 * loadNewAdmissionUrl creates its own LiveData, so a result from one call never reaches observers
 * of another. A successful response is posted, possibly null. On an error status or a network
 * failure nothing is posted, and observers of that call are never notified.
 */
package dynamic.school.student.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.network.ApiServiceFactory;
import dynamic.school.student.mvvm.model.newadmission.NewAdmissionResponse;
import dynamic.school.student.network.MyNetworkClient;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class NewAdmissionViewModel extends ViewModel
{
    @NotNull
    public final LiveData<NewAdmissionResponse> loadNewAdmissionUrl()
    {
        MutableLiveData<NewAdmissionResponse> liveData = new MutableLiveData<>();
        ApiServiceFactory.create(MyNetworkClient.class).getURLForNewAdmission("YOUR_API_KEY\t").enqueue(new Callback<NewAdmissionResponse>() {
            @Override
            public void onResponse(Call<NewAdmissionResponse> call, Response<NewAdmissionResponse> response) {
                if (response.isSuccessful())
                    liveData.postValue(response.body());
            }

            @Override
            public void onFailure(Call<NewAdmissionResponse> call, Throwable t) {

            }
        });
        return liveData;
    }
}
