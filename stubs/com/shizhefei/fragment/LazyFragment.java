// Stand-in for LazyFragment (shizhefei ViewPagerIndicator), written for this app: a support
// Fragment whose real content is created only when it first becomes visible to the user. While
// hidden in a ViewPager (setUserVisibleHint(false)) it shows an empty frame; onCreateViewLazy runs
// the first time it is visible, and the *Lazy callbacks follow only after that.
package com.shizhefei.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class LazyFragment extends Fragment {

    private LayoutInflater inflater;
    private FrameLayout rootLayout;
    private View contentView;
    private Bundle savedInstanceState;
    private Context applicationContext;
    /** onCreateViewLazy has run for the current view. */
    private boolean isInit;
    /** onFragmentStartLazy was reported and onFragmentStopLazy not yet. */
    private boolean isStart;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        applicationContext = context.getApplicationContext();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        this.savedInstanceState = savedInstanceState;
        rootLayout = new FrameLayout(inflater.getContext());
        if (getUserVisibleHint()) {
            createLazy();
        }
        return rootLayout;
    }

    private void createLazy() {
        isInit = true;
        onCreateViewLazy(savedInstanceState);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (rootLayout == null) {
            return;
        }
        if (isVisibleToUser && !isInit) {
            createLazy();
            if (isResumed()) {
                onResumeLazy();
            }
        }
        if (isInit && isResumed()) {
            if (isVisibleToUser && !isStart) {
                isStart = true;
                onFragmentStartLazy();
            } else if (!isVisibleToUser && isStart) {
                isStart = false;
                onFragmentStopLazy();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (isInit && getUserVisibleHint() && !isStart) {
            isStart = true;
            onFragmentStartLazy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isInit) {
            if (getUserVisibleHint() && !isStart) {
                isStart = true;
                onFragmentStartLazy();
            }
            onResumeLazy();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isInit) {
            onPauseLazy();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (isInit && isStart) {
            isStart = false;
            onFragmentStopLazy();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (isInit) {
            onDestroyViewLazy();
        }
        isInit = false;
        isStart = false;
        rootLayout = null;
        contentView = null;
    }

    /**
     * Runs the first time the fragment is visible; subclasses set their content here.
     */
    protected void onCreateViewLazy(Bundle savedInstanceState) {
    }

    protected void onResumeLazy() {
    }

    protected void onPauseLazy() {
    }

    /** The fragment became visible to the user (after its lazy creation). */
    protected void onFragmentStartLazy() {
    }

    /** The fragment stopped being visible to the user. */
    protected void onFragmentStopLazy() {
    }

    protected void onDestroyViewLazy() {
    }

    public void setContentView(int layoutResID) {
        LayoutInflater layoutInflater = inflater != null ? inflater : LayoutInflater.from(getActivity());
        contentView = layoutInflater.inflate(layoutResID, rootLayout, false);
        rootLayout.removeAllViews();
        rootLayout.addView(contentView);
    }

    public View getContentView() {
        return contentView;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }
}
