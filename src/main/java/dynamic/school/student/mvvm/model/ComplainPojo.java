/*
 * Body of the student complaint post; Gson writes it as {"studentId":5,"complain":"text"} and
 * leaves out complain when it is null.
 */
package dynamic.school.student.mvvm.model;

public class ComplainPojo {
    private int studentId;
    private String complain;

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public String getComplain() {
        return complain;
    }

    public void setComplain(String complain) {
        this.complain = complain;
    }
}
