/*
 * One remark from the student remarks reply, with its id and a date kept as text.
 */
package dynamic.school.student.mvvm.model;

public class RemarksReceivedModel {
    private int id;
    private String remarks;
    private String date;

    public int getId() {
        return id;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getDate() {
        return date;
    }
}
