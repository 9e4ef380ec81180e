/*
 * One student of the exam-wise attendance reply, with a name and a present flag that is false when
 * the key is absent.
 */
package dynamic.school.teacher.mvvm.model.response;

public class GetExamWiseAttendanceForClassResponse {
    private int studentId;
    private String name;
    private boolean present;

    public int getStudentId() {
        return studentId;
    }

    public String getName() {
        return name;
    }

    public boolean isPresent() {
        return present;
    }
}
