/*
 * Reply of the student exam attendance save; the key "isSuccess" sets the flag, which is false
 * when the key is absent.
 */
package dynamic.school.teacher.mvvm.model;

public class ReturnSaveStudentExamAttendanceModel {
    private boolean isSuccess;
    private String responseMSG;

    public boolean isSuccess() {
        return isSuccess;
    }

    public String getResponseMSG() {
        return responseMSG;
    }
}
