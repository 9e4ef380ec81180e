/*
 * Loads a student's exam types and obtained marks, exposing each through LiveData. loadExamTypes
 * returns the eagerly created examTypes instance. The two marks loaders return nothing and instead
 * write to obtainedMarks, which exists only after getObtainedMarks2 has been called, so that
 * getter must come first. Both loaders share that field, so observers see whichever marks response
 * arrives last, whatever the call order.
 */
package dynamic.school.student.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.network.ApiServiceFactory;
import dynamic.school.student.mvvm.model.ExamTypeModel;
import dynamic.school.student.mvvm.model.ObtainedMarksPojo;
import dynamic.school.student.network.MyNetworkClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MarksViewModel extends ViewModel {
    /**
     * Created eagerly, unlike obtainedMarks, so loadExamTypes needs no prior setup.
     */
    private MutableLiveData<List<ExamTypeModel>> examTypes = new MutableLiveData<>();
    private MutableLiveData<ObtainedMarksPojo> obtainedMarks;

    /**
     * Requests marks by exam type from the group endpoint. loadObtainedMarks takes a single examId
     * and calls a different endpoint, but both write to the same field.
     */
    public void loadGroupObtainedMarks(int studentId, int examTypeId) {
        ApiServiceFactory.create(MyNetworkClient.class).getGroupObtainedMarks("YOUR_API_KEY\t", studentId, examTypeId).enqueue(new Callback<ObtainedMarksPojo>() {
            @Override
            public void onResponse(@NonNull Call<ObtainedMarksPojo> call, @NonNull Response<ObtainedMarksPojo> response) {
                if (response.isSuccessful()) {

                    // setValue requires the main thread. A failed status or a network failure
                    // leaves the previous marks in place.
                    obtainedMarks.setValue(response.body());

                }
            }

            @Override
            public void onFailure(@NonNull Call<ObtainedMarksPojo> call, @NonNull Throwable t) {

            }
        });

    }

    public void loadObtainedMarks(int studentId, int examId) {
        ApiServiceFactory.create(MyNetworkClient.class).getObtainedMarks("YOUR_API_KEY\t", studentId, examId).enqueue(new Callback<ObtainedMarksPojo>() {
            @Override
            public void onResponse(@NonNull Call<ObtainedMarksPojo> call, @NonNull Response<ObtainedMarksPojo> response) {
                if (response.isSuccessful()) {

                    // The result overwrites any marks that loadGroupObtainedMarks delivered
                    // earlier.
                    obtainedMarks.setValue(response.body());

                }
            }

            @Override
            public void onFailure(@NonNull Call<ObtainedMarksPojo> call, @NonNull Throwable t) {

            }
        });

    }

    public LiveData<List<ExamTypeModel>> loadExamTypes(int studentId) {
        ApiServiceFactory.create(MyNetworkClient.class).getExamType("YOUR_API_KEY\t", studentId).enqueue(new Callback<List<ExamTypeModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<ExamTypeModel>> call, @NonNull Response<List<ExamTypeModel>> response) {
                // Uses postValue rather than setValue, so this update does not depend on the
                // callback thread.
                if (response.isSuccessful())
                    examTypes.postValue(response.body());
            }

            @Override
            public void onFailure(@NonNull Call<List<ExamTypeModel>> call, @NonNull Throwable t) {

            }
        });

        return examTypes;
    }

    /**
     * Creates the LiveData on first use and then keeps it, so observers registered before a load
     * still receive that load's result.
     */
    public MutableLiveData<ObtainedMarksPojo> getObtainedMarks2() {
        if (obtainedMarks == null) {
            obtainedMarks = new MutableLiveData<>();
        }
        return obtainedMarks;
    }
}
