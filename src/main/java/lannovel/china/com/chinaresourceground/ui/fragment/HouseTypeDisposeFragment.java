/*
 * Shows a room's area, orientation and a grid of asset classes, using the same layout as the
 * asset-item screen. BaseFragment supplies the layout and calls initEvent and initData. initEvent
 * reads "AssetClassesBeanList", "roomArea" and "roomOrientationType" from the arguments, fills the
 * texts and gives the list to HouseTypeDisposeItemAdapter; initData does nothing.
 */
package lannovel.china.com.chinaresourceground.ui.fragment;

import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.house.AssetClassesBean;
import lannovel.china.com.chinaresourceground.ui.adapter.HouseTypeDisposeItemAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseFragment;

public class HouseTypeDisposeFragment extends BaseFragment {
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
        assetClassesBeanList = getArguments().getParcelableArrayList("AssetClassesBeanList");
        roomArea = getArguments().getString("roomArea");
        roomOrientationType = getArguments().getString("roomOrientationType");

        // The area gets a square-metre sign, so "48" is shown as "48㎡". The orientation value is
        // shown exactly as passed.
        area_value_tv.setText(roomArea + "㎡");
        direction_value_tv.setText(roomOrientationType);
        dispose_gridview.setAdapter(new HouseTypeDisposeItemAdapter(getActivity(), assetClassesBeanList));
    }

    @Override
    protected void initData() {
    }

    /**
     * Starts empty and is replaced by the list from the arguments in initEvent.
     */
    private List<AssetClassesBean> assetClassesBeanList = new ArrayList<>();
    private String roomArea;
    private String roomOrientationType;
}
