/*
 * Row of the parent login reply, filled by Gson from the keys "id" and "name".
 */
package dynamic.school.informatics.mvvm.model;

public class ParentLoginModel {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
