/*
 * One notice of the notice reply; NoticeFragment shows only its title, and the date stays raw
 * text.
 */
package dynamic.school.informatics.mvvm.model;

public class NoticeModel {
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
