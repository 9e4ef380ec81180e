/*
 * Retrofit callback that posts the server's reply to a save of exam-wise attendance into the
 * caller's LiveData.
 */
package dynamic.school.teacher.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import dynamic.school.informatics.mvvm.model.SuggestionReturnParams;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class SaveExamWiseAttendanceCallback implements Callback<SuggestionReturnParams> {
    private final MutableLiveData<SuggestionReturnParams> liveData;

    public SaveExamWiseAttendanceCallback(MutableLiveData<SuggestionReturnParams> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onResponse(@NonNull Call<SuggestionReturnParams> call, @NonNull Response<SuggestionReturnParams> response) {
        // postValue works from any thread and reaches observers on the main looper later; an error
        // reply posts nothing, so a waiting observer sees no value at all.
        if (response.isSuccessful()) {
            liveData.postValue(response.body());
        }
    }

    @Override
    public void onFailure(@NonNull Call<SuggestionReturnParams> call, @NonNull Throwable t) {
        // Failures end here with a log line and no value.
        Timber.e("Error : " + t.getLocalizedMessage());
    }
}
