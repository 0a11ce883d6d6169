/*
 * Runs a two-step pattern setup: patternListener passes each finished drawing to
 * onPatternComplete, which picks a Status from the drawing's size and from mChosenPattern.
 * updateStatus then turns that Status into the message, the colours, the indicator and the reset
 * button's state. mChosenPattern is the state shared between drawings: null means the next drawing
 * is the first one, and non-null means it is the confirmation. Only CONFIRMCORRECT reaches
 * saveLockPattern. resetLockPattern returns to the first step.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;
import lannovel.china.com.chinaresourceground.ui.view.LockPatternIndicator;
import lannovel.china.com.chinaresourceground.ui.view.LockPatternUtil;
import lannovel.china.com.chinaresourceground.ui.view.LockPatternView;
import lannovel.china.com.chinaresourceground.utils.ACache;

/**
 * Sets the gesture password: the pattern is drawn twice, and when both drawings match its hash is
 * stored in ACache under "GesturePassword" (the form GestureLoginActivity checks) and the lock
 * screen opens.
 */
public class GestureCreateActivity extends BaseActivity {
    /**
     * Milliseconds a rejected pattern stays drawn before it is cleared.
     */
    private static final long DELAYTIME = 600L;
    /**
     * A pattern must join at least this many points.
     */
    private static final int MIN_POINTS = 4;

    /**
     * These fields are filled by ButterKnife.bind in onCreate and stay null before that call.
     */
    @BindView(R.id.lockPatterIndicator) LockPatternIndicator lockPatternIndicator;
    @BindView(R.id.lockPatternView) LockPatternView lockPatternView;
    @BindView(R.id.resetBtn) Button resetBtn;
    @BindView(R.id.messageTv) TextView messageTv;
    @BindView(R.id.back_iv) ImageView back_iv;
    @BindView(R.id.title_tv) TextView titleTv;

    private ACache aCache;
    /**
     * The first drawing, kept until the second one is compared with it; null while the first is
     * awaited.
     */
    private List<LockPatternView.Cell> mChosenPattern = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gesture_create);
        // Binding has to follow setContentView, because the views are looked up in that layout. It
        // also has to come before initview and init, because both use the bound fields.
        ButterKnife.bind(this);
        initview();
        init();
    }

    private void initview() {
        titleTv.setText("设置手势密码");
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void init() {
        aCache = ACache.getInstance(this);
        lockPatternView.setOnPatternListener(patternListener);
        // DEFAULT ignores the pattern argument, so null is accepted here. It also disables reset,
        // because no first drawing exists yet.
        updateStatus(Status.DEFAULT, null);
    }

    private LockPatternView.OnPatternListener patternListener = new LockPatternView.OnPatternListener() {
        @Override
        public void onPatternStart() {
            // Cancels a clear still pending from the previous attempt, so it cannot wipe the
            // drawing that is starting. The red error mode is also dropped.
            lockPatternView.removePostClearPatternRunnable();
            lockPatternView.setDisplayMode(LockPatternView.DisplayMode.DEFAULT);
        }

        @Override
        public void onPatternComplete(List<LockPatternView.Cell> pattern) {
            if (pattern == null) {
                return;
            }
            if (mChosenPattern == null) {
                // First drawing.
                if (pattern.size() < MIN_POINTS) {
                    // A 3-point first drawing lands here and leaves mChosenPattern null, so the
                    // next drawing is judged as a first drawing again. The LESSERROR text names 4
                    // points itself, so it has to change along with MIN_POINTS.
                    updateStatus(Status.LESSERROR, pattern);
                } else {
                    // Stores a copy, so later changes to the list passed in cannot alter the kept
                    // first drawing.
                    mChosenPattern = new ArrayList<>(pattern);
                    updateStatus(Status.CORRECT, pattern);
                }
            } else {
                // Second drawing: compared with the first one.
                if (mChosenPattern.equals(pattern)) {
                    updateStatus(Status.CONFIRMCORRECT, pattern);
                } else {
                    // mChosenPattern is kept, so only the confirmation has to be drawn again.
                    updateStatus(Status.CONFIRMERROR, pattern);
                }
            }
        }
    };

    private void updateStatus(Status status, List<LockPatternView.Cell> pattern) {
        messageTv.setText(status.str);
        messageTv.setTextColor(getResources().getColor(status.colorId));
        switch (status) {
            case DEFAULT:
                lockPatternIndicator.setDefaultIndicator();
                lockPatternView.setDisplayMode(LockPatternView.DisplayMode.DEFAULT);
                resetBtn.setEnabled(false);
                break;
            case CORRECT:
                lockPatternIndicator.setIndicator(mChosenPattern);
                lockPatternView.setDisplayMode(LockPatternView.DisplayMode.DEFAULT);
                // Clears the path after DELAYTIME, so the grid is empty for the confirmation
                // drawing.
                lockPatternView.postClearPatternRunnable(DELAYTIME);
                // Reset is enabled only from here on, once a first drawing is stored.
                resetBtn.setEnabled(true);
                break;
            case LESSERROR:
            case CONFIRMERROR:
                // The reset button is left as it was: it stays disabled for LESSERROR and enabled
                // for CONFIRMERROR.
                lockPatternView.setDisplayMode(LockPatternView.DisplayMode.ERROR);
                lockPatternView.postClearPatternRunnable(DELAYTIME);
                break;
            case CONFIRMCORRECT:
                lockPatternView.setDisplayMode(LockPatternView.DisplayMode.DEFAULT);
                saveLockPattern(pattern);
                break;
        }
    }

    /**
     * Starts over from the first drawing.
     */
    @OnClick(R.id.resetBtn)
    void resetLockPattern() {
        mChosenPattern = null;
        // A delay of 0 clears the grid at once.
        lockPatternView.postClearPatternRunnable(0);
        updateStatus(Status.DEFAULT, null);
    }

    /**
     * Stores the hash GestureLoginActivity compares with LockPatternUtil.checkPattern, then opens
     * the lock screen as a successful gesture login does.
     */
    private void saveLockPattern(List<LockPatternView.Cell> pattern) {
        // The key and the hash form have to match what the login check reads.
        aCache.put("GesturePassword", LockPatternUtil.patternToHash(pattern));
        showToast("手势密码设置成功");
        startActivity(new Intent(this, AiLockingActivity.class));
        // Finishing keeps Back from returning to the setup screen.
        finish();
    }

    private enum Status {
        //默认：绘制第一遍
        DEFAULT("绘制解锁图案", R.color.gray),
        //第一遍连接的点太少
        LESSERROR("至少连接4个点，请重新绘制", R.color.red),
        //第一遍有效，等待第二遍
        CORRECT("再次绘制解锁图案", R.color.gray),
        //两遍不一致
        CONFIRMERROR("与上次绘制不一致，请重新绘制", R.color.red),
        //两遍一致
        CONFIRMCORRECT("设置成功", R.color.gray);

        private String str;
        private int colorId;

        private Status(String str, int colorId) {
            this.str = str;
            this.colorId = colorId;
        }
    }

    @Override
    protected String getMtaPageId() {
        return "设置手势密码";
    }
}
