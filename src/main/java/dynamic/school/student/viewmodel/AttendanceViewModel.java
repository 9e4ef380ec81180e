/*
 * Fetches a student's attendance for one month and year into a LiveData, and counts attendance
 * records by type. loadMonthlyAttendance enqueues an asynchronous request and returns the shared
 * attendance LiveData at once; the list arrives later through setValue. countAttendanceTypes does
 * not touch the network and works on whatever list the caller passes in.
 */
package dynamic.school.student.viewmodel;

import android.util.SparseIntArray;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import dynamic.school.network.ApiServiceFactory;
import dynamic.school.student.mvvm.model.AttendanceModel;
import dynamic.school.student.network.MyNetworkClient;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AttendanceViewModel extends ViewModel
{
    /**
     * One instance serves every call, so each call returns the same LiveData and each successful
     * response replaces the previous list, in the order the responses arrive.
     */
    private MutableLiveData<List<AttendanceModel>> attendance =new MutableLiveData<>();

    public LiveData<List<AttendanceModel>> loadMonthlyAttendance(int id, int month, int year)
    {
        ApiServiceFactory.create(MyNetworkClient.class).getMonthlyAttendance("YOUR_API_KEY\t",id,month,year,true).enqueue(new Callback<List<AttendanceModel>>() {
            @Override
            public void onResponse(Call<List<AttendanceModel>> call, Response<List<AttendanceModel>> response) {
                // A failed HTTP status, or a call that ends in the empty onFailure, leaves the
                // previous value in place and notifies no observer.
                if (response.isSuccessful()){
                    // setValue must run on the main thread, so this relies on the callback being
                    // delivered there. A successful status with no body sets null.
                    attendance.setValue(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<AttendanceModel>> call, Throwable t) {

            }
        });
        return attendance;
    }
    public SparseIntArray countAttendanceTypes(List<AttendanceModel> list)
    {
        SparseIntArray array =new SparseIntArray();
        // start every attendance type at zero so each one is present in the result
        array.append(3,0);
        array.append(4,0);
        // Key 1 is smaller than the keys already appended, so SparseIntArray falls back to an
        // ordinary put, and the keys stay sorted.
        array.append(1,0);
        array.append(2,0);
        // Example: types [1, 1, 3] give {1:2, 2:0, 3:1, 4:0}. A type outside 1 to 4, such as 7, is
        // added with count 1 because get returns 0 for a missing key. A null list throws
        // NullPointerException here.
        for (AttendanceModel m : list)
        {
            int key = m.getAttendanceType();
            int value = array.get(key);
            array.put(key,value+1);
        }

        return array;
    }

}
