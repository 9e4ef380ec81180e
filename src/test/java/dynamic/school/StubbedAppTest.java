/*
 * Base class for Robolectric tests that run the real app against SchoolApiStub. The stub starts
 * once per test class and its URL is kept. Before each test that URL is restored, the cached
 * Application of the ViewModel factory is cleared and MainActivity is launched, so ViewModels come
 * from that activity. noServer and errorCodes redirect api.base.url for failure cases, and await
 * and waitFor run the main looper until a LiveData delivers.
 */
package dynamic.school;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dynamic.school.nmsNavDev.MainActivity;
import dynamic.school.stub.SchoolApiStub;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;

/**
 * Runs the app as it starts: the stand-in server of stubs/ on a loopback port, api.base.url
 * pointed at it, MainActivity launched, and ViewModels from its ViewModelProvider.
 */
public abstract class StubbedAppTest {

    /**
     * One stub serves every test of a class, so records stored by one test stay visible to the
     * next; subclasses read those records.
     */
    protected static SchoolApiStub stub;
    private static String stubUrl;
    protected MainActivity activity;

    @BeforeClass
    public static void startStub() throws IOException {
        stub = SchoolApiStub.start(SchoolApiStub.DEFAULT_DATA);
        // The property is read right after start, so this is the stub's URL; launch restores it
        // because noServer and errorCodes overwrite it.
        stubUrl = System.getProperty("api.base.url");
    }

    @AfterClass
    public static void stopStub() throws IOException {
        stub.stop();
    }

    @Before
    public void launch() throws ReflectiveOperationException {
        // Undoes a redirect left by an earlier test in the class.
        System.setProperty("api.base.url", stubUrl);
        // Robolectric makes a new Application for each test, but the factory of AndroidViewModels
        // keeps the first one in a static field.
        Field application = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        application.setAccessible(true);
        application.set(null, null);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    protected <T extends ViewModel> T viewModel(Class<T> viewModelClass) {
        // ViewModels are scoped to the activity, so asking twice for one class within a test
        // returns the same instance.
        return new ViewModelProvider(activity).get(viewModelClass);
    }

    /** Points the app at a loopback port where nothing listens. */
    protected static void noServer() throws IOException {
        // Port 0 takes a free port, and the socket closes before the property is used, so
        // connections to that port are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("api.base.url", "http://127.0.0.1:" + socket.getLocalPort() + "/");
        }
    }

    /** Points the app at a path of the stand-in that answers every request with 404. */
    protected static void errorCodes() {
        System.setProperty("api.base.url", stubUrl + "unknown/");
    }

    protected static void waitFor(BooleanSupplier condition) {
        // Up to 500 rounds of idling the main looper and sleeping 10 ms, about five seconds,
        // before the final check fails with "timed out".
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!condition.getAsBoolean()) {
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The next value that liveData gets, null included. */
    protected static <T> T await(LiveData<T> liveData) {
        AtomicInteger changes = new AtomicInteger();
        AtomicReference<T> value = new AtomicReference<>();
        Observer<T> observer = v -> {
            changes.incrementAndGet();
            value.set(v);
        };
        liveData.observeForever(observer);
        // observeForever may deliver the value already held at once; resetting the counter
        // discards that, so only a later value ends the wait.
        changes.set(0);
        waitFor(() -> changes.get() > 0);
        // Removing the observer keeps later awaits on the same LiveData from counting through it.
        liveData.removeObserver(observer);
        return value.get();
    }
}
