/*
 * Retrofit description of the teacher endpoints under api/teacher. Most calls pass authKey as a
 * URL query, the homework saves send multipart parts instead, and several posts send models as
 * JSON bodies. Replies are Gson models except for the homework saves, which return the raw
 * ResponseBody, and each method returns an unstarted Call to be executed or enqueued once.
 */
package dynamic.school.teacher.network;

import dynamic.school.informatics.mvvm.model.SuggestionReturnParams;
import dynamic.school.teacher.mvvm.model.ClassListModel;
import dynamic.school.teacher.mvvm.model.ExamTypeModel;
import dynamic.school.teacher.mvvm.model.HomeWorkTypeModel;
import dynamic.school.teacher.mvvm.model.MergeTwoModel;
import dynamic.school.teacher.mvvm.model.ReturnPaperTypeModel;
import dynamic.school.teacher.mvvm.model.ReturnSaveStudentExamAttendanceModel;
import dynamic.school.teacher.mvvm.model.ReturnStudentListForExamAttendanceModel;
import dynamic.school.teacher.mvvm.model.SendPaperTypeModel;
import dynamic.school.teacher.mvvm.model.SendSaveStudentExamAttendance;
import dynamic.school.teacher.mvvm.model.SendStudentListForExamAttendanceModel;
import dynamic.school.teacher.mvvm.model.StudentHomeWorkCheckerModel;
import dynamic.school.teacher.mvvm.model.StudentListForAttendanceModel;
import dynamic.school.teacher.mvvm.model.SubjectListModel;
import dynamic.school.teacher.mvvm.model.TeacherResultSummaryParam;
import dynamic.school.teacher.mvvm.model.response.ExamScheduleResponse;
import dynamic.school.teacher.mvvm.model.response.GetExamWiseAttendanceForClassResponse;
import dynamic.school.teacher.mvvm.model.response.elibrary.ELibraryResponse;
import dynamic.school.teacher.mvvm.model.response.elibrary.ElibraryTypesResponse;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface MyNetworkClient {

    /**
     * Query arguments are rendered as text, and a null String is left out of the URL.
     */
    @GET("api/teacher/ClassList")
    Call<List<ClassListModel>> getClassList(@Query("authKey") String authKey, @Query("sessionId") int sessionId, @Query("administrationId") int administrationId);

    @GET("api/teacher/ExamTypes")
    Call<List<ExamTypeModel>> getExamTypes(@Query("authKey") String authKey);

    /**
     * Each List query repeats its key once per element, so classIds [1,2] and sectionIds [5] give
     * classId=1&classId=2&sectionId=5; an empty list adds nothing.
     */
    @GET("api/teacher/SubjectList")
    Call<List<SubjectListModel>> getSubjectList(@Query("authKey") String authKey, @Query("sessionId") int sessionId, @Query("classId") List<Integer> classIds, @Query("sectionId") List<Integer> sectionIds);

    /**
     * Both dates are passed as Strings exactly as given, with no formatting here.
     */
    @GET("api/teacher/SubjectListForHomeWork")
    Call<List<SubjectListModel>> getSubjectListForHomeWork(@Query("authKey") String authKey, @Query("sessionId") int sessionId, @Query("nextDate") String nextDate, @Query("date") String date, @Query("classId") int classId, @Query("sectionId") int sectionId);

    @GET("api/teacher/HomeWorkTypes")
    Call<List<HomeWorkTypeModel>> getHomeWorkTypes(@Query("authKey") String authKey, @Query("sessionId") int sessionId, @Query("classId") List<Integer> classIds, @Query("sectionId") List<Integer> sectionIds);

    /**
     * Each RequestBody becomes a form-data part named authKey or homeWork; this variant sends no
     * files.
     */
    @Multipart
    @POST("api/teacher/SaveHomeWork")
    Call<ResponseBody> saveHomeWork(@Part("authKey") RequestBody authKey, @Part("homeWork") RequestBody homeWork);

    /**
     * Same path as saveHomeWork plus files: the unnamed part list adds each MultipartBody.Part
     * with the name and headers it was built with. The raw ResponseBody should be closed once it
     * has been read.
     */
    @Multipart
    @POST("api/teacher/SaveHomeWork")
    Call<ResponseBody> putSaveHomeWork(@Part("authKey") RequestBody authKey, @Part("homeWork") RequestBody homeWork, @Part List<MultipartBody.Part> files);

    @GET("api/teacher/ELibraryTypes")
    Call<List<ElibraryTypesResponse>> getELibraryTypes(@Query("authKey") String authKey, @Query("classId") int classId);

    @GET("api/teacher/ELibrary")
    Call<List<ELibraryResponse>> getELibrary(@Query("authKey") String authKey, @Query("typeId") int typeId, @Query("sessionId") int sessionId);

    /**
     * The groupId query takes its value from the examGroupId argument.
     */
    @GET("api/teacher/ExamSchedule")
    Call<List<ExamScheduleResponse>> getExamSchedule(@Query("authKey") String authKey, @Query("groupId") int examGroupId);

    /**
     * Only the JSON body is sent; this method takes no authKey.
     */
    @POST("api/teacher/ExamWiseAttendance")
    Call<List<GetExamWiseAttendanceForClassResponse>> getExamWiseAttendanceForClass(@Body TeacherResultSummaryParam param);

    /**
     * The ids travel as Strings and sessionId as an int, while the MergeTwoModel list goes as a
     * JSON array body; the reply is the informatics SuggestionReturnParams.
     */
    @POST("api/teacher/SaveExamWiseAttendance")
    Call<SuggestionReturnParams> putSaveExamWiseAttendance(@Query("authKey") String authKey, @Query("examId") String examId, @Query("classId") String classId, @Query("sectionId") String sectionId, @Query("sessionId") int sessionId, @Body List<MergeTwoModel> mergeTwoModels);

    /**
     * The format query goes in the URL and SendPaperTypeModel in the body, and a single
     * ReturnPaperTypeModel comes back.
     */
    @POST("api/teacher/PaperType")
    Call<ReturnPaperTypeModel> getPaperType(@Query("format") String format, @Body SendPaperTypeModel sendPaperTypeModel);

    @POST("api/teacher/StudentListForExamAttendance")
    Call<List<ReturnStudentListForExamAttendanceModel>> getStudentListForExamAttendance(@Query("format") String format, @Body SendStudentListForExamAttendanceModel model);

    /**
     * The exam ids sit in each list element, while the session and authKey go in the URL.
     */
    @POST("api/teacher/SaveStudentExamAttendance")
    Call<ReturnSaveStudentExamAttendanceModel> putSaveStudentExamAttendance(@Query("format") String format, @Query("sessionId") int sessionId, @Query("authKey") String authKey, @Body List<SendSaveStudentExamAttendance> list);

    /**
     * All the ids are Strings and are sent exactly as given.
     */
    @GET("api/teacher/StudentListForHomeWorkChecker")
    Call<List<StudentListForAttendanceModel>> getStudentListForHomeWorkChecker(@Query("authKey") String authKey, @Query("classId") String classId, @Query("sectionId") String sectionId, @Query("subjectId") String subjectId, @Query("homeWorkId") String homeWorkId);

    /**
     * The body is the same row type that getStudentListForHomeWorkChecker returns, so fetched rows
     * can be sent back after setChecked has changed them.
     */
    @POST("api/teacher/SaveStudentHomeWorkChecker")
    Call<StudentHomeWorkCheckerModel> putSaveStudentHomeWorkChecker(@Query("authKey") String authKey, @Query("monthYear") String monthYear, @Query("homeWorkId") String homeWorkId, @Query("subjectId") String subjectId, @Query("classId") String classId, @Query("sectionId") String sectionId, @Body List<StudentListForAttendanceModel> list);
}
