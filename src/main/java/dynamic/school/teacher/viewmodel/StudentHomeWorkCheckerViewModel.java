/*
 * Loads the students for one homework of a class, section and subject, and saves the teacher's
 * check results for them. Two shared LiveData fields carry the student list and the save result.
 * Each method starts a request, returns the matching field at once and lets the callback post into
 * it later. The same model type is used for the fetched students and for the list sent back on
 * save.
 */
package dynamic.school.teacher.viewmodel;

import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.teacher.mvvm.model.StudentHomeWorkCheckerModel;
import dynamic.school.teacher.mvvm.model.StudentListForAttendanceModel;
import dynamic.school.teacher.utils.ApiUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StudentHomeWorkCheckerViewModel extends ViewModel {

    private MutableLiveData<List<StudentListForAttendanceModel>> studentListLiveData=new MutableLiveData<>();
    private MutableLiveData<StudentHomeWorkCheckerModel> homeWorkCheckerLiveData=new MutableLiveData<>();

    /**
     * Numeric ids are turned into strings with String.valueOf before the call, so classId 7
     * becomes "7". The homework id is already a string and passes unchanged.
     */
    public LiveData<List<StudentListForAttendanceModel>> fetchStudentListForHomeWorkChecker(int classId, int sectionId, int subjectId, String homeWorkId) {
        Log.i("test_info","get Student list");
        ApiUtils.getApiService().getStudentListForHomeWorkChecker("YOUR_AUTH_KEY",String.valueOf(classId),String.valueOf(sectionId),String.valueOf(subjectId),homeWorkId)
                .enqueue(new Callback<List<StudentListForAttendanceModel>>() {
                    @Override
                    public void onResponse(Call<List<StudentListForAttendanceModel>> call, Response<List<StudentListForAttendanceModel>> response) {

                            Log.i("test_info","response");
                        // An HTTP error posts nothing and keeps the previous list. The log line
                        // above runs for every response, successful or not.
                        if(response.isSuccessful()){

                            studentListLiveData.postValue(response.body());
                        }
                    }

                    @Override
                    public void onFailure(Call<List<StudentListForAttendanceModel>> call, Throwable t) {
                        // Failures are only logged under the same tag, so the returned LiveData
                        // keeps its earlier value.
                        Log.i("test_info","Error:::"+t.getLocalizedMessage());

                    }
                });
        return studentListLiveData;
    }

    /**
     * All ids arrive as strings here and are forwarded in the order given. The result LiveData is
     * shared, so each save replaces the previous result for every observer. An HTTP error or a
     * network failure posts null.
     */
    public LiveData<StudentHomeWorkCheckerModel> saveStudentHomeWorkChecker(String monthYear, String homeWorkId, String subjectId, String classId, String sectionId, List<StudentListForAttendanceModel> list) {

        // A posted null notifies observers just as a real result does, so they must check for null
        // before reading any field of the result.
        ApiUtils.getApiService().putSaveStudentHomeWorkChecker("YOUR_AUTH_KEY",monthYear,homeWorkId,subjectId,classId,sectionId,list)
                .enqueue(new Callback<StudentHomeWorkCheckerModel>() {
                    @Override
                    public void onResponse(Call<StudentHomeWorkCheckerModel> call, Response<StudentHomeWorkCheckerModel> response) {

                        if(response.isSuccessful()){
                            homeWorkCheckerLiveData.postValue(response.body());
                        }else {
                            homeWorkCheckerLiveData.postValue(null);
                        }
                    }

                    @Override
                    public void onFailure(Call<StudentHomeWorkCheckerModel> call, Throwable t) {
                        homeWorkCheckerLiveData.postValue(null);
                    }
                });
        return homeWorkCheckerLiveData;
    }


}
