/*
 * JSON body of the exam-wise attendance request, selecting the exam, class and section; it is the
 * only data that request sends, for example {"examId":1,"classId":3,"sectionId":4}.
 */
package dynamic.school.teacher.mvvm.model;

public class TeacherResultSummaryParam {
    private int examId;
    private int classId;
    private int sectionId;

    public int getExamId() {
        return examId;
    }

    public void setExamId(int examId) {
        this.examId = examId;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getSectionId() {
        return sectionId;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }
}
