/*
 * Save result of the teacher exam-wise attendance post; the JSON key "isSuccess" fills the flag,
 * which is false when the key is absent.
 */
package dynamic.school.informatics.mvvm.model;

public class SuggestionReturnParams {
    private boolean isSuccess;
    private String responseMSG;

    public boolean isSuccess() {
        return isSuccess;
    }

    public String getResponseMSG() {
        return responseMSG;
    }
}
