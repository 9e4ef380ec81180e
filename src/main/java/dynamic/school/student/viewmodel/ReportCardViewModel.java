/*
 * Loads a student's report card or mark sheet for an exam, each call into a new LiveData. The two
 * methods differ in the endpoint they call and in the order of two statements in their error
 * branches, and both set responseMessage from the latest response. Every outcome delivers a value:
 * the body on success, or null on an error status or a network failure, so observers must handle
 * null.
 */
package dynamic.school.student.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.network.ApiServiceFactory;
import dynamic.school.student.mvvm.model.ReportCardModel;
import dynamic.school.student.network.MyNetworkClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportCardViewModel extends ViewModel
{

    /**
     * Shared by both methods and overwritten by whichever callback runs last. It is the empty
     * string when there is no body, the status is an error, or the request failed, and otherwise
     * it is the body's getResponseMSG value.
     */
    private String responseMessage;
    public LiveData<ReportCardModel> loadReportCard(int examId, int studentId)
    {
        // A new LiveData per call keeps concurrent loads from overwriting each other's results,
        // unlike the shared message field.
        MutableLiveData<ReportCardModel> liveData = new MutableLiveData<>();
        ApiServiceFactory.create(MyNetworkClient.class).getGroupMarkSheet("YOUR_API_KEY\t",examId,studentId).enqueue(new Callback<ReportCardModel>() {
            @Override
            public void onResponse(@NonNull Call<ReportCardModel> call, @NonNull Response<ReportCardModel> response) {
                if (response.isSuccessful())
                {
                    // A successful status with an empty body delivers null here, just as the error
                    // branch does, so observers cannot tell the two cases apart.
                    liveData.setValue(response.body());
                    if (response.body()!=null)
                        responseMessage=response.body().getResponseMSG();
                    else
                        responseMessage="";
                }
                else {
                    responseMessage="";
                    liveData.setValue(null);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ReportCardModel> call, @NonNull Throwable t) {
                responseMessage="";
                liveData.setValue(null);
            }
        });
        return liveData;
    }

    public LiveData<ReportCardModel> loadMarkSheet(int examId, int studentId)
    {
        // A new LiveData per call, as in loadReportCard, so mark-sheet and report-card results
        // never mix.
        MutableLiveData<ReportCardModel> liveData = new MutableLiveData<>();
        ApiServiceFactory.create(MyNetworkClient.class).getMarkSheet("YOUR_API_KEY\t",examId,studentId).enqueue(new Callback<ReportCardModel>() {
            @Override
            public void onResponse(@NonNull Call<ReportCardModel> call, @NonNull Response<ReportCardModel> response) {
                if (response.isSuccessful())
                {
                    liveData.setValue(response.body());

                    if (response.body()!=null)
                        responseMessage=response.body().getResponseMSG();
                    else
                        responseMessage="";
                }
                else
                {
                    // Observers are notified with null before the message is cleared, the reverse
                    // of the order in loadReportCard.
                    liveData.setValue(null);
                    responseMessage="";
                }
            }

            @Override
            public void onFailure(@NonNull Call<ReportCardModel> call,@NonNull Throwable t) {
                responseMessage="";
                // The failure cause is discarded here; only the empty message and the null value
                // record it.
                liveData.setValue(null);
            }
        });
        return liveData;
    }
}
