/*
 * One facility or academic program row; ServiceFragment lists only its title.
 */
package dynamic.school.informatics.mvvm.model;

public class ServiceModel {
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
