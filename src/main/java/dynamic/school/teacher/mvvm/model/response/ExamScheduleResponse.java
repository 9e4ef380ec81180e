/*
 * One row of the teacher exam schedule reply: the subject and the exam date, both as text.
 */
package dynamic.school.teacher.mvvm.model.response;

public class ExamScheduleResponse {
    private String subject;
    private String examDate;

    public String getSubject() {
        return subject;
    }

    public String getExamDate() {
        return examDate;
    }
}
