/*
 * Shows a three-column cascading picker built from parallel nested lists. fatherGroups holds the
 * first-level labels, childrenGroups.get(i) holds the second-level labels under father i, and
 * grandsonGroups.get(i).get(j) holds the third-level labels under child j of father i. init
 * inflates the layout, wires one adapter per column and fills the lower columns for fatherPosition
 * and child 0. Clicking a father reloads both lower columns. Clicking a child either shows the
 * third column or reports that child when it has no grandsons, and clicking a grandson reports it
 * to the OnSelectListener.
 */
package lannovel.china.com.chinaresourceground.ui.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.LinkedList;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.adapter.FilterChildrenAdapter;
import lannovel.china.com.chinaresourceground.ui.adapter.FilterFatherAdapter;

public class TwoChildView extends LinearLayout {
    private FilterFatherAdapter mFilterFatherAdapter;
    private FilterChildrenAdapter mFilterChildrenAdapter;
    private FilterChildrenAdapter mFilterGrandsonAdapter;
    private NestedListView fatherListView;
    private NestedListView childrenListView;
    private NestedListView grandsonListView;
    private NestedScrollView grandsonScrollView;

    /*** 父bean*/
    private ArrayList<String> fatherGroups = new ArrayList<>();
    /*** 子bean*/
    ArrayList<ArrayList<String>> childrenGroups = new ArrayList<>();
    /*** 孙bean*/
    ArrayList<ArrayList<ArrayList<String>>> grandsonGroups = new ArrayList<>();
    private LinkedList<String> childrenItem = new LinkedList<>();
    private LinkedList<String> grandsonItem = new LinkedList<>();
    private SparseArray<LinkedList<String>> children = new SparseArray<LinkedList<String>>();
    private ArrayList<SparseArray<LinkedList<String>>> grandson = new ArrayList<>();
    private OnSelectListener mOnSelectListener;
    /**
     * First-level index selected by default, so the second father starts highlighted and its
     * children fill the second column; with fewer than two fathers the lower columns start empty.
     */
    private int fatherPosition = 1;
    private int childrenPosition = 0;
    private int grandsonPosition = 0;
    /**
     * Label of the last choice passed to the listener.
     */
    private String selectLocString = "";

    /**
     * With this constructor all data lists stay empty, so init builds no entries and every column
     * starts empty.
     */
    public TwoChildView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Two-level data: builds grandsonGroups with one empty list per child, so the index lookups in
     * init and the click handlers still resolve. For children [[a, b], [c]] it builds [[[], []],
     * [[]]], so every child click reports that child directly.
     */
    public TwoChildView(Context context, ArrayList<String> mFfatherGroups, ArrayList<ArrayList<String>> mFchildrenGroups) {
        super(context);
        this.fatherGroups = mFfatherGroups;
        this.childrenGroups = mFchildrenGroups;
        for (int i = 0; i < mFchildrenGroups.size(); i++) {
            ArrayList<ArrayList<String>> childrenList = new ArrayList<>();
            for (int j = 0; j < mFchildrenGroups.get(i).size(); j++) {
                childrenList.add(new ArrayList<String>());
            }
            grandsonGroups.add(childrenList);
        }
        init(context);
    }

    /**
     * All three levels must line up: grandsonGroups.get(i) needs one entry per child of father i,
     * because init and the child handler index it that way.
     */
    public TwoChildView(Context context, ArrayList<String> mFfatherGroups, ArrayList<ArrayList<String>> mFchildrenGroups, ArrayList<ArrayList<ArrayList<String>>> mFgrandsonGroups) {
        super(context);
        this.fatherGroups = mFfatherGroups;
        this.childrenGroups = mFchildrenGroups;
        this.grandsonGroups = mFgrandsonGroups;
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.layout_two_filter, this, true);
        fatherListView = (NestedListView) findViewById(R.id.filter_lv1);
        childrenListView = (NestedListView) findViewById(R.id.filter_lv2);
        grandsonListView = (NestedListView) findViewById(R.id.filter_lv3);
        grandsonScrollView = (NestedScrollView) findViewById(R.id.grandson_sv);
        // Copies each father's child labels into children under key i; keys run from 0 to n-1
        // without gaps, so children.size() equals the father count used in the bounds checks
        // below.
        for (int i = 0; i < fatherGroups.size(); i++) {
            LinkedList<String> childLabels = new LinkedList<>();
            for (int j = 0; j < childrenGroups.get(i).size(); j++) {
                childLabels.add(childrenGroups.get(i).get(j));
                LinkedList<String> grandsonLabels = new LinkedList<>();
                for (int k = 0; k < grandsonGroups.get(i).get(j).size(); k++) {
                    grandsonLabels.add(grandsonGroups.get(i).get(j).get(k));
                    SparseArray<LinkedList<String>> sparseArray = new SparseArray<>();
                    sparseArray.put(k, grandsonLabels);
                    grandson.add(sparseArray);
                }
            }
            children.put(i, childLabels);
        }

