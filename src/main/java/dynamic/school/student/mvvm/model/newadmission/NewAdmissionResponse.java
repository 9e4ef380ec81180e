/*
 * Reply holding the address for new admission, read from the key "url".
 */
package dynamic.school.student.mvvm.model.newadmission;

public class NewAdmissionResponse {
    private String url;

    public String getUrl() {
        return url;
    }
}
