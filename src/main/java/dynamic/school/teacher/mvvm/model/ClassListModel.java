/*
 * One class-section entry of the teacher class list, carrying both the class and section ids with
 * a display name.
 */
package dynamic.school.teacher.mvvm.model;

public class ClassListModel {
    private int classId;
    private int sectionId;
    private String name;

    public int getClassId() {
        return classId;
    }

    public int getSectionId() {
        return sectionId;
    }

    public String getName() {
        return name;
    }
}
