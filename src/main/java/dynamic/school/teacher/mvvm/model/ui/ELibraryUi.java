/*
 * Mutable holder with the same seven fields as ELibraryResponse plus a setter for each, so values
 * can be filled in one field at a time. Nothing here ties the fields together: contentPath and
 * filePath are independent texts, and canDownload is a plain flag.
 */
package dynamic.school.teacher.mvvm.model.ui;

public class ELibraryUi {
    private String title;
    private String subject;
    private String eLibraryType;
    private String description;
    private String contentPath;
    private String filePath;
    private boolean canDownload;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getELibraryType() {
        return eLibraryType;
    }

    /**
     * The accessors spell the type as ELibraryType while the field is eLibraryType; Gson names the
     * key after the field, not after these accessors.
     */
    public void setELibraryType(String eLibraryType) {
        this.eLibraryType = eLibraryType;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getContentPath() {
        return contentPath;
    }

    public void setContentPath(String contentPath) {
        this.contentPath = contentPath;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * The flag's getter is getCanDownload rather than an is-prefixed name, the same as in
     * ELibraryResponse.
     */
    public boolean getCanDownload() {
        return canDownload;
    }

    public void setCanDownload(boolean canDownload) {
        this.canDownload = canDownload;
    }
}
