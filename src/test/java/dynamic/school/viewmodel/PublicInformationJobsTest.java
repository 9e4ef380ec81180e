/*
 * Robolectric tests that get ServiceViewModel, NewsViewModel and LoginViewModel through the
 * inherited viewModel helper. Each test blocks on the returned LiveData with await and compares
 * titles, names and ids with the fixed records it expects the server to hold. Every test builds
 * its own ViewModel, so no state carries over between tests. In the one test of the empty
 * fallback, noServer is called before the ViewModel is made.
 */
package dynamic.school.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import dynamic.school.StubbedAppTest;
import dynamic.school.informatics.mvvm.model.LoginModel;
import dynamic.school.informatics.mvvm.model.NewsModel;
import dynamic.school.informatics.mvvm.model.ServiceModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PublicInformationJobsTest extends StubbedAppTest {

    /**
     * Keeps the services' titles in list order, so the assertions check order as well as content.
     */
    private static List<String> titles(List<ServiceModel> services) {
        List<String> titles = new ArrayList<>();
        for (ServiceModel service : services) {
            titles.add(service.getTitle());
        }
        return titles;
    }

    @Test
    public void servicesOnlyAndFacilitiesOnlyGetTheirTypeInANewLiveDataPerCall() {
        ServiceViewModel viewModel = viewModel(ServiceViewModel.class);
        // Two calls must give distinct LiveData objects, so a caller never receives a holder
        // shared with an earlier call.
        assertNotSame(viewModel.loadServices(), viewModel.loadServices());
        // The services call and the facilities-only call split the records by type: services give
        // School bus then Canteen, and facilities-only gives the other two.
        assertEquals(Arrays.asList("School bus", "Canteen"), titles(await(viewModel.loadServices())));
        assertEquals(Arrays.asList("Computer lab", "Sports ground"), titles(await(viewModel.loadFacilitiesOnly())));
    }

    @Test
    public void serviceListsAreEmptyWhenNoServerAnswers() throws IOException {
        // Called before the ViewModel is made, so its requests find no server; each list must then
        // arrive empty, not null, since isEmpty on null would fail the test.
        noServer();
        ServiceViewModel viewModel = viewModel(ServiceViewModel.class);
        assertTrue(await(viewModel.getFacilities()).isEmpty());
        // Unlike getFacilities, the academic programs list is read from getAcademicPrograms2 after
        // an explicit loadAcademicPrograms call.
        viewModel.loadAcademicPrograms();
        assertTrue(await(viewModel.getAcademicPrograms2()).isEmpty());
        assertTrue(await(viewModel.loadServices()).isEmpty());
        assertTrue(await(viewModel.loadFacilitiesOnly()).isEmpty());
    }

    @Test
    public void newsListsTheServersNews() {
        List<NewsModel> news = await(viewModel(NewsViewModel.class).getNews());
        assertEquals(2, news.size());
        // Index 1 checks that the second record keeps its place in the server's order.
        assertEquals("New library wing opens", news.get(1).getTitle());
    }

    @Test
    public void loginMatchesTheStoredPassword() {
        LoginViewModel viewModel = viewModel(LoginViewModel.class);
        List<LoginModel> users = await(viewModel.fetchLogin("bikash", "bikash-pass"));
        assertEquals(1, users.size());
        assertEquals("Bikash Rai", users.get(0).getName());
        // The right user name with another user's password must give an empty list, not a user.
        assertTrue(await(viewModel.fetchLogin("bikash", "anita-pass")).isEmpty());
    }

    @Test
    public void adminLoginPostsToAdminLoginData() {
        LoginViewModel viewModel = viewModel(LoginViewModel.class);
        viewModel.loginAdmin("head", "head-pass");
        // loginAdmin returns nothing, so its result is read from getAdminLoginData, where the
        // first admin has id 11.
        assertEquals(11, await(viewModel.getAdminLoginData()).get(0).getId());
    }

    @Test
    public void studentLoginFindsTheStudentByAdmissionNumberAndPhone() {
        LoginViewModel viewModel = viewModel(LoginViewModel.class);
        assertEquals(102, await(viewModel.fetchStudentLogin("A-102", "9800000102")).get(0).getStudentId());
    }

    @Test
    public void parentLoginFindsTheParentByLastNameAndBirthDate() {
        LoginViewModel viewModel = viewModel(LoginViewModel.class);
        assertEquals("Gita Thapa", await(viewModel.fetchParentLogin("Thapa", "1982-09-30")).get(0).getName());
    }
}
