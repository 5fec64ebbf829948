// Start command (README): the app's host here is Robolectric. Starts the stub server, launches the
// manifest's launcher activity, points the app at the server through its own server setting,
// then prints the screen it reaches and saves it as target/start-screen.png.
import android.app.Activity;
import android.content.Intent;

import com.telbetra.hct_driver.AppDriver;
import com.telbetra.hct_driver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        System.out.println("stub server at " + AppDriver.server().address());
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(launcher.getComponent().getClassName());
        Activity index = AppDriver.launch(type, launcher);
        Activity screen = AppDriver.next(index);
        // The login screen's config button opens the server setting; saving it closes the app.
        AppDriver.click(screen, R.id.bt_config);
        Activity config = AppDriver.next(screen);
        AppDriver.type(config, R.id.dt_ip, AppDriver.server().address());
        AppDriver.click(config, R.id.finish);
        // Start again from the launcher, now against the stub server.
        screen = AppDriver.next(AppDriver.launch(type, launcher));
        screen.getWindow().getDecorView().requestLayout();
        AppDriver.idle();
        System.out.println("activity: " + screen.getClass().getName());
        System.out.println("title: " + screen.getTitle());
        System.out.println("texts: " + AppDriver.texts(screen));
        AppDriver.savePng(screen, "target/start-screen.png");
        System.out.println("screen saved to target/start-screen.png");
    }
}
