/*
 * Shows one point on a Baidu map, full screen. onCreate binds the views, sets the title and the
 * back button, then sets up the TextureMapView. When both coordinate extras are present, it
 * centres the map on that point at zoom 18 and places a marker there. The map view follows the
 * activity's life cycle through onResume, onPause and onDestroy, so location_map must be assigned
 * in onCreate before any of them runs.
 */
package lannovel.china.com.chinaresourceground.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.base.BaseActivity;

/**
 * Full-screen map of a house or store, opened from the map preview of their detail pages with the
 * "latitude" and "longitude" extras. Unlike the preview, the map takes gestures.
 */
public class BaiduMapDetailActivity extends BaseActivity {

    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.title_tv)
    TextView title_tv;

    /**
     * Found with findViewById in initMapView rather than bound by ButterKnife, so it is null until
     * initMapView runs; the lifecycle methods below dereference it.
     */
    private TextureMapView location_map;
    private BaiduMap mBaiduMap;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baidu_map_detail);
        // Binding has to come before initView, which uses the bound title and back views.
        ButterKnife.bind(this);
        initView();
        initMapView();
    }

    private void initView() {
        title_tv.setText("位置");
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 初始化地图
     */
    private void initMapView() {
        location_map = (TextureMapView) findViewById(R.id.location_map);
        location_map.showScaleControl(true);
        location_map.showZoomControls(false);
        mBaiduMap = location_map.getMap();
        UiSettings mapUiSettings = mBaiduMap.getUiSettings();
        // All gestures are switched on first and then overlook and rotate are turned off, leaving
        // pan and pinch zoom; calling the blanket setter last would switch those two back on.
        mapUiSettings.setAllGesturesEnabled(true);
        mapUiSettings.setOverlookingGesturesEnabled(false);
        mapUiSettings.setRotateGesturesEnabled(false);
        mapUiSettings.setZoomGesturesEnabled(true);

        // The callers leave both extras out when their detail had not loaded yet; the map then
        // stays at its default view without a marker.
        if (!getIntent().hasExtra("latitude") || !getIntent().hasExtra("longitude")) {
            return;
        }
        // The 0.0 defaults are never used, because the check above returns unless both extras
        // exist.
        double latitude = getIntent().getDoubleExtra("latitude", 0.0);
        double longitude = getIntent().getDoubleExtra("longitude", 0.0);
        LatLng latLng = new LatLng(latitude, longitude);
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(latLng).zoom(18.0f);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.map_location_icon);
        MarkerOptions option = new MarkerOptions().position(latLng).icon(bitmapDescriptor);
        mBaiduMap.addOverlay(option);
    }

    @Override
    protected void onResume() {
        super.onResume();
        location_map.onResume();
    }

    @Override
    protected void onPause() {
        // The map view is paused before the activity's own onPause and destroyed before
        // super.onDestroy, the reverse of onResume, where the activity resumes first.
        location_map.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        location_map.onDestroy();
        super.onDestroy();
    }

    @Override
    protected String getMtaPageId() {
        return "地图详情";
    }
}
