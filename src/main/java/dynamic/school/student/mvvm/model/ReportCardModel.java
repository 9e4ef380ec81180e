/*
 * Mark sheet reply holding a response message, the student's name and the obtained marks; a
 * missing number reads as 0.0.
 */
package dynamic.school.student.mvvm.model;

public class ReportCardModel {
    private String responseMSG;
    private String studentName;
    private double obtainedMarks;

    public String getResponseMSG() {
        return responseMSG;
    }

    public String getStudentName() {
        return studentName;
    }

    public double getObtainedMarks() {
        return obtainedMarks;
    }
}
