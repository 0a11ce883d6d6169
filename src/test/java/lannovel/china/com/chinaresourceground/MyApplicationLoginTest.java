/*
 * Checks that a login saved through MyApplication survives a simulated restart and is gone after
 * clearLoginUser. AppDataCache serves as the in-memory state, and restoreLoginUser reads the saved
 * copy back into it.
 */
package lannovel.china.com.chinaresourceground;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import lannovel.china.com.chinaresourceground.bean.person.UserBean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationLoginTest {

    @Test
    public void savedLoginSurvivesARestartUntilCleared() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // Gson fills only the four fields present in the JSON; the rest of UserInfo keeps its
        // defaults.
        UserBean.UserInfo user = new Gson().fromJson(
                "{\"userId\":\"1001\",\"token\":\"tk-1\",\"phoneNo\":\"13800138000\",\"name\":\"张三\"}",
                UserBean.UserInfo.class);

        // Saving is expected to both store the user and mark the cache as logged in straight away.
        app.saveLoginUser(user);
        assertTrue(AppDataCache.getInstance().isLoggedIn());

        // A new process starts with an empty cache and reads the saved user back.
        AppDataCache.getInstance().setUserInfo(null);
        assertFalse(AppDataCache.getInstance().isLoggedIn());
        app.restoreLoginUser();
        assertTrue(AppDataCache.getInstance().isLogin());
        assertEquals("1001", AppDataCache.getInstance().getUserInfo().getUserId());
        assertEquals("tk-1", AppDataCache.getInstance().getUserInfo().getToken());
        assertEquals("张三", AppDataCache.getInstance().getUserInfo().getName());

        // After clearing, a restore must find nothing, so clearLoginUser has to remove the stored
        // copy as well as the cached one.
        app.clearLoginUser();
        assertFalse(AppDataCache.getInstance().isLoggedIn());
        app.restoreLoginUser();
        assertFalse(AppDataCache.getInstance().isLoggedIn());
        assertNull(AppDataCache.getInstance().getUserInfo());
    }
}
