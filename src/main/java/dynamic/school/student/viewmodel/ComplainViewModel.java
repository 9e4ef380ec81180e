/*
 * Submits a complaint to the server and reports the outcome through one StatusResponse LiveData.
 * The caller must obtain that LiveData with getComplainResult before calling sendComplain2,
 * because the field is created only there and the callbacks post to it. Each outcome posts exactly
 * one value: the server's response when it has a body, otherwise a locally built response with
 * success false and a message.
 */
package dynamic.school.student.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.customview.pwchange.StatusResponse;
import dynamic.school.network.ApiServiceFactory;
import dynamic.school.student.mvvm.model.ComplainPojo;
import dynamic.school.student.network.MyNetworkClient;

import util.logging.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ComplainViewModel extends ViewModel {
    private MutableLiveData<StatusResponse> complainResult;

    public MutableLiveData<StatusResponse> getComplainResult() {
        // Lazy creation keeps one instance for the ViewModel's lifetime, so every submission
        // reports through the same stream.
        if (complainResult == null)
        {
            complainResult = new MutableLiveData<>();
        }
        return complainResult;
    }

    public void sendComplain2(ComplainPojo complainPojo)
    {
        Logger.log("Calling API for complain");
        ApiServiceFactory.create(MyNetworkClient.class).sendComplain("YOUR_API_KEY\t",complainPojo).enqueue(new Callback<StatusResponse>() {
            @Override
            public void onResponse(@NonNull Call<StatusResponse> call,@NonNull Response<StatusResponse> response) {
                // The null check guards the getMessage call below, so a successful status with an
                // empty body is treated as an error.
                if (response.isSuccessful() && response.body()!=null)
                {
                    Logger.log("Complain sending response.%s",response.body().getMessage());
                    // postValue can be called from any thread. If several values are posted before
                    // the main thread handles them, observers see only the last one.
                    complainResult.postValue(response.body());
                }
                else {
                    // This message marks a server that answered without a usable body, as distinct
                    // from the network failure reported in onFailure.
                    StatusResponse errorResponse =new StatusResponse();
                    errorResponse.setSuccess(false);
                    errorResponse.setMessage("Did not receive anything from server.");
                    complainResult.postValue(errorResponse);
                }
            }

            @Override
            public void onFailure(@NonNull Call<StatusResponse> call,@NonNull Throwable t) {
                Logger.logFailure("Failure : %s",t.getLocalizedMessage());
                StatusResponse errorResponse=new StatusResponse();
                errorResponse.setSuccess(false);
                errorResponse.setMessage("There was an error sending data. Check internet connection.");
                complainResult.postValue(errorResponse);
            }
        });
    }
}
