/*
 * Immutable entry of the launcher list: a title shown as the row text and a drawable resource id
 * drawn beside it, where 0 draws no icon.
 */
package dynamic.school.informatics.mvvm.model;

public class MoreModel {
    private String title;
    private int icon;

    public MoreModel(String title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public int getIcon() {
        return icon;
    }
}
