/*
 * Runs the general, admin, student and parent login requests through one Retrofit client and hands
 * each result to the UI as LiveData. Each fetch method starts an asynchronous call and returns at
 * once the LiveData that the callback fills later through postValue, which delivers the value on
 * the main thread. Each kind of login has its own holder that lasts as long as the ViewModel, so
 * repeated fetches of one kind return the same object, and observers see every later result. Admin
 * login returns nothing; its outcome is read through getAdminLoginData.
 */
package dynamic.school.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.informatics.mvvm.model.LoginModel;
import dynamic.school.informatics.mvvm.model.ParentLoginModel;
import dynamic.school.informatics.mvvm.model.StudentLogin;
import dynamic.school.informatics.network.MyNetworkClient;
import dynamic.school.network.ApiServiceFactory;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class LoginViewModel extends ViewModel {

    private static final String API_KEY = "YOUR_API_KEY";

    /**
     * There is one holder per login kind, created once and reused by every call of that kind, so a
     * new fetch replaces the earlier result rather than giving a fresh LiveData.
     */
    private MutableLiveData<List<LoginModel>> loginData = new MutableLiveData<>();
    private MutableLiveData<List<LoginModel>> adminLoginData = new MutableLiveData<>();
    private MutableLiveData<List<StudentLogin>> studentLoginData = new MutableLiveData<>();
    private MutableLiveData<List<ParentLoginModel>> parentLoginData = new MutableLiveData<>();
    /**
     * Built once per ViewModel by the factory and shared by all four login requests.
     */
    private MyNetworkClient network = ApiServiceFactory.create(MyNetworkClient.class);

    private LiveData<List<LoginModel>> loadLogin(String username, String password) {

        // Only a successful response posts a list. An HTTP error posts nothing, so observers keep
        // the previous value or never fire. A network failure, or a successful response with an
        // empty body, posts null.
        network.getLogin(API_KEY, username, password).enqueue(new Callback<List<LoginModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<LoginModel>> call, @NonNull Response<List<LoginModel>> response) {
                if (response.isSuccessful()) {
                    //noinspection ConstantConditions
                    loginData.postValue(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<LoginModel>> call, @NonNull Throwable t) {
                loginData.postValue(null);
            }
        });

        // Returned before the call completes, so a value read right away is whatever an earlier
        // call left, or nothing on the first call.
        return loginData;
    }

    /**
     * Follows the same pattern as loadLogin for parent sign-in. An HTTP error leaves the holder
     * untouched, and a network failure posts null.
     */
    private LiveData<List<ParentLoginModel>> loadParentLogin(String lastName, String dobOrPhone) {
        network.parentLogin(API_KEY, lastName, dobOrPhone).enqueue(new Callback<List<ParentLoginModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<ParentLoginModel>> call, @NonNull Response<List<ParentLoginModel>> response) {
                if (response.isSuccessful()) {
                    //noinspection ConstantConditions
                    parentLoginData.postValue(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<ParentLoginModel>> call, @NonNull Throwable t) {
                parentLoginData.postValue(null);
            }
        });
        return parentLoginData;
    }

    private LiveData<List<StudentLogin>> loadStudentLogin(String idOrAdmNo, String dobOrPhone) {
        network.getStudentLogin(API_KEY, idOrAdmNo, dobOrPhone).enqueue(new Callback<List<StudentLogin>>() {
            @Override
            public void onResponse(@NonNull Call<List<StudentLogin>> call, @NonNull Response<List<StudentLogin>> response) {
                // Logs the success flag before branching, so a failed HTTP reply still leaves a
                // trace even though it posts nothing.
                Timber.d("response was successful :: %s", response.isSuccessful());
                if (response.isSuccessful()) {
                    //noinspection ConstantConditions
                    studentLoginData.postValue(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<StudentLogin>> call, @NonNull Throwable t) {
                studentLoginData.postValue(null);
            }
        });

        return studentLoginData;
    }

    /**
     * Unlike the other logins, this returns nothing, so callers must observe getAdminLoginData to
     * get the outcome.
     */
    public void loginAdmin(String userName, String password) {


        network.adminLogin(API_KEY, userName, password).enqueue(new Callback<List<LoginModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<LoginModel>> call, @NonNull Response<List<LoginModel>> response) {
                if (response.isSuccessful()) {
                    //noinspection ConstantConditions
                    adminLoginData.postValue(response.body());
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<LoginModel>> call, @NonNull Throwable t) {
                adminLoginData.postValue(null);
            }
        });
    }

    /**
     * A thin public wrapper over the private loader. The id and date-or-phone values are passed
     * through as the username and password of the general login call.
     */
    public LiveData<List<LoginModel>> fetchLogin(String idOrAdmNo, String dobOrPhone) {
        return loadLogin(idOrAdmNo, dobOrPhone);
    }

    public LiveData<List<ParentLoginModel>> fetchParentLogin(String lastName, String dobPhone) {
        return loadParentLogin(lastName, dobPhone);
    }

    public LiveData<List<StudentLogin>> fetchStudentLogin(String idOrAdmNo, String dobOrPhone) {
        return loadStudentLogin(idOrAdmNo, dobOrPhone);
    }

    /**
     * Exposed as MutableLiveData, so callers can also post to it.
     */
    public MutableLiveData<List<LoginModel>> getAdminLoginData() {
        return adminLoginData;
    }
}
