/*
 * Bottom dialog for picking from a two-level category tree: a main list of top-level titles and a
 * sub list of the chosen entry's children. The caller passes the tree and starting indices through
 * data, sets a listener through listener, then calls show. Show builds both adapters after the
 * base show, and a tap on a main row replaces the sub list. Finish reports the indices held by the
 * two adapters and closes; cancel only closes.
 */
package lannovel.china.com.chinaresourceground.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.adapter.CategoryItemAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseDialog;

public class CategoryItemPicker extends BaseDialog {

    private ResultPickerListener resultPickerListener;
    private CategoryItemAdapter mainAdapter;
    private CategoryItemAdapter subAdapter;
    private ListView lvMain, lvSub;
    private List<DataBean> data;
    /**
     * -1 means nothing selected; when mainSelected is negative, the sub list starts empty.
     */
    int mainSelected = -1;
    int subSelected = -1;

    public CategoryItemPicker(@NonNull Context context) {
        super(context, R.style.bottom_animation_dlg, true, Position.BOTTOM);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * Runs from onCreate, which the platform Dialog calls during the first show, so lvMain and
     * lvSub are found before show fills them.
     */
    private void init() {
        setContentView(R.layout.layout_category_item_picker);
        View cancelTv = findViewById(R.id.cancel_tv);
        View finishTv = findViewById(R.id.finish_tv);

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        lvMain = (ListView) findViewById(R.id.lvMain);
        lvSub = (ListView) findViewById(R.id.lvSub);

        finishTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != resultPickerListener) {
                    // Indices are read from the adapters at finish time rather than from the
                    // values passed to data; with a null listener the dialog still dismisses.
                    resultPickerListener.onPicked(mainAdapter.getSelectedIndex(),
                            subAdapter.getSelectedIndex());
                }
                dismiss();
            }
        });

    }

    /**
     * One node of the category tree; children holds the next level, and the picker shows only the
     * first two levels.
     */
    public static class DataBean {
        private String title;
        private String value;
        private List<DataBean> children;

        public DataBean() {
        }

        public DataBean(String title, String value) {
            this.title = title;
            this.value = value;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public List<DataBean> getChildren() {
            return children;
        }

        public void setChildren(List<DataBean> children) {
            this.children = children;
        }
    }


    /**
     * Stores the tree and starting indices without copying them. Must be called before show, which
     * reads them, and returns this for chaining.
     */
    public CategoryItemPicker data(List<DataBean> data, int mainSelected, int subSelected) {
        this.data = data;
        this.mainSelected = mainSelected;
        this.subSelected = subSelected;
        return this;
    }

    public CategoryItemPicker listener(ResultPickerListener listener) {
        this.resultPickerListener = listener;
        return this;
    }

    /**
     * Collects each entry's title in list order; an empty list gives an empty result.
     */
    private List<String> getTitleList(List<DataBean> data) {
        List<String> titleList = new ArrayList<>();
        for (DataBean dataBean : data) {
            titleList.add(dataBean.getTitle());
        }
        return titleList;
    }

    @Override
    public void show() {
        // super.show must come first: on the first show it runs onCreate, which assigns the lvMain
        // and lvSub fields used below.
        super.show();
        List<String> titleList = getTitleList(data);
        this.mainAdapter = new CategoryItemAdapter(getContext(), titleList, R.layout.layout_list_item_category);
        lvMain.setAdapter(mainAdapter);
        mainAdapter.setSelectedIndex(mainSelected);
        mainAdapter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap rebuilds the sub list from the tapped entry's children with no sub row
                // selected; for example, tapping row 2 lists the children titles of data.get(2).
                CategoryItemPicker.this.subAdapter = new CategoryItemAdapter(getContext(),
                        CategoryItemPicker.this.getTitleList(CategoryItemPicker.this.data.get(position).getChildren()), R.layout.layout_list_item_category_item);
                lvSub.setAdapter(subAdapter);
                subAdapter.setSelectedIndex(-1);
                subAdapter.notifyDataSetChanged();


            }
        });

        this.subAdapter = new CategoryItemAdapter(getContext(),
                mainSelected < 0 ? new ArrayList<String>() : getTitleList(data.get(mainSelected).getChildren()),
                R.layout.layout_list_item_category_item);
        subAdapter.setSelectedIndex(subSelected);
        lvSub.setAdapter(subAdapter);
        // Scrolls the row above each selection to the top; for example, subSelected 3 scrolls row
        // 2 to the top so the chosen row shows just below it.
        lvSub.setSelection(subSelected - 1);
        lvMain.setSelection(mainSelected - 1);

    }

    public interface ResultPickerListener {
        void onPicked(int targetIndex, int subIndex);
    }
}
