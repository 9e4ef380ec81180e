/*
 * Retrofit callback that hands a list of exam-wise attendance rows to the MutableLiveData it was
 * built with, so the ViewModel that owns that LiveData sees each reply.
 */
package dynamic.school.teacher.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import dynamic.school.teacher.mvvm.model.response.GetExamWiseAttendanceForClassResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class ExamWiseAttendanceCallback implements Callback<List<GetExamWiseAttendanceForClassResponse>> {
    private final MutableLiveData<List<GetExamWiseAttendanceForClassResponse>> liveData;

    public ExamWiseAttendanceCallback(MutableLiveData<List<GetExamWiseAttendanceForClassResponse>> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onResponse(@NonNull Call<List<GetExamWiseAttendanceForClassResponse>> call, @NonNull Response<List<GetExamWiseAttendanceForClassResponse>> response) {
        // Only a 2xx reply reaches the LiveData, and its body may be null; an error code posts
        // nothing and logs nothing, so observers simply get no new value.
        if (response.isSuccessful()) {
            liveData.postValue(response.body());
        }
    }

    @Override
    public void onFailure(@NonNull Call<List<GetExamWiseAttendanceForClassResponse>> call, @NonNull Throwable t) {
        // A transport failure is only logged; the LiveData keeps whatever value it held.
        Timber.e("Error : " + t.getLocalizedMessage());
    }
}
