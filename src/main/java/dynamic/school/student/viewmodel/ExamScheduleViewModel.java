/*
 * Fetches the exam schedule for a group into a LiveData that ends up holding a non-null list on
 * every outcome. loadExamSchedule enqueues the request and returns the shared examSchedule
 * instance immediately.
 */
package dynamic.school.student.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.network.ApiServiceFactory;
import dynamic.school.student.mvvm.model.ExamScheduleModel;
import dynamic.school.student.network.MyNetworkClient;

import java.util.ArrayList;
import java.util.List;

import util.logging.Logger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExamScheduleViewModel extends ViewModel {
    private MutableLiveData<List<ExamScheduleModel>> examSchedule = new MutableLiveData<>();

    public LiveData<List<ExamScheduleModel>> loadExamSchedule(int groupId) {
        ApiServiceFactory.create(MyNetworkClient.class).getExamSchedule("YOUR_API_KEY\t",groupId).enqueue(new Callback<List<ExamScheduleModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<ExamScheduleModel>> call,@NonNull Response<List<ExamScheduleModel>> response) {
                // There are three outcomes. A successful status with a body delivers that body. An
                // error status or a null body delivers an empty list. A network failure is logged
                // and delivers an empty list, so observers are notified once per completed call.
                if (response.isSuccessful() && response.body()!=null)
                    examSchedule.setValue(response.body());
                else {
                    examSchedule.setValue(new ArrayList<>());
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<ExamScheduleModel>> call,@NonNull Throwable t) {
                Logger.logError(t,"Error while fetching exam list.");
                // Like the calls in onResponse, this setValue needs the callback to arrive on the
                // main thread.
                examSchedule.setValue(new ArrayList<>());
            }
        });
        return examSchedule;
    }

}
