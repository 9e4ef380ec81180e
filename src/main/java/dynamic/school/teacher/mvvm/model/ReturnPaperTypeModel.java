/*
 * Reply of the paper-type post: a single paper type id and its name, not a list.
 */
package dynamic.school.teacher.mvvm.model;

public class ReturnPaperTypeModel {
    private int paperTypeId;
    private String paperType;

    public int getPaperTypeId() {
        return paperTypeId;
    }

    public String getPaperType() {
        return paperType;
    }
}
