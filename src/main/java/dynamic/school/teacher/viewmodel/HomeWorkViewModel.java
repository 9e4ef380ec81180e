/*
 * Loads the subjects and homework types for a set of classes and sections, and submits homework
 * with or without file attachments to the school API. One network client and one preferences
 * object are created with the view model and shared by every call. Each public method forwards to
 * a private one that starts an asynchronous request and returns one of four LiveData fields right
 * away. That field is updated when the response arrives, so repeated calls reuse the same stream
 * and each response replaces the last value. A submission first writes the stored user id into the
 * model.
 */
package dynamic.school.teacher.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import dynamic.school.network.ApiServiceFactory;
import dynamic.school.teacher.mvvm.model.HomeWorkTypeModel;
import dynamic.school.teacher.mvvm.model.PutHomeWorkModel;
import dynamic.school.teacher.mvvm.model.SubjectListModel;
import dynamic.school.teacher.network.MyNetworkClient;
import dynamic.school.utils.AppPreferences;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class HomeWorkViewModel extends AndroidViewModel {

    private MutableLiveData<List<SubjectListModel>> subjectListLiveData = new MutableLiveData<>();
    private MutableLiveData<List<SubjectListModel>> subjectListForHomeWorkLiveData = new MutableLiveData<>();
    private MutableLiveData<List<HomeWorkTypeModel>> homeWorkTypesLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> saveHomeWorkLiveData = new MutableLiveData<>();
    /**
     * Created once per view model and reused by every request below.
     */
    private MyNetworkClient networkClient = ApiServiceFactory.create(MyNetworkClient.class);
    /**
     * Field initializers run after super(application) has returned, so getApplication() already
     * returns the application here.
     */
    private AppPreferences preferences = new AppPreferences(getApplication());

    public HomeWorkViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Returns saveHomeWorkLiveData, set to true on a 2xx response and to false on an HTTP error or
     * a network failure. The field is shared, so observers of an earlier submission also see later
     * results.
     */
    private LiveData<Boolean> putHomeWork(ArrayList<File> files, PutHomeWorkModel putHomeWorkModel, CoordinatorLayout coordinatorLayout) {
        int user_id = preferences.getInt("user_id");

        RequestBody authKey = RequestBody.create(MediaType.parse("text/plain"), "YOUR_AUTH_KEY");
        // The stored preference value replaces any user id the caller put in the model. It must be
        // set before the model is serialized to JSON on the next lines.
        putHomeWorkModel.setUserId(user_id);
        Gson gson = new Gson();
        // The model is sent as a JSON body, and the auth key travels beside it as a plain-text
        // body.
        RequestBody homeWorkModel = RequestBody.create(MediaType.parse("application/json"), gson.toJson(putHomeWorkModel));
        Timber.e("putSaveHomeWork: %s", gson.toJson(putHomeWorkModel));
        Call<ResponseBody> action;
        // With no attachments, the JSON-only endpoint is used; any attachment switches to the
        // endpoint that also takes the file parts.
        if (files == null || files.isEmpty()) {
            action = networkClient.saveHomeWork(authKey, homeWorkModel);
            // This logging calls getClassColl().size(), so on this path the model must carry a
            // non-null class collection.
            Timber.e("Homework data :: subject id -> " + putHomeWorkModel.getSubjectId() + " class coll size -> " + putHomeWorkModel.getClassColl().size());
            for (PutHomeWorkModel.ClassCollBean bean : putHomeWorkModel.getClassColl()) {
                Timber.e("collbean :: class id -> " + bean.getClassId() + " section id -> " + bean.getSectionId());
            }
        } else {
            // One part per file, in list order. Each part keeps the file's own name, and its
            // content is read from that file.
            List<MultipartBody.Part> filesList = new ArrayList<>();
            // For example, three files become parts file00, file01 and file02, and an eleventh
            // file becomes file10.
            for (int i = 0; i < files.size(); i++) {
                // part names are "file" plus the index, padded to two digits below ten
                filesList.add(MultipartBody.Part.createFormData((i <= 9 ? "file0" : "file") + i, files.get(i).getName(), RequestBody.create(MediaType.parse("multipart/form-data"), files.get(i))));
            }

            Timber.d("we will be sending these many attachments : %s", filesList.size());
            action = networkClient.putSaveHomeWork(authKey, homeWorkModel, filesList);
        }
        action.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    // setValue needs the main thread, which is where Retrofit on Android delivers
                    // this callback.
                    saveHomeWorkLiveData.setValue(true);
                } else {
                    saveHomeWorkLiveData.setValue(false);
                }

            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                Timber.d("sending homework to server failed : %s", t.getLocalizedMessage());
                // A transport failure reports false, the same as an HTTP error, so observers
                // cannot tell the two apart.
                saveHomeWorkLiveData.setValue(false);
            }
        });

        return saveHomeWorkLiveData;
    }

    /**
     * Returns -1 until getSubjectList has delivered a list. After that, position must index into
     * that list, for example 0 to 4 for five subjects. Only subjectListLiveData is read here, not
     * the homework subject list.
     */
    public int getSubjectIdAt(int position) {
        if (subjectListLiveData.getValue() == null)
            return -1;

        return subjectListLiveData.getValue().get(position).getId();
    }

    /**
     * HTTP errors and network failures leave homeWorkTypesLiveData unchanged, so an observer gets
     * no signal that the request failed.
     */
    private LiveData<List<HomeWorkTypeModel>> fetchHomeWorkTypes(int sessionId, List<Integer> classIdList, List<Integer> sectionIdList) {
        networkClient.getHomeWorkTypes("YOUR_AUTH_KEY", sessionId, classIdList, sectionIdList)
                .enqueue(new Callback<List<HomeWorkTypeModel>>() {
                    @Override
                    public void onResponse(Call<List<HomeWorkTypeModel>> call, Response<List<HomeWorkTypeModel>> response) {
                        if (response.isSuccessful()) {
                            homeWorkTypesLiveData.postValue(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<List<HomeWorkTypeModel>> call, Throwable t) {

                    }
                });
        return homeWorkTypesLiveData;
    }

    /**
     * The same contract applies: the list is filled on success only and the previous value is kept
     * otherwise. Its value is the list that getSubjectIdAt indexes.
     */
    private LiveData<List<SubjectListModel>> fetchSubjectList(int sessionId, List<Integer> classIdList, List<Integer> sectionIdList) {
        networkClient.getSubjectList("YOUR_AUTH_KEY", sessionId, classIdList, sectionIdList).
                enqueue(new Callback<List<SubjectListModel>>() {
                    @Override
                    public void onResponse(@NonNull Call<List<SubjectListModel>> call, @NonNull Response<List<SubjectListModel>> response) {
                        if (response.isSuccessful()) {
                            subjectListLiveData.postValue(response.body());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<List<SubjectListModel>> call, @NonNull Throwable t) {

                    }
                });
        return subjectListLiveData;
    }

    private LiveData<List<SubjectListModel>> fetchSubjectListForHomeWork(int sessionId, List<Integer> classIdList, List<Integer> sectionIdList, String nextDate, String date) {
        // Only the first class id and the first section id are sent, so both lists must be
        // non-empty. nextDate goes before date in the service call's argument order.
        networkClient.getSubjectListForHomeWork("YOUR_AUTH_KEY", sessionId, nextDate, date, classIdList.get(0), sectionIdList.get(0)).
                enqueue(new Callback<List<SubjectListModel>>() {
                    @Override
                    public void onResponse(Call<List<SubjectListModel>> call, Response<List<SubjectListModel>> response) {
                        if (response.isSuccessful()) {
                            Timber.e("YES THIS IS IT! %s", response.body().size());
                            for (SubjectListModel subject : response.body()) {
                                Timber.e("Subject :: %s", subject.getName());
                            }
                            // Stored separately from subjectListLiveData, so loading homework
                            // subjects never changes the positions that getSubjectIdAt reads.
                            subjectListForHomeWorkLiveData.postValue(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<List<SubjectListModel>> call, Throwable t) {

                    }
                });
        return subjectListForHomeWorkLiveData;
    }


    /**
     * This and the public methods below only forward to the private fetch and submit methods, with
     * the same arguments.
     */
    public LiveData<List<SubjectListModel>> getSubjectList(int sessionId, List<Integer> classIdList, List<Integer> sectionIdList) {
        return fetchSubjectList(sessionId, classIdList, sectionIdList);
    }

    public LiveData<List<SubjectListModel>> getSubjectListForHomeWork(int sessionId, List<Integer> classIdList, List<Integer> sectionIdList, String nextDate, String date) {
        return fetchSubjectListForHomeWork(sessionId, classIdList, sectionIdList, nextDate, date);
    }

    public LiveData<List<HomeWorkTypeModel>> getHomeWorkTypes(int sessionId, List<Integer> classIdList, List<Integer> sectionIdList) {
        return fetchHomeWorkTypes(sessionId, classIdList, sectionIdList);
    }

    public LiveData<Boolean> submitHomeWork(ArrayList<File> files, PutHomeWorkModel homeWorkModel, CoordinatorLayout coordinatorLayout) {
        return putHomeWork(files, homeWorkModel, coordinatorLayout);
    }
}
