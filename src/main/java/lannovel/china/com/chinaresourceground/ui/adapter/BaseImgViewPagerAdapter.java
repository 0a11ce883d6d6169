/*
 * A plain ViewPager adapter that shows a list of image URLs as pages, where each page's object is
 * its ImageView. instantiateItem builds the view for the current style code, loads the URL with
 * Glide (default house picture on error), adds the view to the container and wires taps to an
 * optional listener. destroyItem removes that view again. getItemPosition returns POSITION_NONE,
 * so every notifyDataSetChanged, including the one in setImgList, rebuilds all pages.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.view.CustomImageView;

public class BaseImgViewPagerAdapter extends PagerAdapter {

    private Context context;
    private List<String> imgList;

    /**
     * Read only in instantiateItem: 0 gives a FIT_XY ImageView and 1 gives a CustomImageView. A
     * change reaches only pages built afterwards, for example after the next setImgList.
     */
    private int ImageStyleCode = 0;//0为fit_xy图片类型，需要修改的话在这里修改

    private ItemOnclickListener itemOnclickListener;

    public BaseImgViewPagerAdapter(Context context) {
        this.context = context;
    }

    public void setImgList(List<String> datas) {
        this.imgList = datas;
        notifyDataSetChanged();
    }

    public List<String> getImgList() {
        return imgList;
    }

    @Override
    public int getCount() {
        return imgList == null ? 0 : imgList.size();

    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE tells the pager that no existing page is still valid, so each data change
        // destroys and re-creates every page instead of keeping stale images.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Holds because instantiateItem returns the page view itself as the page's key object.
        return view == object;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Only a direct child that is the same object is removed, and the loop stops at the first
        // match.
        int count = container.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = container.getChildAt(i);
            if (child == object) {
                container.removeView(child);
                break;
            }
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // The position must be valid for the current list, which holds while getCount reads the
        // same list.
        final String url = imgList.get(position);
        if (url != null) {
            ImageView iv = null;
            // Any style code other than 0 or 1 leaves iv null, so nothing is added to the
            // container and null is returned.
            switch (ImageStyleCode) {
                case 0:
                    iv = new ImageView(context);
                    iv.setScaleType(ImageView.ScaleType.FIT_XY);
                    break;

                case 1:
                    iv = new CustomImageView(context);
                    break;
            }
            if (iv != null) {
                Glide.with(context).load(url).error(R.mipmap.house_defult).into(iv);
                // The view is added before it is returned, because the pager expects
                // instantiateItem to attach the page to the container itself.
                container.addView(iv);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is read at tap time, so setting it after pages exist still
                        // works; with none set, taps are ignored.
                        if(itemOnclickListener != null){
                            itemOnclickListener.itemClick(position);
                        }
                    }
                });
            }

            return iv;
        } else {

            // A null URL adds no view to the container, and null becomes that page's key object.
            return null;
        }

    }

    public void setItemOnclickListener(ItemOnclickListener itemOnclickListener) {
        this.itemOnclickListener = itemOnclickListener;
    }

    public interface ItemOnclickListener {
        void itemClick(int position);
    }

    public int getImageStyleCode() {
        return ImageStyleCode;
    }

    public void setImageStyleCode(int imageStyleCode) {
        ImageStyleCode = imageStyleCode;
    }
}
