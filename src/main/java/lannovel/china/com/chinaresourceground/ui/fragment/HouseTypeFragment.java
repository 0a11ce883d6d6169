/*
 * Shows one house layout picked by "position" from the list in the arguments: its image, name and
 * price range. Tapping the card opens HouseTypeDetailsActivity with the layout id, the image URL
 * and the store unit id. BaseFragment calls initEvent to do all of this, and initData does
 * nothing.
 */
package lannovel.china.com.chinaresourceground.ui.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;

import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.house.BeRoomBean;
import lannovel.china.com.chinaresourceground.bean.house.HouseTypeBean;
import lannovel.china.com.chinaresourceground.ui.activity.HouseTypeDetailsActivity;
import lannovel.china.com.chinaresourceground.ui.base.BaseFragment;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;

public class HouseTypeFragment extends BaseFragment {

    @BindView(R.id.type_view_ll)
    LinearLayout type_view_ll;
    @BindView(R.id.type_img_iv)
    ImageView type_img_iv;
    @BindView(R.id.type_name_tv)
    TextView type_name_tv;
    @BindView(R.id.price_tv)
    TextView price_tv;
    @BindView(R.id.bookable_iv)
    ImageView bookable_iv;

    @Override
    protected int getChildLayoutRes() {
        return R.layout.fragment_house_type;
    }

    @Override
    protected void initEvent() {
        // If the list is null or empty, the method returns early, leaving the views unfilled and
        // without a click handler.
        houseTypeBeanList = getArguments().getParcelableArrayList("houseTypeBeanList");
        if (ValueUtils.isListEmpty(houseTypeBeanList))
            return;

        // getInt returns 0 when a key is absent, so a missing position shows the first layout; the
        // index must lie inside the list.
        position = getArguments().getInt("position");
        storeUnitId = getArguments().getInt("storeUnitId");
        final BeRoomBean beRoomBean = houseTypeBeanList.get(position).getBeroom();
        // A layout without a BeRoomBean leaves the card blank and not clickable.
        if (beRoomBean == null)
            return;

        if (!TextUtils.isEmpty(beRoomBean.getDownUrl())) {
            Glide.with(getActivity()).load(beRoomBean.getDownUrl()).into(type_img_iv);
        }

        type_name_tv.setText(houseTypeBeanList.get(position).getHouseLayoutName());
        // The price shows the two bounds joined by a dash, so rentalFrom 1500 and rentalTo 2500
        // show as "¥1500-2500".
        price_tv.setText("¥" + houseTypeBeanList.get(position).getRentalFrom() + "-" + houseTypeBeanList.get(position).getRentalTo());
        type_view_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查看详情
                Intent intent = new Intent(getActivity(), HouseTypeDetailsActivity.class);
                // The layout id and store unit id are read from the fields when the card is
                // tapped, while the image URL comes from the beRoomBean captured when initEvent
                // ran.
                intent.putExtra("houseLayoutId", houseTypeBeanList.get(position).getHouseLayoutId());
                intent.putExtra("mainImgUrl", beRoomBean.getDownUrl());
                intent.putExtra("storeUnitId", storeUnitId);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
    }

    /**
     * Set in initEvent from the arguments and read again by the tap handler.
     */
    private List<HouseTypeBean> houseTypeBeanList;
    private int position;
    private int storeUnitId;
}
