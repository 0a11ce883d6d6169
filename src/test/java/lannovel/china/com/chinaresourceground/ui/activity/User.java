package lannovel.china.com.chinaresourceground.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A user on the phone of the tests (robolectric.properties: 360 x 640 dp): taps with a touch at a
 * view's centre sent to its window, after scrolling it into sight as a finger would, and follows
 * the screens the app starts, handing results back to the screen that asked for them.
 */
public class User {

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Intent> startedBy = new ArrayList<>();
    /** Screens under another one: paused and stopped, as Android does, until they come back on top. */
    private final List<ActivityController<? extends Activity>> stopped = new ArrayList<>();

    /** Starts the first screen, e.g. HomeActivity as the launcher's wait opens it. */
    public <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup().visible();
        stack.add(controller);
        startedBy.add(null);
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    public Activity top() {
        popFinished(true);
        return stack.get(stack.size() - 1).get();
    }

    /** Opens the screen the top one started last, which must be of the given type. */
    public <T extends Activity> T next(Class<T> type) {
        ShadowLooper.idleMainLooper();
        popFinished(false);
        Activity from = stack.get(stack.size() - 1).get();
        ShadowActivity.IntentForResult forResult = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull(from.getClass().getSimpleName() + " opened no screen", forResult);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
        boolean shown = !stopped.contains(below);
        if (shown) {
            below.pause();
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup().visible();
        if (shown) {
            below.stop();
            stopped.add(below);
        }
        stack.add(controller);
        startedBy.add(forResult.requestCode >= 0 ? intent : null);
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /** The system back key on the top screen. */
    public void back() {
        top().onBackPressed();
        ShadowLooper.idleMainLooper();
        popFinished(true);
    }

    /**
     * Drops the finished screens from the top, handing each one's result to the screen below; the
     * screen left on top comes back (onRestart, onStart, onResume) unless another one opens on it,
     * and is shown again once the answers it asks for as it comes back have arrived (a user taps a
     * row of a list that reloads once it is shown again).
     */
    private void popFinished(boolean resumeTop) {
        while (stack.size() > 1 && stack.get(stack.size() - 1).get().isFinishing()) {
            ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
            Intent request = startedBy.remove(startedBy.size() - 1);
            Activity below = stack.get(stack.size() - 1).get();
            boolean wasStopped = stopped.remove(done);
            if (!wasStopped) {
                done.pause();
            }
            if (request != null) {
                shadowOf(below).receiveResult(request, shadowOf(done.get()).getResultCode(),
                        shadowOf(done.get()).getResultIntent());
            }
            if (!wasStopped) {
                done.stop();
            }
            done.destroy();
            ShadowLooper.idleMainLooper();
        }
        ActivityController<? extends Activity> top = stack.get(stack.size() - 1);
        if (resumeTop && stopped.remove(top)) {
            top.restart().resume();
            ShadowLooper.idleMainLooper();
            HomeServer.settleRunning();
        }
    }

    /** Closes every screen (for a test's end). */
    public void leave() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            if (stopped.contains(controller)) {
                controller.destroy();
            } else if (!controller.get().isDestroyed()) {
                controller.pause().stop().destroy();
            }
        }
        stack.clear();
        startedBy.clear();
        stopped.clear();
    }

    /** A finger's tap at the view's centre, after scrolling it into sight. */
    public void tap(View view) {
        ShadowLooper.idleMainLooper();
        assertTrue(name(view) + " is not shown", view.isShown());
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        ShadowLooper.idleMainLooper();
        View window = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        assertTrue(name(view) + " has no size: " + view.getWidth() + "x" + view.getHeight(),
                view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue(name(view) + " lies outside its window at " + x + "," + y,
                x >= 0 && y >= 0 && x < window.getWidth() && y < window.getHeight());
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        window.dispatchTouchEvent(down);
        MotionEvent up = MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, x, y, 0);
        window.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        ShadowLooper.idleMainLooper();
    }

    /** Taps the view of this id on the top screen. */
    public void tap(int id) {
        tap(find(top(), id));
    }

    /** Taps the first view of the window (or page) whose text is the given one. */
    public void tap(View window, String text) {
        View view = withText(window, text);
        assertNotNull("no \"" + text + "\" to tap", view);
        tap(view);
    }

    /** Taps a field and types into it. */
    public void type(EditText field, String text) {
        tap(field);
        field.setText(text);
        ShadowLooper.idleMainLooper();
    }

    public void type(int id, String text) {
        type((EditText) find(top(), id), text);
    }

    /** The row of a list, scrolled into sight and laid out. */
    public View row(RecyclerView list, int position) {
        ShadowLooper.idleMainLooper();
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " is not laid out", holder);
        return holder.itemView;
    }

    public static View find(Activity screen, int id) {
        View view = screen.findViewById(id);
        assertNotNull(screen.getResources().getResourceEntryName(id) + " is not on " + screen.getClass().getSimpleName(), view);
        return view;
    }

    public static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The first shown view under root whose text is the given one. */
    public static View withText(View root, String text) {
        if (root instanceof TextView && root.isShown() && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts shown under root, in order. */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A view laid out with no size shows nothing (a word over a hidden button).
        if (!view.isShown() || view.isLaidOut() && (view.getWidth() == 0 || view.getHeight() == 0)) {
            return;
        }
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The last dialog of this type that was shown, once one is (it may wait for an answer). */
    public static <D extends Dialog> D dialog(Class<D> type) {
        List<D> found = new ArrayList<>();
        HomeServer.waitUntil("a " + type.getSimpleName() + " shown", () -> {
            List<Dialog> shown = ShadowDialog.getShownDialogs();
            for (int i = shown.size() - 1; i >= 0; i--) {
                if (type.isInstance(shown.get(i))) {
                    found.add(type.cast(shown.get(i)));
                    return true;
                }
            }
            return false;
        });
        return found.get(0);
    }

    private static String name(View view) {
        try {
            return view.getId() == View.NO_ID ? view.getClass().getSimpleName()
                    : view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return view.getClass().getSimpleName();
        }
    }
}
