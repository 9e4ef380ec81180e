/*
 * Reads and saves exam-wise attendance for a class through the API and hands the results back as
 * LiveData. Each method creates a new LiveData per call, gives it to the callback object for that
 * request and returns it before the request completes. Callers must observe the instance they got
 * back, because no field keeps it.
 */
package dynamic.school.teacher.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.informatics.mvvm.model.SuggestionReturnParams;
import dynamic.school.teacher.mvvm.model.MergeTwoModel;
import dynamic.school.teacher.mvvm.model.TeacherResultSummaryParam;
import dynamic.school.teacher.mvvm.model.response.GetExamWiseAttendanceForClassResponse;
import dynamic.school.teacher.utils.ApiUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

public final class ExamWiseAttendanceViewModel extends ViewModel {
    @NotNull
    public final LiveData<List<GetExamWiseAttendanceForClassResponse>> getClasswiseExamAttendance(@NotNull TeacherResultSummaryParam teacherResultSummaryParam) {
        Timber.d("getClasswiseExamAttendance()");
        MutableLiveData<List<GetExamWiseAttendanceForClassResponse>> mutableLiveData = new MutableLiveData<>();
        ApiUtils.getApiService().getExamWiseAttendanceForClass(teacherResultSummaryParam).enqueue(new ExamWiseAttendanceCallback(mutableLiveData));
        return mutableLiveData;
    }

    @NotNull
    public final LiveData<SuggestionReturnParams> saveExamWiseAttendance(@NotNull String examId, @NotNull String classId, @NotNull String sectionId, int i, @NotNull List<MergeTwoModel> mergeTwoModels) {
        MutableLiveData<SuggestionReturnParams> mutableLiveData = new MutableLiveData<>();
        ApiUtils.getApiService().putSaveExamWiseAttendance("YOUR_AUTH_KEY", examId, classId, sectionId, i, mergeTwoModels).enqueue(new SaveExamWiseAttendanceCallback(mutableLiveData));
        return mutableLiveData;
    }
}
