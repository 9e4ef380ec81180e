/*
 * One e-library item of the student reply; Gson reads the keys "id" and "title".
 */
package dynamic.school.student.mvvm.model;

public class GetELibraryModel {
    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
