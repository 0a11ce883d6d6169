/*
 * A right-side sliding filter dialog lets the user pick room counts, orientations and feature tags
 * from three 3-column grids, plus two on/off toggles, and reports the choice through the doActiocn
 * listener. Grid selection state lives in each TagListAdapter, while the toggles keep their state
 * in the views' selected flag. Pressing OK calls setRollBackList on every adapter and then
 * setFilters, which walks each adapter's boolean list and builds three comma-terminated code
 * strings and a list of display labels. setFilters also records the toggle states in a map and
 * passes all of it to doOk. setInitBoolenList brings the grids and toggles back to their stored
 * state, so a caller can discard choices that were never confirmed.
 */
package lannovel.china.com.chinaresourceground.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.house.SpecialTagBean;
import lannovel.china.com.chinaresourceground.ui.adapter.TagListAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseDialog;
import lannovel.china.com.chinaresourceground.utils.ShareUtils;

public class FilterDialog extends BaseDialog {
    /**
     * Room-type grid labels. Position i becomes room count i + 1 in numString, so the last label
     * ("4室及以上") is sent as 4.
     */
    List<String> roomTypeLabels = new ArrayList();
    /**
     * Orientation labels. Their order must match the case numbers in switchToward, because
     * setFilters turns a selected position into a code through that method.
     */
    List<String> orientationLabels = new ArrayList();
    /**
     * Filled in initView from specialTagBeanList in the same order, so position i in the feature
     * grid also indexes specialTagBeanList when setFilters looks up the tag id.
     */
    List<String> featureLabels = new ArrayList();


    @BindView(R.id.house_type_rv)
    RecyclerView houseTypeRv;
    //选择朝向
    @BindView(R.id.dirction_rv)
    RecyclerView dirctionRv;
    //特色
    @BindView(R.id.speical_rv)
    RecyclerView speicalRv;
    @BindView(R.id.tvAnytimeRenting)
    TextView tvAnytimeRenting;
    @BindView(R.id.tvVR)
    TextView tvVR;


    TagListAdapter roomTypeAdapter;
    TagListAdapter orientationAdapter;
    TagListAdapter featureAdapter;

    GridLayoutManager roomTypeLayoutManager;
    GridLayoutManager orientationLayoutManager;
    GridLayoutManager featureLayoutManager;

    /**
     * Comma-terminated filter strings. setFilters rebuilds them from empty on every OK, and
     * resetAll empties them.
     */
    String numString = "";
    String towardsString = "";
    String specialString = "";

    /**
     * Each doOk call receives this same list instance. A later setFilters or resetAll clears and
     * refills it, so a listener that keeps the reference sees those changes.
     */
    List<String> AllSelectedTagsList = new ArrayList<>();
    /**
     * Confirmed state of the two toggles, keyed by their label text. It starts as false, changes
     * only in setFilters, and setInitBoolenList reads it back.
     */
    private Map<String, Boolean> singleTagSelectionStatusMap;

    private doActiocn mAction;
    List<SpecialTagBean> specialTagBeanList;

    /**
     * specialTagBeanList must not be null, because initView calls size() on it.
     */
    public FilterDialog(Context mContext, List<SpecialTagBean> specialTagBeanList) {
        super(mContext, R.style.Right_animation_dlg, false, Position.RIGHT);
        this.mContext = mContext;
        this.specialTagBeanList = specialTagBeanList;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_filter);
        // Binding must happen before initView, because the RecyclerViews and toggle TextViews stay
        // null until it runs.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        roomTypeLayoutManager = new GridLayoutManager(mContext, 3);
        orientationLayoutManager = new GridLayoutManager(mContext, 3);
        featureLayoutManager = new GridLayoutManager(mContext, 3);
        singleTagSelectionStatusMap = new HashMap<>();
        //数据固定不会变化，所以直接在这里初始化
        roomTypeLabels.add("1室");
        roomTypeLabels.add("2室");
        roomTypeLabels.add("3室");
        roomTypeLabels.add("4室及以上");

        orientationLabels.add("东");
        orientationLabels.add("南");
        orientationLabels.add("西");
        orientationLabels.add("北");
        orientationLabels.add("南北");
        orientationLabels.add("西北");
        orientationLabels.add("东北");
        orientationLabels.add("西南");
        orientationLabels.add("东南");

        singleTagSelectionStatusMap.put("随时入住", false);
        singleTagSelectionStatusMap.put("支持VR看房", false);

