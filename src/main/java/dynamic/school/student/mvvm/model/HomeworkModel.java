/*
 * One entry of the student homework reply; the date is kept as the server's text.
 */
package dynamic.school.student.mvvm.model;

public class HomeworkModel {
    private int id;
    private String title;
    private String date;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }
}
