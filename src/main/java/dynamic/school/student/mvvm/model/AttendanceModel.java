/*
 * One day of the student attendance reply; the date stays text and the type is the server's int
 * code.
 */
package dynamic.school.student.mvvm.model;

public class AttendanceModel {
    private String attendanceDate;
    private int attendanceType;

    public String getAttendanceDate() {
        return attendanceDate;
    }

    public int getAttendanceType() {
        return attendanceType;
    }
}
