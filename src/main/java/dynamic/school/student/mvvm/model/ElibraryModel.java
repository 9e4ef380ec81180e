/*
 * One e-library type of the student reply: its id and name.
 */
package dynamic.school.student.mvvm.model;

public class ElibraryModel {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