        // 加载时隐藏第三级的列表菜单，设置默认选中值
        grandsonScrollView.setVisibility(View.GONE);
        //第一级列表菜单
        mFilterFatherAdapter = new FilterFatherAdapter(context, fatherGroups);
        mFilterFatherAdapter.setSelectedPositionNoNotify(fatherPosition);
        fatherListView.setAdapter(mFilterFatherAdapter);
        // The callback uses mFilterChildrenAdapter and mFilterGrandsonAdapter, which are created
        // further down; it only runs on a click, after init has finished.
        mFilterFatherAdapter.setOnItemClickListener(new FilterFatherAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                //首先判断children数据是否存在
                if (position < children.size()) {
                    childrenItem.clear();
                    childrenItem.addAll(children.get(position));
                    mFilterChildrenAdapter.selectedPos = 0;
                    mFilterChildrenAdapter.notifyDataSetChanged();

                    grandsonItem.clear();
                    // A father change resets the third column to the grandsons of child 0,
                    // matching childrenPosition being reset to 0 below; the column stays hidden
                    // until a child is clicked.
                    grandsonItem.addAll(grandsonGroups.get(position).get(0));
                    mFilterGrandsonAdapter.selectedPos = 0;
                    mFilterGrandsonAdapter.notifyDataSetChanged();

                    fatherPosition = position;
                    childrenPosition = 0;
                    grandsonPosition = 0;

                    grandsonScrollView.setVisibility(View.GONE);
                }
            }
        });
        //第二级列表菜单
        if (fatherPosition < children.size()) {
            // childrenItem and grandsonItem are the lists handed to the adapters; the handlers
            // clear and refill them, then notify, instead of giving the adapters new lists.
            childrenItem.addAll(children.get(fatherPosition));
        }
        mFilterChildrenAdapter = new FilterChildrenAdapter(context);
        mFilterChildrenAdapter.setList(childrenItem);
        childrenListView.setAdapter(mFilterChildrenAdapter);
        mFilterChildrenAdapter.setOnItemClickListener(new FilterChildrenAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // grandsonGroups is indexed by fatherPosition, so this handler reads the father
                // last clicked, or the default one.
                if (position < grandsonGroups.get(fatherPosition).size()) {
                    grandsonItem.clear();
                    grandsonItem.addAll(grandsonGroups.get(fatherPosition).get(position));
                    mFilterGrandsonAdapter.selectedPos = 0;
                    mFilterGrandsonAdapter.notifyDataSetChanged();

                    childrenPosition = position;
                    grandsonPosition = 0;

                    // An empty grandson list makes the child the final choice: its own label
                    // becomes selectLocString and the third column is hidden.
                    if (grandsonGroups.get(fatherPosition).get(position).size() > 0) {
                        grandsonScrollView.setVisibility(View.VISIBLE);
                    } else {
                        selectLocString = childrenGroups.get(fatherPosition).get(childrenPosition);
                        // hadchosen is called without a null check, so setOnSelectListener must be
                        // called before any click that reports a choice.
                        mOnSelectListener.hadchosen(fatherPosition, childrenPosition, grandsonPosition, selectLocString);
                        grandsonScrollView.setVisibility(View.GONE);
                    }
                }
            }
        });
        //第三级列表菜单
        if (fatherPosition < grandsonGroups.size()
                && childrenPosition < grandsonGroups.get(fatherPosition).size()) {
            grandsonItem.addAll(grandsonGroups.get(fatherPosition).get(childrenPosition));
        }
        mFilterGrandsonAdapter = new FilterChildrenAdapter(context);
        mFilterGrandsonAdapter.setList(grandsonItem);
        grandsonListView.setAdapter(mFilterGrandsonAdapter);
        mFilterGrandsonAdapter.setOnItemClickListener(new FilterChildrenAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                grandsonPosition = position;
                // Reads the label from grandsonGroups for the current father and child, which is
                // the same sublist that was copied into grandsonItem when the child was clicked.
                selectLocString = grandsonGroups.get(fatherPosition).get(childrenPosition).get(grandsonPosition);
                mOnSelectListener.hadchosen(fatherPosition, childrenPosition, grandsonPosition, selectLocString);
            }
        });
        setDefaultSelect();
    }

    /**
     * 修改默认选中的
     */
    public void setDefaultSelect() {
        // Scrolls each column to its stored index and hides the third column; init ends with this
        // call, and calling it later re-applies the current positions.
        fatherListView.setSelection(fatherPosition);
        childrenListView.setSelection(childrenPosition);
        grandsonListView.setSelection(grandsonPosition);
        grandsonScrollView.setVisibility(View.GONE);
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public interface OnSelectListener {
        void hadchosen(int fatherPosition, int childrenPosition, int grandsonPosition, String str);
    }
}
