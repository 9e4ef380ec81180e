/*
 * Reply of the homework checker save; the flag comes from the key "isSuccess" and is false when
 * the key is absent.
 */
package dynamic.school.teacher.mvvm.model;

public class StudentHomeWorkCheckerModel {
    private boolean isSuccess;
    private String responseMSG;

    public boolean isSuccess() {
        return isSuccess;
    }

    public String getResponseMSG() {
        return responseMSG;
    }
}
