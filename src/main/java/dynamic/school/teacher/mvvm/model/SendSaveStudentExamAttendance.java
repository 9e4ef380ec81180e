/*
 * One element of the list posted to save student exam attendance; examId sits on every element
 * rather than in the URL, so one element is written as {"studentId":7,"examId":1,"present":false}.
 */
package dynamic.school.teacher.mvvm.model;

public class SendSaveStudentExamAttendance {
    private int studentId;
    private int examId;
    private boolean present;

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public int getExamId() {
        return examId;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public boolean isPresent() {
        return present;
    }

    public void setPresent(boolean present) {
        this.present = present;
    }
}
