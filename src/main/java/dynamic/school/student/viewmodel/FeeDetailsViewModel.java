/*
 * Loads a student's fee details into a LiveData. The constructor builds the network client once,
 * and both fields are final, so every call to loadFeeDetails reuses that client and returns the
 * same feeDetails instance. A successful response is posted, possibly null if the body is empty. A
 * failure is only logged, which leaves the previous value and notifies no observer.
 */
package dynamic.school.student.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.network.ApiServiceFactory;
import dynamic.school.student.mvvm.model.feeDetails.FeeDetailsModel;
import dynamic.school.student.network.MyNetworkClient;

import org.jetbrains.annotations.NotNull;

import util.logging.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FeeDetailsViewModel extends ViewModel {
    private final MutableLiveData<FeeDetailsModel> feeDetails;
    private final MyNetworkClient networkClient;

    public FeeDetailsViewModel()
    {
        feeDetails=new MutableLiveData<>();
        // Built here rather than per call, so one service instance serves every load from this
        // ViewModel.
        networkClient = ApiServiceFactory.create(MyNetworkClient.class);
    }
    @NotNull
    public final LiveData<FeeDetailsModel> loadFeeDetails(int studentId)
    {
        networkClient.getFeeDetails("YOUR_API_KEY\t",studentId).enqueue(new Callback<FeeDetailsModel>() {
            @Override
            public void onResponse(@NotNull Call<FeeDetailsModel> call, @NotNull Response<FeeDetailsModel> response) {
                if (response.isSuccessful())
                    feeDetails.postValue(response.body());
            }

            @Override
            public void onFailure(@NotNull Call<FeeDetailsModel> call, @NotNull Throwable t) {
                Logger.logError(t,"Error while fetching fees.");
            }
        });
        return feeDetails;
    }
}
