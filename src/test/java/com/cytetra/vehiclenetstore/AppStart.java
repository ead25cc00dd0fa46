package com.cytetra.vehiclenetstore;

import com.cytetra.vehiclenetstore.ui.activity.GuidanceActivity;
import com.cytetra.vehiclenetstore.ui.activity.MainActivity;
import com.cytetra.vehiclenetstore.ui.activity.WelcomeActivity;
import com.sgcc.evs.evshome.R;

import android.support.v7.widget.RecyclerView;

import org.junit.Test;

/**
 * The start (the host's part): the server stand-in on 127.0.0.1, WelcomeActivity launched, the splash
 * delay passed, then each screen that comes up printed and saved as target/screens/NAME.png.
 * Run: mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        WelcomeActivity welcome = launch(WelcomeActivity.class);
        show(welcome, "1-welcome");
        pass(2000);
        GuidanceActivity guide = next(GuidanceActivity.class);
        show(guide, "2-guide");
        click(guide.findViewById(R.id.skipId1));
        MainActivity main = next(MainActivity.class);
        RecyclerView news = (RecyclerView) main.findViewById(R.id.rcy_home_information);
        waitUntil("the home page's new cars", () -> news.getAdapter() != null && news.getAdapter().getItemCount() > 0);
        show(main, "3-home");
        int[] tabs = {R.id.tab_information, R.id.tab_choose, R.id.tab_electricity, R.id.tab_service};
        String[] names = {"4-news", "5-choose", "6-electricity", "7-service"};
        for (int i = 0; i < tabs.length; i++) {
            click(main.findViewById(tabs[i]));
            pass(1000);
            show(main, names[i]);
        }
    }
}
