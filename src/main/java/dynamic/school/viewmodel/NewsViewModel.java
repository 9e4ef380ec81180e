/*
 * Fetches the news list as soon as the ViewModel exists and exposes it as read-only LiveData. The
 * constructor's callback is the only writer of newsData, and getNews only returns it, so observers
 * get nothing until the request ends.
 */
package dynamic.school.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.informatics.mvvm.model.NewsModel;
import dynamic.school.informatics.network.MyNetworkClient;
import dynamic.school.network.ApiServiceFactory;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsViewModel extends ViewModel {

    private static final String API_KEY = "YOUR_API_KEY";

    private MutableLiveData<List<NewsModel>> newsData = new MutableLiveData<>();

    /**
     * The request runs once, when the ViewModel is created. It is not repeated while the ViewModel
     * lives, and there is no retry. A network failure posts null.
     */
    public NewsViewModel() {
        ApiServiceFactory
                .create(MyNetworkClient.class)
                .getNewsList(API_KEY, "json")
                .enqueue(new Callback<List<NewsModel>>() {
                    @Override
                    public void onResponse(Call<List<NewsModel>> call, Response<List<NewsModel>> response) {
                        // An HTTP error posts nothing, so observers keep waiting. A successful
                        // reply with no body posts null, the same as a failure.
                        if (response.isSuccessful()) {
                            newsData.postValue(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<List<NewsModel>> call, Throwable t) {
                        newsData.postValue(null);
                    }
                });
    }

    /**
     * Returned as LiveData so callers can observe it but not post to it.
     */
    public LiveData<List<NewsModel>> getNews() {
        return newsData;
    }
}
