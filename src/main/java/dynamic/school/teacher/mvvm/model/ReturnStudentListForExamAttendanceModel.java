/*
 * One student row of the exam attendance student list: the id and the name.
 */
package dynamic.school.teacher.mvvm.model;

public class ReturnStudentListForExamAttendanceModel {
    private int studentId;
    private String name;

    public int getStudentId() {
        return studentId;
    }

    public String getName() {
        return name;
    }
}
