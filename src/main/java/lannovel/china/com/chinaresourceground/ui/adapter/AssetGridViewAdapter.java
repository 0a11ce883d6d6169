/*
 * Fills each grid cell (layout_base_gv_item) from an AssetClassesBean for a CommonAdapter, which
 * calls convert once per item with its position. The name is always shown. The TAG string fixed at
 * construction decides whether the image comes from the asset URL, the icon URL, or is not loaded
 * at all.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.house.AssetClassesBean;

public class AssetGridViewAdapter extends CommonAdapter<AssetClassesBean> {
    private Context context;
    /**
     * Compared only in convert; it selects the URL field for every cell for the life of the
     * adapter.
     */
    private String TAG;

    public AssetGridViewAdapter(Context context, List<AssetClassesBean> mDatas, String TAG) {
        super(context, R.layout.layout_base_gv_item, mDatas);
        this.context = context;
        this.TAG = TAG;

    }

    @Override
    protected void convert(ViewHolder holder, AssetClassesBean assetClasses, int position) {
        ImageView imageView = holder.getView(R.id.base_iv);
        TextView textView = holder.getView(R.id.base_tv);
        // TAG must match these strings exactly. Any other TAG loads no image and only sets the name;
        // an empty URL clears the image.
        if (TAG.equals("HouseSourceDetailsActiv")) {
            if (!TextUtils.isEmpty(assetClasses.getAssetUrl())) {
                Glide.with(context)
                        .load(assetClasses.getAssetUrl())
                        .into(imageView);
            } else {
                Glide.with(context).load((String) null).into(imageView);
            }
        } else if (TAG.equals("HouseTypeDetailsActivit")) {
            if (!TextUtils.isEmpty(assetClasses.getIconUrl())) {
                Glide.with(context)
                        .load(assetClasses.getIconUrl())
                        .into(imageView);
            } else {
                Glide.with(context).load((String) null).into(imageView);
            }
        }

        // The name is set whichever branch ran, including when TAG matched neither string.
        textView.setText(assetClasses.getAssetClassName());

    }
}
