/*
 * Robolectric tests of the teacher ViewModels against the stub server. They check lists that are
 * later read by position, saves that the stub stores and hands back on the next fetch, the payload
 * of homework uploads as the stub recorded it, and the value posted when the URL points at error
 * codes or at a closed port. Because one stub serves the whole class, a saved row or an uploaded
 * homework is still there for later reads within the class. Private helpers build the request
 * models and fetch the last stored homework.
 */
package dynamic.school.teacher.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.preference.PreferenceManager;

import com.google.gson.JsonObject;

import dynamic.school.StubbedAppTest;
import dynamic.school.informatics.mvvm.model.SuggestionReturnParams;
import dynamic.school.teacher.mvvm.model.MergeTwoModel;
import dynamic.school.teacher.mvvm.model.PutHomeWorkModel;
import dynamic.school.teacher.mvvm.model.ReturnSaveStudentExamAttendanceModel;
import dynamic.school.teacher.mvvm.model.ReturnStudentListForExamAttendanceModel;
import dynamic.school.teacher.mvvm.model.SendPaperTypeModel;
import dynamic.school.teacher.mvvm.model.SendSaveStudentExamAttendance;
import dynamic.school.teacher.mvvm.model.SendStudentListForExamAttendanceModel;
import dynamic.school.teacher.mvvm.model.StudentListForAttendanceModel;
import dynamic.school.teacher.mvvm.model.SubjectListModel;
import dynamic.school.teacher.mvvm.model.TeacherResultSummaryParam;
import dynamic.school.teacher.mvvm.model.response.GetExamWiseAttendanceForClassResponse;
import dynamic.school.teacher.mvvm.model.ui.ELibraryTypesUi;
import dynamic.school.teacher.mvvm.model.ui.ELibraryUi;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TeacherJobsTest extends StubbedAppTest {

    @Test
    public void classListOfTheSessionReadByPosition() throws IOException {
        ClassListViewModel viewModel = viewModel(ClassListViewModel.class);
        // Before any fetch, lookups by position give -1 instead of throwing, and the plain list
        // getter is null.
        assertEquals(-1, viewModel.getClassId(0));
        assertEquals(-1, viewModel.getSectionId(0));
        assertNull(viewModel.getClassList());
        viewModel.fetchClassList(2026, 5);
        // getClassId and getSectionId read the list this fetch filled, so they give real ids only
        // after await has seen it arrive.
        assertEquals(2, await(viewModel.getClassListLiveData()).size());
        assertEquals(2, viewModel.getClassId(1));
        assertEquals(1, viewModel.getSectionId(1));

        // A refused connection is posted to a separate error LiveData, not to the class list.
        noServer();
        viewModel.fetchClassList(2026, 5);
        assertNotNull(await(viewModel.getErrorLiveData()));
    }

    @Test
    public void examTypes() {
        ClassListViewModel viewModel = viewModel(ClassListViewModel.class);
        viewModel.fetchExamTypes();
        assertEquals(2, await(viewModel.getExamTypesLiveData()).size());
        // getExamTypes returns, without waiting, the list the LiveData has already delivered.
        assertEquals("Second terminal", viewModel.getExamTypes().get(1).getName());
    }

    @Test
    public void eLibraryTypesOfTheClass() {
        // Only the types of class 2 come back, mapped to ELibraryTypesUi.
        List<ELibraryTypesUi> types = await(viewModel(ELibraryTypesViewModel.class).fetchELibraryTypes(2));
        assertEquals(1, types.size());
        assertEquals(3, types.get(0).getId());
        assertEquals("Lab manuals", types.get(0).getName());
    }

    @Test
    public void eLibraryOfTheTypeAndEmptyOnAnErrorCode() {
        List<ELibraryUi> items = await(viewModel(ELibraryViewModel.class).fetchELibrary(1, 2026));
        assertEquals(2, items.size());
        ELibraryUi item = items.get(1);
        // Six fields of the second item are compared as one list, so a failure shows all of them
        // together.
        assertEquals(Arrays.asList("English, grade 7", "English", "Text books", "Reader", "content/eng7", "files/eng7.pdf"),
                Arrays.asList(item.getTitle(), item.getSubject(), item.getELibraryType(), item.getDescription(), item.getContentPath(), item.getFilePath()));
        // The two items differ in whether they can be downloaded, so both values are covered.
        assertFalse(item.getCanDownload());
        assertTrue(items.get(0).getCanDownload());

        errorCodes();
        // An error code gives an empty list rather than null.
        assertTrue(await(viewModel(ELibraryViewModel.class).fetchELibrary(1, 2026)).isEmpty());
    }

    @Test
    public void examScheduleOfTheGroup() {
        assertEquals("Science", await(viewModel(ExamScheduleViewModel.class).fetchExamSchedule(2)).get(0).getSubject());
    }

    @Test
    public void examWiseAttendanceOfTheClass() {
        // summary builds the request from exam, class and section ids.
        List<GetExamWiseAttendanceForClassResponse> attendance = await(viewModel(ExamWiseAttendanceViewModel.class)
                .getClasswiseExamAttendance(summary(1, 1, 1)));
        assertEquals(2, attendance.size());
        assertFalse(attendance.get(1).isPresent());
    }

    @Test
    public void savedExamWiseAttendanceIsReadBack() {
        MergeTwoModel row = new MergeTwoModel();
        row.setStudentId(103);
        row.setPresent(true);
        ExamWiseAttendanceViewModel viewModel = viewModel(ExamWiseAttendanceViewModel.class);
        // The ids are sent as strings and the year as an int; the single row is student 103,
        // marked present.
        SuggestionReturnParams saved = await(viewModel.saveExamWiseAttendance("2", "2", "1", 2026, Collections.singletonList(row)));
        assertTrue(saved.isSuccess());
        assertEquals("Saved 1 rows.", saved.getResponseMSG());
        // Reading back the same exam, class and section that the save used returns the row just
        // saved, so save and fetch must agree on these ids.
        List<GetExamWiseAttendanceForClassResponse> attendance = await(viewModel.getClasswiseExamAttendance(summary(2, 2, 1)));
        assertEquals(103, attendance.get(0).getStudentId());
        assertTrue(attendance.get(0).isPresent());
    }

    @Test
    public void subjectsOfTheClassesReadByPosition() {
        HomeWorkViewModel viewModel = viewModel(HomeWorkViewModel.class);
        assertEquals(-1, viewModel.getSubjectIdAt(0));
        // Two class ids with one section give three subjects across both classes.
        List<SubjectListModel> subjects = await(viewModel.getSubjectList(2026, Arrays.asList(1, 2), Collections.singletonList(1)));
        assertEquals(3, subjects.size());
        // getSubjectIdAt reads the list fetched above; position 1 holds subject 12.
        assertEquals(12, viewModel.getSubjectIdAt(1));
    }

    @Test
    public void subjectsForHomeWorkOfTheFirstClass() {
        // The class ids come in the order 2, 1 with a section id for each; only the subjects of
        // the first listed class come back.
        List<SubjectListModel> subjects = await(viewModel(HomeWorkViewModel.class)
                .getSubjectListForHomeWork(2026, Arrays.asList(2, 1), Arrays.asList(1, 1), "2026-12-16", "2026-12-15"));
        assertEquals(1, subjects.size());
        assertEquals("Science", subjects.get(0).getName());
    }

    @Test
    public void homeWorkTypesOfTheClasses() {
        assertEquals(2, await(viewModel(HomeWorkViewModel.class)
                .getHomeWorkTypes(2026, Collections.singletonList(1), Collections.singletonList(1))).size());
    }

    @Test
    public void homeWorkWithoutFilesGoesWithTheStoredUserAndFailsWithoutIt() {
        HomeWorkViewModel viewModel = viewModel(HomeWorkViewModel.class);
        // With no user_id stored, the submit posts false instead of sending.
        assertFalse(await(viewModel.submitHomeWork(null, homeWork(), null)));

        // commit writes synchronously, so user id 7 is in the preferences before the next submit.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("user_id", 7).commit();
        // An empty file list goes through like one with no files.
        assertTrue(await(viewModel.submitHomeWork(new ArrayList<>(), homeWork(), null)));
        JsonObject stored = lastHomeWork();
        // The stub's record shows the stored user id and a file count of zero.
        assertEquals(7, stored.get("userId").getAsInt());
        assertEquals(0, stored.get("files").getAsInt());
    }

    @Test
    public void homeWorkFilesArePartsNamedByTheirIndex() throws IOException {
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt("user_id", 7).commit();
        ArrayList<File> files = new ArrayList<>();
        // Eleven files push the index to two digits, which shows how the part names are padded.
        for (int i = 0; i < 11; i++) {
            File file = File.createTempFile("homework", ".txt");
            Files.write(file.toPath(), ("page " + i).getBytes());
            files.add(file);
        }
        assertTrue(await(viewModel(HomeWorkViewModel.class).submitHomeWork(files, homeWork(), null)));
        // Parts are named "file" plus a two-digit index in list order, from file00 to file10.
        assertEquals("[\"file00\",\"file01\",\"file02\",\"file03\",\"file04\",\"file05\",\"file06\",\"file07\",\"file08\",\"file09\",\"file10\"]",
                lastHomeWork().get("fileParts").toString());
    }

    @Test
    public void paperTypeOfTheExamSubject() {
        SendPaperTypeModel request = new SendPaperTypeModel();
        request.setExamId(1);
        request.setSubjectId(21);
        assertEquals("Practical", await(viewModel(StudentExamAttendanceViewModel.class).fetchPaperType(request)).getPaperType());
    }

    @Test
    public void studentsOfTheClassForExamAttendance() {
        SendStudentListForExamAttendanceModel request = new SendStudentListForExamAttendanceModel();
        request.setExamId(1);
        request.setClassId(2);
        request.setSectionId(1);
        StudentExamAttendanceViewModel viewModel = viewModel(StudentExamAttendanceViewModel.class);
        // The fetch returns nothing; the list arrives through getStudentListLiveData.
        viewModel.fetchStudentListForExamAttendance(request);
        List<ReturnStudentListForExamAttendanceModel> students = await(viewModel.getStudentListLiveData());
        assertEquals(1, students.size());
        assertEquals("Maya Gurung", students.get(0).getName());
    }

    @Test
    public void studentExamAttendanceIsSavedAndAFailedSaveGetsNull() throws IOException {
        SendSaveStudentExamAttendance first = new SendSaveStudentExamAttendance();
        first.setStudentId(101);
        first.setExamId(1);
        SendSaveStudentExamAttendance second = new SendSaveStudentExamAttendance();
        second.setStudentId(102);
        second.setExamId(1);
        second.setPresent(true);
        StudentExamAttendanceViewModel viewModel = viewModel(StudentExamAttendanceViewModel.class);
        // The first row leaves present unset and the second sets it; the reply counts both rows.
        ReturnSaveStudentExamAttendanceModel saved = await(viewModel.saveStudentExamAttendance(2026, Arrays.asList(first, second)));
        assertTrue(saved.isSuccess());
        assertEquals("Saved 2 rows.", saved.getResponseMSG());

        errorCodes();
        // Error codes and a refused connection both post null, so the cause of a failed save
        // cannot be read from the value.
        assertNull(await(viewModel.saveStudentExamAttendance(2026, Arrays.asList(first, second))));
        noServer();
        assertNull(await(viewModel.saveStudentExamAttendance(2026, Arrays.asList(first, second))));
    }

    @Test
    public void studentsOfTheHomeWorkToCheck() {
        List<StudentListForAttendanceModel> students = await(viewModel(StudentHomeWorkCheckerViewModel.class)
                .fetchStudentListForHomeWorkChecker(1, 1, 12, "2"));
        assertEquals(1, students.size());
        assertEquals(101, students.get(0).getStudentId());
    }

    @Test
    public void savedHomeWorkCheckIsReadBackAndAFailedSaveGetsNull() throws IOException {
        StudentHomeWorkCheckerViewModel viewModel = viewModel(StudentHomeWorkCheckerViewModel.class);
        // The test needs at least two students for homework 11, and the checked flag is changed
        // only on the local copy before saving.
        List<StudentListForAttendanceModel> students = await(viewModel.fetchStudentListForHomeWorkChecker(1, 1, 11, "1"));
        students.get(1).setChecked(true);
        assertTrue(await(viewModel.saveStudentHomeWorkChecker("2026-12", "1", "11", "1", "1", students)).isSuccess());
        // A fresh fetch shows the flag set, so the stub kept what was saved.
        assertTrue(await(viewModel.fetchStudentListForHomeWorkChecker(1, 1, 11, "1")).get(1).isChecked());

        errorCodes();
        // A failed save posts null whether the server answers with an error code or cannot be
        // reached.
        assertNull(await(viewModel.saveStudentHomeWorkChecker("2026-12", "1", "11", "1", "1", students)));
        noServer();
        assertNull(await(viewModel.saveStudentHomeWorkChecker("2026-12", "1", "11", "1", "1", students)));
    }

    /**
     * Builds the request that picks one class section's attendance for one exam.
     */
    private static TeacherResultSummaryParam summary(int examId, int classId, int sectionId) {
        TeacherResultSummaryParam param = new TeacherResultSummaryParam();
        param.setExamId(examId);
        param.setClassId(classId);
        param.setSectionId(sectionId);
        return param;
    }

    /**
     * Homework for subject 11 aimed at class 1, section 1; only these fields are set.
     */
    private static PutHomeWorkModel homeWork() {
        PutHomeWorkModel.ClassCollBean classColl = new PutHomeWorkModel.ClassCollBean();
        classColl.setClassId(1);
        classColl.setSectionId(1);
        PutHomeWorkModel homeWork = new PutHomeWorkModel();
        homeWork.setSubjectId(11);
        homeWork.setHomeWork("Exercise 5.1");
        homeWork.setClassColl(Collections.singletonList(classColl));
        return homeWork;
    }

    private static JsonObject lastHomeWork() {
        // Tests in this class share one stub, so the last stored homework is the one the current
        // test just submitted.
        return stub.records("homeWorks").get(stub.records("homeWorks").size() - 1).getAsJsonObject();
    }
}
