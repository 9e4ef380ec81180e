/*
 * Loads a student's homework list into a lazily created LiveData. getHomework must be called
 * before loadHomework, because the field is created only there and the callback posts to it. The
 * Application passed to the constructor goes to AndroidViewModel and is not used anywhere else in
 * this code.
 */
package dynamic.school.student.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import dynamic.school.network.ApiServiceFactory;
import dynamic.school.student.mvvm.model.HomeworkModel;
import dynamic.school.student.network.MyNetworkClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeworkViewModel extends AndroidViewModel {

    /**
     * Null until getHomework first runs; after that the same instance is kept for the ViewModel's
     * lifetime.
     */
    private MutableLiveData<List<HomeworkModel>> homework;


    public HomeworkViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns nothing, and results reach observers of the getHomework LiveData. A failed status or
     * a network failure posts nothing.
     */
    public void loadHomework(long studentId) {
        ApiServiceFactory.create(MyNetworkClient.class).getStudentHomeworkList("YOUR_API_KEY\t", studentId).enqueue(new Callback<List<HomeworkModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<HomeworkModel>> call,@NonNull Response<List<HomeworkModel>> response) {
                if (response.isSuccessful()) {
                    homework.postValue(response.body());
                }

            }

            @Override
            public void onFailure(@NonNull Call<List<HomeworkModel>> call,@NonNull Throwable t) {

            }
        });
    }
    public MutableLiveData<List<HomeworkModel>> getHomework()
    {
        if (homework==null)
        {
            homework=new MutableLiveData<>();
        }
        return homework;
    }

}
