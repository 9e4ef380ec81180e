/*
 * Robolectric tests of the student ViewModels against the stub server's default data. Each test
 * takes a ViewModel from the launched activity, calls a load method and reads the resulting
 * LiveData with await. Some tests then switch the server URL with errorCodes or noServer and check
 * what a failed request posts: an error status, an empty list or null.
 */
package dynamic.school.student.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.util.SparseIntArray;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import dynamic.school.StubbedAppTest;
import dynamic.school.customview.pwchange.StatusResponse;
import dynamic.school.student.mvvm.model.AttendanceModel;
import dynamic.school.student.mvvm.model.ComplainPojo;
import dynamic.school.student.mvvm.model.ElibraryModel;
import dynamic.school.student.mvvm.model.ExamScheduleModel;
import dynamic.school.student.mvvm.model.ReportCardModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StudentJobsTest extends StubbedAppTest {

    @Test
    public void monthlyAttendanceHoldsThatMonthsRecordsOnly() {
        // The arguments are student 101, month 11 and year 2026, and all three expected dates fall
        // in that month, so records of other months must be filtered out.
        List<AttendanceModel> attendance = await(viewModel(AttendanceViewModel.class).loadMonthlyAttendance(101, 11, 2026));
        List<String> dates = new ArrayList<>();
        for (AttendanceModel record : attendance) {
            dates.add(record.getAttendanceDate());
        }
        assertEquals(Arrays.asList("2026-11-02", "2026-11-03", "2026-11-04"), dates);
    }

    @Test
    public void attendanceTypesAreCountedWithEveryTypeFromOneToFour() {
        AttendanceViewModel viewModel = viewModel(AttendanceViewModel.class);
        // Gson reads this JSON with unquoted keys, giving four records of types 1, 1, 3 and 7.
        List<AttendanceModel> list = new Gson().fromJson("[{attendanceType:1},{attendanceType:1},{attendanceType:3},{attendanceType:7}]",
                new TypeToken<List<AttendanceModel>>() { }.getType());
        SparseIntArray counts = viewModel.countAttendanceTypes(list);
        // Types 1 to 4 always appear, with 0 when missing, and a type outside that range, such as
        // 7, still gets its own count: here type 1 twice, 3 once, 7 once.
        assertEquals("{1=2, 2=0, 3=1, 4=0, 7=1}", counts.toString());
        // An empty list still yields a zero count for each of the four types.
        assertEquals("{1=0, 2=0, 3=0, 4=0}", viewModel.countAttendanceTypes(new ArrayList<>()).toString());
    }

    @Test
    public void classScheduleHoldsThatDaysPeriods() {
        assertEquals("English", await(viewModel(ClassScheduleViewModel.class).loadClassSchedule(101, 1)).get(1).getSubject());
    }

    @Test
    public void complainGetsTheServersStatusOrAnErrorStatus() throws IOException {
        ComplainPojo complain = new ComplainPojo();
        complain.setStudentId(101);
        complain.setComplain("The bench in room 4 is broken");
        ComplainViewModel viewModel = viewModel(ComplainViewModel.class);
        // sendComplain2 returns nothing; the reply comes through getComplainResult.
        viewModel.sendComplain2(complain);
        StatusResponse status = await(viewModel.getComplainResult());
        assertTrue(status.isSuccess());
        // The server's message names the student id that was sent, so 101 must reach it.
        assertTrue(status.getMessage().endsWith("of student 101 stored."));

        // Against error codes the ViewModel posts its own failure status instead of leaving the
        // result empty.
        errorCodes();
        // The provider returns the same activity-scoped instance as before, so this is the
        // ViewModel that already holds the success status.
        viewModel = viewModel(ComplainViewModel.class);
        viewModel.getComplainResult();
        viewModel.sendComplain2(complain);
        // await ignores the success status already held and waits for the status of this send.
        status = await(viewModel.getComplainResult());
        assertFalse(status.isSuccess());
        assertEquals("Did not receive anything from server.", status.getMessage());

        // With nothing listening, the request fails outright, and the status carries a different
        // message than for an error code.
        noServer();
        viewModel.sendComplain2(complain);
        status = await(viewModel.getComplainResult());
        assertFalse(status.isSuccess());
        assertEquals("There was an error sending data. Check internet connection.", status.getMessage());
    }

    @Test
    public void eLibraryTypesOfTheStudent() {
        List<ElibraryModel> types = await(viewModel(ELibraryViewModel.class).loadElibraryTypes(101));
        assertEquals(2, types.size());
        assertEquals("Old questions", types.get(1).getName());
    }

    @Test
    public void eLibraryItemsOfTheType() {
        assertEquals(2, await(viewModel(ELibraryViewModel.class).loadElibraries(1, 101)).size());
    }

    @Test
    public void examScheduleOfTheGroupAndEmptyOnAnError() {
        List<ExamScheduleModel> schedule = await(viewModel(ExamScheduleViewModel.class).loadExamSchedule(1));
        assertEquals(Arrays.asList("Mathematics", "English"), Arrays.asList(schedule.get(0).getSubject(), schedule.get(1).getSubject()));
        errorCodes();
        // An error code gives an empty list rather than null.
        assertTrue(await(viewModel(ExamScheduleViewModel.class).loadExamSchedule(1)).isEmpty());
    }

    @Test
    public void feeDetailsOfTheStudent() {
        // A delta of 0 requires the due amount to match exactly.
        assertEquals(3000.0, await(viewModel(FeeDetailsViewModel.class).loadFeeDetails(101)).getDueAmount(), 0);
    }

    @Test
    public void homeworkOfTheStudent() {
        HomeworkViewModel viewModel = viewModel(HomeworkViewModel.class);
        viewModel.getHomework();
        viewModel.loadHomework(102);
        assertEquals("Draw the water cycle", await(viewModel.getHomework()).get(0).getTitle());
    }

    @Test
    public void examTypesOfTheStudent() {
        assertEquals(1, await(viewModel(MarksViewModel.class).loadExamTypes(102)).size());
    }

    @Test
    public void obtainedMarksOfTheExam() {
        MarksViewModel viewModel = viewModel(MarksViewModel.class);
        viewModel.getObtainedMarks2();
        viewModel.loadObtainedMarks(101, 2);
        // Exam marks and group marks are both read from getObtainedMarks2, so both loads post to
        // the same getter.
        assertEquals(430.0, await(viewModel.getObtainedMarks2()).getObtainedMarks(), 0);
    }

    @Test
    public void groupObtainedMarksOfTheExamType() {
        MarksViewModel viewModel = viewModel(MarksViewModel.class);
        viewModel.getObtainedMarks2();
        viewModel.loadGroupObtainedMarks(102, 1);
        assertEquals(790.0, await(viewModel.getObtainedMarks2()).getObtainedMarks(), 0);
    }

    @Test
    public void newAdmissionUrl() {
        assertEquals("http://localhost/admission/2027", await(viewModel(NewAdmissionViewModel.class).loadNewAdmissionUrl()).getUrl());
    }

    @Test
    public void remarksOfTheStudent() {
        assertEquals("Homework often late", await(viewModel(RemarksViewModel.class).loadRemarks(101)).get(1).getRemarks());
    }

    @Test
    public void reportCardAndMarkSheetOfTheStudentAndNullOnAnError() {
        ReportCardViewModel viewModel = viewModel(ReportCardViewModel.class);
        // Each load call returns its own LiveData, and await reads each one separately.
        ReportCardModel reportCard = await(viewModel.loadReportCard(1, 102));
        assertEquals("Report card of Terminal exams", reportCard.getResponseMSG());
        assertEquals(790.0, reportCard.getObtainedMarks(), 0);
        ReportCardModel markSheet = await(viewModel.loadMarkSheet(1, 101));
        assertEquals("Mark sheet of First terminal", markSheet.getResponseMSG());
        assertEquals("Sita Karki", markSheet.getStudentName());

        // An id of 9, absent from the default data, gives null, and await returns that null as the
        // next value.
        assertNull(await(viewModel.loadReportCard(9, 102)));
        assertNull(await(viewModel.loadMarkSheet(9, 101)));
    }
}
