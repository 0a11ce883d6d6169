/*
 * Base for lazily created fragments. When the library builds the view, it inflates the subclass
 * layout and binds the annotated views. It then runs the subclass's event setup and data setup, in
 * that order. It also reports page starts and ends to Umeng analytics through one static field
 * shared by every instance, and offers helpers for starting activities, hiding the keyboard and
 * showing toasts.
 */
package lannovel.china.com.chinaresourceground.ui.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.app.common.util.ToastUtil;
import com.shizhefei.fragment.LazyFragment;
import com.umeng.analytics.MobclickAgent;

import lannovel.china.com.chinaresourceground.utils.DensityUtil;

public abstract class BaseFragment extends LazyFragment {

    /**
     * Built from the runtime class, so each subclass gets its own full class name rather than this
     * base class's name.
     */
    public final String TAG_FRAGMENT = this.getClass().getName();

    /**
     * Filled in onCreate, which the fragment lifecycle runs before the lazy view is built, so
     * subclasses can read it in initEvent and initData.
     */
    protected int statusBarHeight = 0;
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);

        setContentView(getChildLayoutRes());
        // Binding must follow setContentView because it looks views up under the content view;
        // initEvent and initData run after it so bound fields are already set.
        ButterKnife.bind(this,getContentView());

        initEvent();
        initData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        statusBarHeight = DensityUtil.getStatusBarHeight(getContext());
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();

    }
    /**
     * Shared by all fragments: the page id most recently started and not yet cleared. For example,
     * A starts (tracked A), then B starts before A stops (A ended, B started, tracked B), then A
     * stops: onPageEnd runs for A and the field stays B.
     */
    public static String currentTrackedPage;
    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        // A null id means no tracking, so the default getMtaPageId turns tracking off for a
        // subclass that does not override it.
        if (getMtaPageId() != null) {
            // 结束上一个仍在统计中的其他页面
            if (currentTrackedPage != null && !getMtaPageId().equals(currentTrackedPage)) {
                MobclickAgent.onPageEnd(currentTrackedPage);
            }

            MobclickAgent.onPageStart(getMtaPageId());
            currentTrackedPage = getMtaPageId();
        }

    }


    @Override
    protected void onFragmentStopLazy() {
        super.onFragmentStopLazy();
        // currentTrackedPage is cleared after this end call when it names this page.
        if (getMtaPageId() != null) {
            MobclickAgent.onPageEnd(getMtaPageId());
            if (getMtaPageId().equals(currentTrackedPage)) {
                currentTrackedPage = null;
            }
        }
    }

    @Override
    protected void onPauseLazy() {
        super.onPauseLazy();

    }


    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 初始化事件
     */
    protected abstract void initEvent();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 获取子类的布局资源id
     *
     * @return 布局资源id
     */
    protected abstract int getChildLayoutRes();

    protected void hideSoftKeyboard() {
        // peekDecorView returns null before the window has a decor view, and then nothing is done;
        // getActivity must be non-null, so call this only while attached.
        View view = getActivity().getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getActivity().getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }


    protected <T> void toOtherActivityForResult(Class<T> cls, int requestCode) {
        Intent intent = new Intent();
        // REORDER_TO_FRONT brings an existing instance of the target activity in the task to the
        // front instead of stacking a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.setClass(getActivity(), cls);
        startActivityForResult(intent, requestCode);
    }

    /**
     * Passes the intent through unchanged, without the reorder flag that the class-based overload
     * adds.
     */
    protected <T> void toOtherActivityForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    protected <T> void toOtherActivity(Class<?> cls, Bundle mBundle) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.setClass(getActivity(), cls);
        intent.putExtras(mBundle);
        startActivity(intent);
    }

    /**
     * 跳转到另外一个Activity
     *
     * @param cls 目标Activity
     */
    protected <T> void toOtherActivity(Class<?> cls) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        intent.setClass(getActivity(), cls);
        startActivity(intent);
    }

    protected <T> void toOtherActivity(Intent intent) {
        startActivity(intent);
    }

    protected void closeActivity() {
        hideSoftKeyboard();
        getActivity().finish();
    }


    /**
     * 子类可以重写该方法，返回页面统计时使用的页面名；返回null时不统计
     */
    public String getMtaPageId() {
        return null;
    }

    public void showToast(String s){
        ToastUtil.show(getContext(),s);
    }
}
