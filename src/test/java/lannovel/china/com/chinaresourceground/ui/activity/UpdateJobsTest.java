package lannovel.china.com.chinaresourceground.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.widget.ProgressBar;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.dialog.CommonYesNoDialog;
import lannovel.china.com.chinaresourceground.ui.service.DownloadService;

import static lannovel.china.com.chinaresourceground.ui.activity.HomeServer.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Updating the app: Home's check finds a newer version, the user agrees, the download service
 * saves the package with its progress shown, and the installer is asked to open it.
 */
public class UpdateJobsTest extends JobTest {

    private static final String CHECK = "/api/public/app/basics/whetherUpdate";
    private static final String APK = "PK\u0003\u0004 new version 6.1.0";

    private ServiceController<DownloadService> service;

    @Before
    public void setUp() throws Exception {
        // Each test has its own external storage folder; the provider keeps the first one it saw.
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
    }

    @After
    public void tearDown() {
        if (service != null) {
            service.destroy();
        }
    }

    @Test
    public void aNewerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        newVersion("N", "/apk/app-6.1.0.apk");
        server.answer("/apk/app-6.1.0.apk", APK);
        UpdateAppActivity update = openUpdate();
        assertEquals(99, new JSONObject(server.body(CHECK)).getInt("versionCode"));
        CommonYesNoDialog ask = User.dialog(CommonYesNoDialog.class);
        assertEquals("修复了已知问题", text(ask.findViewById(R.id.dialog_content_tv)));

        user.tap(ask.findViewById(R.id.dialog_yes_tv));
        allowStorage(update);
        // The screen stays to show the progress.
        assertEquals(update, user.top());
        AlertDialog progress = User.dialog(AlertDialog.class);
        assertTrue(progress.isShowing());
        runDownload();
        File saved = new File(Environment.getExternalStorageDirectory(), "CHINARES_APP/new.apk");
        waitUntil("the download", saved::isFile);
        waitUntil("the end of the download", update::isFinishing);
        assertArrayEquals(APK.getBytes(StandardCharsets.UTF_8), Files.readAllBytes(saved.toPath()));
        assertEquals(100, ((ProgressBar) progress.findViewById(R.id.progressbar)).getProgress());
        assertEquals("100%", text(progress.findViewById(R.id.textView)));
        assertFalse(progress.isShowing());
        assertEquals("新版本下载完成,即将安装...", toast());

        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString().endsWith("/CHINARES_APP/new.apk"));
    }

    @Test
    public void aSecondUpdateReplacesTheOldPackage() throws Exception {
        File old = new File(Environment.getExternalStorageDirectory(), "CHINARES_APP/new.apk");
        old.getParentFile().mkdirs();
        Files.write(old.toPath(), "old".getBytes(StandardCharsets.UTF_8));
        newVersion("N", "/apk/app-6.1.0.apk");
        server.answer("/apk/app-6.1.0.apk", APK);
        UpdateAppActivity update = openUpdate();
        answer(true);
        allowStorage(update);
        runDownload();
        waitUntil("the end of the download", update::isFinishing);
        assertArrayEquals(APK.getBytes(StandardCharsets.UTF_8), Files.readAllBytes(old.toPath()));
    }

    @Test
    public void aForcedUpdateCannotBeSkippedAndAFailedDownloadClosesTheApp() throws Exception {
        newVersion("Y", "/apk/missing.apk");
        UpdateAppActivity update = openUpdate();
        CommonYesNoDialog ask = User.dialog(CommonYesNoDialog.class);
        assertFalse(ask.findViewById(R.id.dialog_no_tv).isShown());
        user.back();
        assertEquals("这是强制更新，不可以取消哦～", toast());
        assertFalse(update.isFinishing());

        user.tap(ask.findViewById(R.id.dialog_yes_tv));
        allowStorage(update);
        assertEquals(update, user.top());
        runDownload();
        waitUntil("the failed download", update::isFinishing);
        assertEquals("下载失败,请检查网络!", toast());
    }

    private void newVersion(String forced, String path) {
        server.answer(CHECK, "{\"success\":true,\"data\":{\"versionCode\":\"100\",\"versionName\":\"6.1.0\",\"forceUpdate\":\""
                + forced + "\",\"downloadUrl\":\"https://download.rental.example" + path + "\",\"remark\":\"修复了已知问题\"}}");
    }

    /** Home's update check opens the update screen. */
    private UpdateAppActivity openUpdate() {
        home();
        return user.next(UpdateAppActivity.class);
    }

    /** Runs the download service the update screen started. */
    private void runDownload() {
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), started.getComponent().getClassName());
        assertEquals("https://download.rental.example/apk/", started.getStringExtra("downloadUrl").substring(0, 36));
        service = Robolectric.buildService(DownloadService.class, started).create().startCommand(0, 1);
    }

    /** The system's permission prompt, which asks for the storage, answered "allow". */
    private static void allowStorage(Activity screen) {
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, allow(screen)[0]);
    }
}
