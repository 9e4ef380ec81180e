/*
 * Retrofit description of the student endpoints under api/student: GETs that pass the key and ids
 * as URL queries, plus one POST with a JSON body. Gson parses the replies into lists or single
 * models, and each method returns an unstarted Call for the caller to execute or enqueue once.
 */
package dynamic.school.student.network;

import dynamic.school.customview.pwchange.StatusResponse;
import dynamic.school.student.mvvm.model.AttendanceModel;
import dynamic.school.student.mvvm.model.ComplainPojo;
import dynamic.school.student.mvvm.model.DailyScheduleModel;
import dynamic.school.student.mvvm.model.ElibraryModel;
import dynamic.school.student.mvvm.model.ExamScheduleModel;
import dynamic.school.student.mvvm.model.ExamTypeModel;
import dynamic.school.student.mvvm.model.GetELibraryModel;
import dynamic.school.student.mvvm.model.HomeworkModel;
import dynamic.school.student.mvvm.model.ObtainedMarksPojo;
import dynamic.school.student.mvvm.model.RemarksReceivedModel;
import dynamic.school.student.mvvm.model.ReportCardModel;
import dynamic.school.student.mvvm.model.feeDetails.FeeDetailsModel;
import dynamic.school.student.mvvm.model.newadmission.NewAdmissionResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MyNetworkClient {

    /**
     * The ints and the boolean are sent as text, so month 3 with monthly true gives
     * month=3&monthly=true.
     */
    @GET("api/student/Attendance")
    Call<List<AttendanceModel>> getMonthlyAttendance(@Query("apiKey") String apiKey, @Query("studentId") int studentId, @Query("month") int month, @Query("year") int year, @Query("monthly") boolean monthly);

    @GET("api/student/ClassSchedule")
    Call<List<DailyScheduleModel>> getClassSchedule(@Query("apiKey") String apiKey, @Query("studentId") int studentId, @Query("day") int day);

    /**
     * The key goes in the URL while ComplainPojo is sent as the JSON body; the reply is a single
     * StatusResponse, not a list.
     */
    @POST("api/student/Complain")
    Call<StatusResponse> sendComplain(@Query("apiKey") String apiKey, @Body ComplainPojo complainPojo);

    @GET("api/student/ExamSchedule")
    Call<List<ExamScheduleModel>> getExamSchedule(@Query("apiKey") String apiKey, @Query("groupId") int groupId);

    @GET("api/student/FeeDetails")
    Call<FeeDetailsModel> getFeeDetails(@Query("apiKey") String apiKey, @Query("studentId") int studentId);

    /**
     * studentId is a long here, unlike the int used by the other methods; both render as decimal
     * text.
     */
    @GET("api/student/Homework")
    Call<List<HomeworkModel>> getStudentHomeworkList(@Query("apiKey") String apiKey, @Query("studentId") long studentId);

    @GET("api/student/ExamType")
    Call<List<ExamTypeModel>> getExamType(@Query("apiKey") String apiKey, @Query("studentId") int studentId);

    /**
     * This is a single-object reply, so Gson expects a JSON object, and an array would fail to
     * parse and reach the failure callback.
     */
    @GET("api/student/ObtainedMarks")
    Call<ObtainedMarksPojo> getObtainedMarks(@Query("apiKey") String apiKey, @Query("studentId") int studentId, @Query("examId") int examId);

    /**
     * Same reply type as getObtainedMarks, but the exam is chosen by examTypeId.
     */
    @GET("api/student/GroupObtainedMarks")
    Call<ObtainedMarksPojo> getGroupObtainedMarks(@Query("apiKey") String apiKey, @Query("studentId") int studentId, @Query("examTypeId") int examTypeId);

    @GET("api/student/NewAdmission")
    Call<NewAdmissionResponse> getURLForNewAdmission(@Query("apiKey") String apiKey);

    @GET("api/student/Remarks")
    Call<List<RemarksReceivedModel>> getRemarksList(@Query("apiKey") String apiKey, @Query("studentId") int studentId, @Query("type") int type);

    /**
     * getMarkSheet and getGroupMarkSheet take the same arguments and reply type and differ only in
     * the path.
     */
    @GET("api/student/MarkSheet")
    Call<ReportCardModel> getMarkSheet(@Query("apiKey") String apiKey, @Query("examId") int examId, @Query("studentId") int studentId);

    @GET("api/student/GroupMarkSheet")
    Call<ReportCardModel> getGroupMarkSheet(@Query("apiKey") String apiKey, @Query("examId") int examId, @Query("studentId") int studentId);

    @GET("api/student/ELibraryType")
    Call<List<ElibraryModel>> getELibraryType(@Query("apiKey") String apiKey, @Query("studentId") int studentId);

    @GET("api/student/ELibrary")
    Call<List<GetELibraryModel>> getELibrary(@Query("apiKey") String apiKey, @Query("typeId") int typeId, @Query("studentId") int studentId);
}
