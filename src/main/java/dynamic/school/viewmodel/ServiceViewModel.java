/*
 * Loads several lists of service entries from one facilities endpoint, differing only in the
 * number passed as its second argument: 3 at construction, 5 for academic programs, 2 for
 * loadServices and 4 for loadFacilitiesOnly. The lists for 3 and 5 go into fields kept for the
 * ViewModel's life, while loadServices and loadFacilitiesOnly make a new LiveData on each call.
 * Every HTTP error or network failure posts an empty list rather than null. A successful reply
 * with no body posts an empty list only for the constructor's request; the other three post the
 * body as it is.
 */
package dynamic.school.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.informatics.mvvm.model.ServiceModel;
import dynamic.school.informatics.network.MyNetworkClient;
import dynamic.school.network.ApiServiceFactory;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class ServiceViewModel extends ViewModel {

    private static final String API_KEY = "YOUR_API_KEY";

    private MutableLiveData<List<ServiceModel>> facilitiesData = new MutableLiveData<>();
    private MutableLiveData<List<ServiceModel>> academicProgramsData = new MutableLiveData<>();
    /**
     * One client shared by the constructor and all the load methods.
     */
    private MyNetworkClient network = ApiServiceFactory.create(MyNetworkClient.class);

    public ServiceViewModel() {
        network.getFacilitiesList(API_KEY, 3, "json").enqueue(new Callback<List<ServiceModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<ServiceModel>> call, @NonNull Response<List<ServiceModel>> response) {
                // Because of the body check, a successful reply with no body also posts an empty
                // list here, so getFacilities observers never receive null.
                if (response.isSuccessful() && response.body() != null) {
                    facilitiesData.postValue(response.body());
                    // Logs each entry after posting; the loop only reads the list.
                    for (ServiceModel item : response.body()) {
                        Timber.e("onResponse: %s", item);
                    }
                } else {
                    facilitiesData.postValue(new ArrayList<>());
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<ServiceModel>> call, @NonNull Throwable t) {
                facilitiesData.postValue(new ArrayList<>());
                Timber.e("onFailure: %s", t.getMessage());
            }
        });
    }

    /**
     * Until this is called, getAcademicPrograms2 has no value. Each call sends a new request and
     * posts into the same field, so the reply that arrives last wins.
     */
    public void loadAcademicPrograms() {
        network.getFacilitiesList(API_KEY, 5, "json").enqueue(new Callback<List<ServiceModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<ServiceModel>> call, @NonNull Response<List<ServiceModel>> response) {
                if (response.isSuccessful()) {
                    academicProgramsData.postValue(response.body());
                    Timber.e("onResponse: getAcademicPrograms()");
                } else {
                    academicProgramsData.postValue(new ArrayList<>());
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<ServiceModel>> call, @NonNull Throwable t) {
                Timber.e("onFailure: %s", t.getMessage());
                academicProgramsData.postValue(new ArrayList<>());
            }
        });
    }

    public LiveData<List<ServiceModel>> getFacilities() {
        return facilitiesData;
    }

    /**
     * Returns a fresh LiveData on each call, so every call needs its own observer. The holder is
     * not stored, so earlier results reach only their own holders.
     */
    public MutableLiveData<List<ServiceModel>> loadServices() {
        MutableLiveData<List<ServiceModel>> servicesData = new MutableLiveData<>();
        network.getFacilitiesList(API_KEY, 2, "json").enqueue(new Callback<List<ServiceModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<ServiceModel>> call, @NonNull Response<List<ServiceModel>> response) {
                if (response.isSuccessful()) {
                    servicesData.postValue(response.body());
                    Timber.e("onResponse: getServicesAndFacilitiesOnly()");
                } else {
                    servicesData.postValue(new ArrayList<>());
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<ServiceModel>> call, @NonNull Throwable t) {
                servicesData.postValue(new ArrayList<>());
                Timber.e("onFailure: getServicesAndFacilitiesOnly() %s", t.getMessage());
            }
        });
        return servicesData;
    }

    /**
     * Works like loadServices but passes 4 as the second argument, again returning a new holder
     * per call.
     */
    public MutableLiveData<List<ServiceModel>> loadFacilitiesOnly() {
        MutableLiveData<List<ServiceModel>> facilitiesOnlyData = new MutableLiveData<>();
        network.getFacilitiesList(API_KEY, 4, "json").enqueue(new Callback<List<ServiceModel>>() {
            @Override
            public void onResponse(@NonNull Call<List<ServiceModel>> call, @NonNull Response<List<ServiceModel>> response) {
                if (response.isSuccessful()) {
                    facilitiesOnlyData.postValue(response.body());
                    Timber.d("response body: %s", response.body());
                    Timber.e("onResponse: getServicesAndFacilitiesOnly()");
                } else {
                    facilitiesOnlyData.postValue(new ArrayList<>());
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<ServiceModel>> call, @NonNull Throwable t) {
                Timber.e("onFailure: getServicesAndFacilitiesOnly() %s", t.getMessage());
                facilitiesOnlyData.postValue(new ArrayList<>());
            }
        });
        return facilitiesOnlyData;
    }

    /**
     * Returns the field that loadAcademicPrograms fills. It holds no value until that method has
     * run and its reply has arrived.
     */
    public MutableLiveData<List<ServiceModel>> getAcademicPrograms2() {
        return academicProgramsData;
    }
}