        //先把TagName提出来，用于显示
        for (int i = 0; i < specialTagBeanList.size(); i++) {
            featureLabels.add(specialTagBeanList.get(i).getTagName());
        }
        roomTypeAdapter = new TagListAdapter(mContext, roomTypeLabels);
        orientationAdapter = new TagListAdapter(mContext, orientationLabels);
        featureAdapter = new TagListAdapter(mContext, featureLabels);
        houseTypeRv.setAdapter(roomTypeAdapter);
        houseTypeRv.setLayoutManager(roomTypeLayoutManager);
        dirctionRv.setAdapter(orientationAdapter);
        dirctionRv.setLayoutManager(orientationLayoutManager);
        speicalRv.setAdapter(featureAdapter);
        speicalRv.setLayoutManager(featureLayoutManager);
        houseTypeRv.setNestedScrollingEnabled(false);
        dirctionRv.setNestedScrollingEnabled(false);
        speicalRv.setNestedScrollingEnabled(false);
    }


    @OnClick({R.id.reset_tv, R.id.ok_tv, R.id.tvAnytimeRenting, R.id.tvVR})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reset_tv:
                resetAll();
                break;
            case R.id.ok_tv:
                // The adapters' setRollbackList runs before the selections are read. After that,
                // doOk is called, and the dialog is dismissed only once the listener returns.
                setRollBackList();
                setFilters();
                dismiss();
                break;
            case R.id.tvVR:
            case R.id.tvAnytimeRenting:
                // A toggle only flips its own view state here. The map records it only when OK
                // runs setFilters.
                view.setSelected(!view.isSelected());
                break;
        }
    }

    /**
     * 回滚被勾选的数据为初始数据
     */
    public void setInitBoolenList() {
        roomTypeAdapter.setShowInitList();
        orientationAdapter.setShowInitList();
        featureAdapter.setShowInitList();
        // The map holds the values from the last OK. Toggle clicks that were never confirmed, and
        // a reset that was not followed by OK, are undone here.
        tvAnytimeRenting.setSelected(singleTagSelectionStatusMap.get("随时入住"));
        tvVR.setSelected(singleTagSelectionStatusMap.get("支持VR看房"));
    }

    private void setRollBackList() {
        roomTypeAdapter.setRollbackList();
        orientationAdapter.setRollbackList();
        featureAdapter.setRollbackList();

    }

    private void resetAll() {
        numString = "";
        towardsString = "";
        specialString = "";
        // Reset clears the strings, the label list and the views, but leaves
        // singleTagSelectionStatusMap alone. The last confirmed toggle state therefore survives
        // until the next OK.
        AllSelectedTagsList.clear();

        roomTypeAdapter.resetAll();
        orientationAdapter.resetAll();
        featureAdapter.resetAll();
        tvAnytimeRenting.setSelected(false);
        tvVR.setSelected(false);
    }

    private void setFilters() {
        numString = "";
        towardsString = "";
        specialString = "";
        AllSelectedTagsList.clear();

        // Example: selecting the first and third room types gives numString "1,3," and adds "1室"
        // and "3室" to AllSelectedTagsList.
        for (int i = 0; i < roomTypeAdapter.getItemCount(); i++) {
            if (roomTypeAdapter.getmListBoolean().get(i)) {
                // A tracking event fires once for each selected item, so two selected room types
                // send "RoomList_HouseType" twice.
                ShareUtils.trackClickEvent(getContext(), "RoomList_HouseType");
                numString += (i + 1) + ",";
                AllSelectedTagsList.add(roomTypeLabels.get(i));
            }
        }
        for (int i = 0; i < orientationAdapter.getItemCount(); i++) {
            if (orientationAdapter.getmListBoolean().get(i)) {
                ShareUtils.trackClickEvent(getContext(), "RoomList_Oriented");
                // Example: selecting positions 1 and 4 gives "FACE_SOUTH,NORTH_SOUTH,". Labels
                // follow in grid order: room types, then orientations, then features, then the
                // toggles.
                towardsString += switchToward(i) + ",";
                AllSelectedTagsList.add(orientationLabels.get(i));
            }
        }
        for (int i = 0; i < featureAdapter.getItemCount(); i++) {
            if (featureAdapter.getmListBoolean().get(i)) {
                ShareUtils.trackClickEvent(getContext(), "RoomList_Features");
                //这里特殊tag需要传tagId
                specialString += specialTagBeanList.get(i).getTagId() + ",";
                AllSelectedTagsList.add(featureLabels.get(i));
            }
        }
        singleTagSelectionStatusMap.put("随时入住", tvAnytimeRenting.isSelected());
        singleTagSelectionStatusMap.put("支持VR看房", tvVR.isSelected());
        if (tvAnytimeRenting.isSelected()) AllSelectedTagsList.add("随时入住");
        if (tvVR.isSelected()) AllSelectedTagsList.add("支持VR看房");
        // If nothing is selected, the three strings are "" and AllSelectedTagsList is empty. The
        // map is still sent, holding two false values.
        mAction.doOk(numString, towardsString, specialString, AllSelectedTagsList, singleTagSelectionStatusMap);
    }

    public void setmAction(doActiocn mAction) {
        this.mAction = mAction;
    }

    public interface doActiocn {
        void doOk(String numString, String towardsString, String specialString, List<String> AllSelectedTagsList, Map<String, Boolean> singleTagSelectionStatusMap);
    }

    /**
     * Maps a position in orientationLabels to its orientation code. Any other index gives "".
     */
    private String switchToward(int i) {
        String toward = "";
        // An orientation label added in initView without a matching case here returns "", which
        // adds a bare "," to towardsString.
        switch (i) {
            case 0:
                toward = "FACE_EAST";
                break;
            case 1:
                toward = "FACE_SOUTH";
                break;
            case 2:
                toward = "FACE_WEST";
                break;
            case 3:
                toward = "FACE_NORTH";
                break;
            case 4:
                toward = "NORTH_SOUTH";
                break;
            case 5:
                toward = "NORTHWEST";
                break;
            case 6:
                toward = "NORTHEAST";
                break;
            case 7:
                toward = "SOUTHWEST";
                break;
            case 8:
                toward = "SOUTHEAST";
                break;
        }

        return toward;
    }
}
