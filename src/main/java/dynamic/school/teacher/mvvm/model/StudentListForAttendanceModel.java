/*
 * Student row that is received from the homework checker list and also posted back to save it, so
 * fetched rows can be marked with setChecked and sent as the body unchanged otherwise.
 */
package dynamic.school.teacher.mvvm.model;

public class StudentListForAttendanceModel {
    private int studentId;
    private String name;
    private boolean checked;

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
