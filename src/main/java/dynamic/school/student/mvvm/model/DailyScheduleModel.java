/*
 * One period of the class schedule reply: the subject and the start time, both as text.
 */
package dynamic.school.student.mvvm.model;

public class DailyScheduleModel {
    private String subject;
    private String startTime;

    public String getSubject() {
        return subject;
    }

    public String getStartTime() {
        return startTime;
    }
}
