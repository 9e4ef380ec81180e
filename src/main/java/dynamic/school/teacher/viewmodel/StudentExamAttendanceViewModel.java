/*
 * Drives exam attendance entry: it fetches the paper type and the student list for an exam, then
 * saves the attendance marked for those students. Three LiveData fields hold the latest paper
 * type, student list and save result. The fetch and save methods start requests and return
 * immediately, and each response replaces the stored value. The student list fetch returns
 * nothing, so its result is read through getStudentListLiveData. LiveData replays its latest value
 * to new observers, so that getter can be observed before or after the fetch. Every request passes
 * "json" as its first argument to the service.
 */
package dynamic.school.teacher.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.teacher.mvvm.model.ReturnPaperTypeModel;
import dynamic.school.teacher.mvvm.model.ReturnSaveStudentExamAttendanceModel;
import dynamic.school.teacher.mvvm.model.ReturnStudentListForExamAttendanceModel;
import dynamic.school.teacher.mvvm.model.SendPaperTypeModel;
import dynamic.school.teacher.mvvm.model.SendSaveStudentExamAttendance;
import dynamic.school.teacher.mvvm.model.SendStudentListForExamAttendanceModel;
import dynamic.school.teacher.utils.ApiUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StudentExamAttendanceViewModel extends ViewModel {

    /**
     * Holds the last paper type that loaded successfully; nothing here clears it.
     */
    private MutableLiveData<ReturnPaperTypeModel> paperTypeLiveData = new MutableLiveData<>();
    private MutableLiveData<List<ReturnStudentListForExamAttendanceModel>> studentListLiveData = new MutableLiveData<>();
    /**
     * Starts with no value. After any save it holds either the response body or null, and
     * observers are notified in both cases.
     */
    private MutableLiveData<ReturnSaveStudentExamAttendanceModel> saveAttendanceLiveData = new MutableLiveData<>();

    /**
     * Returns the shared paper type LiveData. HTTP errors and failures leave its value unchanged,
     * so a type from an earlier call can remain.
     */
    public LiveData<ReturnPaperTypeModel> fetchPaperType(SendPaperTypeModel sendPaperTypeModel) {

        ApiUtils.getApiService().getPaperType("json",sendPaperTypeModel).enqueue(new Callback<ReturnPaperTypeModel>() {
            @Override
            public void onResponse(Call<ReturnPaperTypeModel> call, Response<ReturnPaperTypeModel> response) {

                if(response.isSuccessful()){
                    paperTypeLiveData.postValue(response.body());
                }

            }

            @Override
            public void onFailure(Call<ReturnPaperTypeModel> call, Throwable t) {

            }
        });
        return paperTypeLiveData;
    }

    public LiveData<List<ReturnStudentListForExamAttendanceModel>> getStudentListLiveData() {
        return studentListLiveData;
    }

    /**
     * The session id sits between the two literal strings, matching the argument order of the
     * service call. An HTTP error or a network failure posts null, so the save is not taken as done.
     */
    public LiveData<ReturnSaveStudentExamAttendanceModel> saveStudentExamAttendance(int sessionId, List<SendSaveStudentExamAttendance> list) {

        // postValue delivers on the main thread later. If several saves finish before that
        // happens, observers see only the last posted value.
        ApiUtils.getApiService().putSaveStudentExamAttendance("json",sessionId, "YOUR_AUTH_KEY", list).enqueue(new Callback<ReturnSaveStudentExamAttendanceModel>() {
            @Override
            public void onResponse(Call<ReturnSaveStudentExamAttendanceModel> call, Response<ReturnSaveStudentExamAttendanceModel> response) {

                if(response.isSuccessful()){
                    saveAttendanceLiveData.postValue(response.body());
                }else {
                    saveAttendanceLiveData.postValue(null);
                }
            }

            @Override
            public void onFailure(Call<ReturnSaveStudentExamAttendanceModel> call, Throwable t) {
                saveAttendanceLiveData.postValue(null);
            }
        });
        return saveAttendanceLiveData;
    }

    /**
     * Pairs with getStudentListLiveData: the list arrives there on a successful response, and
     * errors leave it unchanged.
     */
    public void fetchStudentListForExamAttendance(SendStudentListForExamAttendanceModel sendStudentListForExamAttendanceModel) {
        ApiUtils.getApiService().getStudentListForExamAttendance("json",sendStudentListForExamAttendanceModel).enqueue(new Callback<List<ReturnStudentListForExamAttendanceModel>>() {
            @Override
            public void onResponse(Call<List<ReturnStudentListForExamAttendanceModel>> call, Response<List<ReturnStudentListForExamAttendanceModel>> response) {
                if(response.isSuccessful()){
                    studentListLiveData.postValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<ReturnStudentListForExamAttendanceModel>> call, Throwable t) {

            }
        });
    }
}
