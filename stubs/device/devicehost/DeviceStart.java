// Stand-in for a device: no Android device or emulator is here, so this starts the app as a
// launcher would, under Robolectric, against the YouTube Data API replacement on 127.0.0.1, and
// prints the text each screen shows. It is the host's part and no more. Run: mvn test -Dtest=DeviceStart
package devicehost;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nornetro.nav_virat.api.RetrofitHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import youtubedataapi.YouTubeDataApiServer;

@RunWith(RobolectricTestRunner.class)
public class DeviceStart {

    @Test
    public void start() throws Exception {
        YouTubeDataApiServer server = new YouTubeDataApiServer(0, YouTubeDataApiServer.defaultData(),
                Collections.singletonList(YouTubeDataApiServer.PRIMARY_KEY));
        System.setProperty(RetrofitHelper.BASE_URL_PROPERTY, server.baseUrl());
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Takes the first activity that answers the launcher intent, where a launcher would offer
        // each such activity as its own entry.
        String launcher = app.getPackageManager().queryIntentActivities(launch, 0).get(0).activityInfo.name;
        show(launch.setClassName(app, launcher));

        Intent next = null;
        for (long deadline = System.currentTimeMillis() + 30_000; next == null && System.currentTimeMillis() < deadline; Thread.sleep(10)) {
            shadowOf(Looper.getMainLooper()).idle();
            // Under Robolectric, startActivity only records the intent and opens no screen, so
            // this loop collects the splash's intent and show builds that activity itself.
            next = shadowOf(app).getNextStartedActivity();
        }
        if (next == null) {
            throw new AssertionError("the splash opened no screen");
        }
        show(next);
        server.stop();
    }

    private static void show(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + screen.getSimpleName());
        print(activity.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ProgressBar && !((ProgressBar) view).isIndeterminate()) {
            System.out.println("[progress " + ((ProgressBar) view).getProgress() + " of " + ((ProgressBar) view).getMax() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
