/*
 * Loads the notice list once, when the ViewModel is created, and exposes it through getNotices as
 * read-only LiveData whose only writer is the request's callback.
 */
package dynamic.school.viewmodel;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.informatics.mvvm.model.NoticeModel;
import dynamic.school.informatics.network.MyNetworkClient;
import dynamic.school.network.ApiServiceFactory;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NoticeViewModel extends ViewModel {

    private static final String API_KEY = "YOUR_API_KEY";

    private MutableLiveData<List<NoticeModel>> noticeData = new MutableLiveData<>();

    public NoticeViewModel() {
        ApiServiceFactory.create(MyNetworkClient.class)
                .getNoticeList(API_KEY, "json")
                .enqueue(new Callback<List<NoticeModel>>() {
                    @Override
                    public void onResponse(Call<List<NoticeModel>> call, Response<List<NoticeModel>> response) {

                        // Only a successful HTTP reply posts a value, and its body can still be
                        // null.
                        if (response.isSuccessful()) {
                            noticeData.postValue(response.body());
                            Log.i("AboutSchoolViewModel", "onResponse: ");
                        }
                    }

                    // A failure only logs the message and posts nothing, so observers receive no
                    // value for a failed load.
                    @Override
                    public void onFailure(Call<List<NoticeModel>> call, Throwable t) {
                        Log.i("AboutSchoolViewModel", "onFailure: " + t.getMessage());
                    }
                });
    }

    /**
     * Observers registered after the reply has arrived still get the posted list, because LiveData
     * replays its current value to new observers.
     */
    public LiveData<List<NoticeModel>> getNotices() {
        return noticeData;
    }
}
