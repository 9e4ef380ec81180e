/*
 * Marks reply for one student and exam, holding the obtained and full marks as doubles; a missing
 * key leaves 0.0.
 */
package dynamic.school.student.mvvm.model;

public class ObtainedMarksPojo {
    private String name;
    private double obtainedMarks;
    private double fullMarks;

    public String getName() {
        return name;
    }

    public double getObtainedMarks() {
        return obtainedMarks;
    }

    public double getFullMarks() {
        return fullMarks;
    }
}
