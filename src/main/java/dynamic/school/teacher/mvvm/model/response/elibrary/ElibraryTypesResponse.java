/*
 * One e-library type of the teacher reply: its id and name.
 */
package dynamic.school.teacher.mvvm.model.response.elibrary;

public class ElibraryTypesResponse {
    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
