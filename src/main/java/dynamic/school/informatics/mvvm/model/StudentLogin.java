/*
 * Row of the student login reply; Gson reads the JSON key "studentId", not "id".
 */
package dynamic.school.informatics.mvvm.model;

public class StudentLogin {
    private int studentId;
    private String name;

    public int getStudentId() {
        return studentId;
    }

    public String getName() {
        return name;
    }
}
