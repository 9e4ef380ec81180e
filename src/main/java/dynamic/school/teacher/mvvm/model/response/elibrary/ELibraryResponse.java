/*
 * One e-library entry of the teacher reply, read by Gson from keys that match the field names,
 * such as "eLibraryType" and "canDownload". Each text field is null, and canDownload is false,
 * when its key is missing.
 */
package dynamic.school.teacher.mvvm.model.response.elibrary;

public class ELibraryResponse {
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

    public String getSubject() {
        return subject;
    }

    public String getELibraryType() {
        return eLibraryType;
    }

    public String getDescription() {
        return description;
    }

    public String getContentPath() {
        return contentPath;
    }

    public String getFilePath() {
        return filePath;
    }

    public boolean getCanDownload() {
        return canDownload;
    }
}
