/*
 * JSON body of the paper-type post, sent as {"examId":1,"subjectId":2}; an id that was never set
 * goes out as 0.
 */
package dynamic.school.teacher.mvvm.model;

public class SendPaperTypeModel {
    private int examId;
    private int subjectId;

    public int getExamId() {
        return examId;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }
}
