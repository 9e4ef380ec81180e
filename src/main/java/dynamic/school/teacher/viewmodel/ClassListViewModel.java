/*
 * Loads the class list and the exam types from the school API and keeps them in LiveData for the
 * screen to observe and to index into. fetchClassList and fetchExamTypes start asynchronous calls
 * and return at once. Results arrive later in classListLiveData and examTypesLiveData, and a
 * network failure from either call lands in the one shared errorLiveData. The position-based
 * getters read the last delivered class list, so they give real ids only after a fetch has
 * succeeded.
 */
package dynamic.school.teacher.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.network.ApiServiceFactory;
import dynamic.school.teacher.mvvm.model.ClassListModel;
import dynamic.school.teacher.mvvm.model.ExamTypeModel;
import dynamic.school.teacher.network.MyNetworkClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ClassListViewModel extends ViewModel {

    private MutableLiveData<List<ClassListModel>> classListLiveData = new MutableLiveData<>();
    private MutableLiveData<List<ExamTypeModel>> examTypesLiveData=new MutableLiveData<>();
    /**
     * Both fetches post here, so an observer cannot tell from this value alone which request
     * failed.
     */
    private MutableLiveData<String> errorLiveData = new MutableLiveData<>();

    /**
     * An HTTP error response posts nothing, neither data nor error, so observers keep the previous
     * list.
     */
    public void fetchClassList(int session, int administrationId) {


        ApiServiceFactory.create(MyNetworkClient.class)


                .getClassList("YOUR_AUTH_KEY", session,administrationId).
                enqueue(new Callback<List<ClassListModel>>() {

                    @Override
                    public void onResponse(Call<List<ClassListModel>> call, Response<List<ClassListModel>> response) {

                        if (response.isSuccessful()) {

                            classListLiveData.postValue(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<List<ClassListModel>> call, Throwable t) {


                        // postValue hands the value over to the main thread, so this works
                        // whichever thread runs the callback.
                        errorLiveData.postValue(t.getLocalizedMessage());

                    }

                });



    }

    public MutableLiveData<List<ClassListModel>> getClassListLiveData() {
        return classListLiveData;
    }

    /**
     * Returns -1 before any list has arrived. After that, position must be a valid index into the
     * stored list or get throws; with three classes, for example, only positions 0 to 2 work.
     */
    public int getClassId(int position) {

        if (classListLiveData.getValue() == null)
            return -1;

        return classListLiveData.getValue().get(position).getClassId();
    }

    /**
     * Null until the first successful fetchClassList response has been delivered.
     */
    public List<ClassListModel> getClassList() {
        return classListLiveData.getValue();
    }

    public int getSectionId(int position) {
        if (classListLiveData.getValue() == null)
            return -1;

        return classListLiveData.getValue().get(position).getSectionId();
    }

    public MutableLiveData<String> getErrorLiveData() {
        return errorLiveData;
    }

    /**
     * A successful response is stored with setValue, which LiveData accepts only on the main
     * thread, where Retrofit on Android runs its callbacks.
     */
    public void fetchExamTypes() {
        ApiServiceFactory.create(MyNetworkClient.class)


                .getExamTypes("YOUR_AUTH_KEY").
                enqueue(new Callback<List<ExamTypeModel>>() {

                    @Override
                    public void onResponse(Call<List<ExamTypeModel>> call, Response<List<ExamTypeModel>> response) {

                        if (response.isSuccessful()) {

                            examTypesLiveData.setValue(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<List<ExamTypeModel>> call, Throwable t) {


                        errorLiveData.postValue(t.getLocalizedMessage());

                    }

                });
    }

    /**
     * Null until fetchExamTypes has succeeded at least once.
     */
    public List<ExamTypeModel> getExamTypes() {
        return examTypesLiveData.getValue();
    }

    public MutableLiveData<List<ExamTypeModel>> getExamTypesLiveData() {
        return examTypesLiveData;
    }
}
