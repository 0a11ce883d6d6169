package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lannovel.china.com.chinaresourceground.R;

@RunWith(RobolectricTestRunner.class)
public class DebugTmpTest {
    static void dump(View v, String indent) {
        String name;
        try { name = v.getId() == View.NO_ID ? "" : v.getResources().getResourceEntryName(v.getId()); } catch (Exception e) { name = "?"; }
        int[] at = new int[2];
        v.getLocationInWindow(at);
        System.out.println(indent + v.getClass().getSimpleName() + " " + name + " " + v.getWidth() + "x" + v.getHeight() + " @" + at[0] + "," + at[1] + " vis=" + v.getVisibility());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) dump(((ViewGroup) v).getChildAt(i), indent + "  ");
    }
    @Test
    public void dumpLogin() throws Exception {
        HomeServer server = new HomeServer().start(RuntimeEnvironment.getApplication()).tabAnswers();
        User user = new User();
        Intent i = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        i.putExtra("loginStatus", 1);
        LoginActivity login = user.start(LoginActivity.class, i);
        server.settle();
        dump(login.getWindow().getDecorView(), "");
        user.tap(login.findViewById(R.id.password_login_ll));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        System.out.println("AFTER");
        dump(login.findViewById(R.id.login_vp), "");
        user.leave();
        server.stop();
    }
}
