/*
 * One element of the JSON array sent to save exam-wise attendance, written as
 * {"studentId":7,"present":true}.
 */
package dynamic.school.teacher.mvvm.model;

public class MergeTwoModel {
    private int studentId;
    private boolean present;

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public boolean isPresent() {
        return present;
    }

    public void setPresent(boolean present) {
        this.present = present;
    }
}
