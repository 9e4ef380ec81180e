/*
 * Retrofit description of the informatics endpoints: four form-encoded logins and three GET lists,
 * each answered with a JSON array that Gson turns into a list of models. Every method returns an
 * unstarted Call that the caller must execute or enqueue once; running it again needs clone().
 */
package dynamic.school.informatics.network;

import dynamic.school.informatics.mvvm.model.LoginModel;
import dynamic.school.informatics.mvvm.model.NewsModel;
import dynamic.school.informatics.mvvm.model.NoticeModel;
import dynamic.school.informatics.mvvm.model.ParentLoginModel;
import dynamic.school.informatics.mvvm.model.ServiceModel;
import dynamic.school.informatics.mvvm.model.StudentLogin;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MyNetworkClient {

    /**
     * Fields go in the form body, not the URL, and a null argument is left out of the form.
     */
    @FormUrlEncoded
    @POST("api/Login")
    Call<List<LoginModel>> getLogin(@Field("apiKey") String apiKey, @Field("userName") String userName, @Field("password") String password);

    @FormUrlEncoded
    @POST("api/AdminLogin")
    Call<List<LoginModel>> adminLogin(@Field("apiKey") String apiKey, @Field("userName") String userName, @Field("password") String password);

    @FormUrlEncoded
    @POST("api/ParentLogin")
    Call<List<ParentLoginModel>> parentLogin(@Field("apiKey") String apiKey, @Field("lastName") String lastName, @Field("dobOrPhone") String dobOrPhone);

    @FormUrlEncoded
    @POST("api/StudentLogin")
    Call<List<StudentLogin>> getStudentLogin(@Field("apiKey") String apiKey, @Field("idOrAdmNo") String idOrAdmNo, @Field("dobOrPhone") String dobOrPhone);

    /**
     * Query values are appended to the URL; for example, apiKey "k" and format "f" give
     * api/News?apiKey=k&format=f.
     */
    @GET("api/News")
    Call<List<NewsModel>> getNewsList(@Query("apiKey") String apiKey, @Query("format") String format);

    @GET("api/Notice")
    Call<List<NoticeModel>> getNoticeList(@Query("apiKey") String apiKey, @Query("format") String format);

    /**
     * The int type is sent as its decimal text, so 2 gives type=2.
     */
    @GET("api/Facilities")
    Call<List<ServiceModel>> getFacilitiesList(@Query("apiKey") String apiKey, @Query("type") int type, @Query("format") String format);
}
