/*
 * Fetches the remarks a student has received into a shared LiveData. loadRemarks enqueues the
 * request with its last argument fixed at 0, so callers cannot vary it, and returns the remarks
 * instance immediately. A successful response replaces the list through setValue, which relies on
 * the callback arriving on the main thread.
 */
package dynamic.school.student.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.network.ApiServiceFactory;
import dynamic.school.student.mvvm.model.RemarksReceivedModel;
import dynamic.school.student.network.MyNetworkClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RemarksViewModel extends ViewModel {
    /**
     * Reused across calls. A failed status or a network failure leaves the previous list in place
     * and notifies nobody.
     */
    private MutableLiveData<List<RemarksReceivedModel>> remarks = new MutableLiveData<>();

    public LiveData<List<RemarksReceivedModel>> loadRemarks(int studentId) {
        ApiServiceFactory.create(MyNetworkClient.class).getRemarksList("YOUR_API_KEY\t", studentId, 0).enqueue(new Callback<List<RemarksReceivedModel>>() {
            @Override
            public void onResponse(Call<List<RemarksReceivedModel>> call, Response<List<RemarksReceivedModel>> response) {
                if (response.isSuccessful()) {

                    remarks.setValue(response.body());

                }
            }

            @Override
            public void onFailure(Call<List<RemarksReceivedModel>> call, Throwable t) {

            }
        });


        return remarks;
    }
}
