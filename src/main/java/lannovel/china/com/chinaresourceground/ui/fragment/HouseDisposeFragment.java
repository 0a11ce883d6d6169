/*
 * Shows a room's area, its orientation text and a grid of asset items, all taken from the fragment
 * arguments. BaseFragment supplies the layout through getChildLayoutRes and calls initEvent and
 * initData. initEvent reads the keys "EamAssetsBeanList", "roomArea" and
 * "roomOrientationTypeMeaning" and fills the views, and initData does nothing.
 */
package lannovel.china.com.chinaresourceground.ui.fragment;

import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.house.EamAssetsBean;
import lannovel.china.com.chinaresourceground.ui.adapter.HouseDisposeItemAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseFragment;

public class HouseDisposeFragment extends BaseFragment {
    @BindView(R.id.area_value_tv)
    TextView area_value_tv;
    @BindView(R.id.direction_value_tv)
    TextView direction_value_tv;
    @BindView(R.id.dispose_gridview)
    GridView dispose_gridview;

    @Override
    protected int getChildLayoutRes() {
        return R.layout.fragment_house_dispose;
    }

    @Override
    protected void initEvent() {

        // The arguments must be set before this runs; the list read here replaces the field's
        // initial empty list.
        eamAssetsBeanList = getArguments().getParcelableArrayList("EamAssetsBeanList");
        roomArea = getArguments().getString("roomArea");
        roomOrientationTypeMeaning = getArguments().getString("roomOrientationTypeMeaning");
        // The area is shown as given plus a square-metre sign, so "35" is shown as "35㎡".
        area_value_tv.setText(roomArea + "㎡");
        direction_value_tv.setText(roomOrientationTypeMeaning);
        dispose_gridview.setAdapter(new HouseDisposeItemAdapter(getActivity(), eamAssetsBeanList));

    }

    @Override
    protected void initData() {

    }

    /**
     * Starts empty and is overwritten in initEvent before the adapter receives it.
     */
    private List<EamAssetsBean> eamAssetsBeanList = new ArrayList<>();
    private String roomArea;
    private String roomOrientationTypeMeaning;


}
