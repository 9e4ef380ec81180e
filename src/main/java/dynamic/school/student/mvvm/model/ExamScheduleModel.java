/*
 * One row of the student exam schedule reply; the exam date stays text.
 */
package dynamic.school.student.mvvm.model;

public class ExamScheduleModel {
    private String subject;
    private String examDate;

    public String getSubject() {
        return subject;
    }

    public String getExamDate() {
        return examDate;
    }
}
