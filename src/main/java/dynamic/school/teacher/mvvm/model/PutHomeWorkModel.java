/*
 * Mutable homework record holding a user, a subject, the homework text and the class-section pairs
 * it targets. Under Gson's default naming it reads as
 * {"userId":1,"subjectId":2,"homeWork":"text","classColl":[{"classId":3,"sectionId":4}]}.
 */
package dynamic.school.teacher.mvvm.model;

import java.util.List;

public class PutHomeWorkModel {
    private int userId;
    private int subjectId;
    private String homeWork;
    private List<ClassCollBean> classColl;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(int subjectId) {
        this.subjectId = subjectId;
    }

    public String getHomeWork() {
        return homeWork;
    }

    public void setHomeWork(String homeWork) {
        this.homeWork = homeWork;
    }

    public List<ClassCollBean> getClassColl() {
        return classColl;
    }

    /**
     * Stores the caller's own list, and getClassColl returns that same list, so later changes to
     * it show through.
     */
    public void setClassColl(List<ClassCollBean> classColl) {
        this.classColl = classColl;
    }

    /**
     * Static, so an instance can be built without an enclosing PutHomeWorkModel.
     */
    public static class ClassCollBean {
        private int classId;
        private int sectionId;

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
}
