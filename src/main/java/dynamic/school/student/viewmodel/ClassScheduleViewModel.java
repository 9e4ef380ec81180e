/*
 * Requests the class schedule for one student and day and exposes it as LiveData.
 * loadClassSchedule enqueues the call and returns the single classSchedule instance immediately. A
 * successful response replaces its list through setValue, while a failed status or a network
 * failure leaves the old value and notifies no one.
 */
package dynamic.school.student.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.network.ApiServiceFactory;
import dynamic.school.student.mvvm.model.DailyScheduleModel;
import dynamic.school.student.network.MyNetworkClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClassScheduleViewModel extends ViewModel {
    /**
     * Shared across calls, so observers from an earlier call also receive the schedules of later
     * days.
     */
    private MutableLiveData<List<DailyScheduleModel>> classSchedule = new MutableLiveData<>();

    public LiveData<List<DailyScheduleModel>> loadClassSchedule(int studentId, int day) {
        ApiServiceFactory.create(MyNetworkClient.class).getClassSchedule("YOUR_API_KEY\t", studentId, day).enqueue(new Callback<List<DailyScheduleModel>>() {
            @Override
            public void onResponse(Call<List<DailyScheduleModel>> call, Response<List<DailyScheduleModel>> response) {

                if (response.isSuccessful()) {
                    // The body is set as is, even when null, and setValue relies on the callback
                    // running on the main thread.
                    classSchedule.setValue(response.body());

                }
            }

            @Override
            public void onFailure(Call<List<DailyScheduleModel>> call, Throwable t) {

            }
        });
        return classSchedule;
    }
}
