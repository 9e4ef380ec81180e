/*
 * Loads the exam schedule for one exam group into a single LiveData held by the view model.
 * fetchExamSchedule starts the request and returns that same LiveData immediately. Repeated calls
 * therefore share one observable stream, and each successful response replaces its value.
 */
package dynamic.school.teacher.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.teacher.mvvm.model.response.ExamScheduleResponse;
import dynamic.school.teacher.utils.ApiUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public final class ExamScheduleViewModel extends ViewModel {
    private final MutableLiveData<List<ExamScheduleResponse>> examScheduleLiveData = new MutableLiveData<>();

    /**
     * Static accessor on the field; the callback uses it to post into the LiveData of the instance
     * that started the request.
     */
    public static final MutableLiveData<List<ExamScheduleResponse>> getExamScheduleLiveData(ExamScheduleViewModel examScheduleViewModel) {
        return examScheduleViewModel.examScheduleLiveData;
    }

    @NotNull
    public final LiveData<List<ExamScheduleResponse>> fetchExamSchedule(int examGroupId) {
        ApiUtils.getApiService().getExamSchedule("YOUR_AUTH_KEY", examGroupId).enqueue(new Callback<List<ExamScheduleResponse>>() {
            @Override
            public void onFailure(@NotNull Call<List<ExamScheduleResponse>> call, @NotNull Throwable t) {
                // Failures are only logged, and any schedule loaded earlier stays in place.
                Timber.e("Error : " + t.getLocalizedMessage());
            }

            @Override
            public void onResponse(@NotNull Call<List<ExamScheduleResponse>> call, @NotNull Response<List<ExamScheduleResponse>> response) {
                // An HTTP error also posts nothing, so observers see no change.
                if (response.isSuccessful()) {
                    ExamScheduleViewModel.getExamScheduleLiveData(ExamScheduleViewModel.this).postValue(response.body());
                }
            }
        });
        return this.examScheduleLiveData;
    }
}
