/*
 * Supplies pages and indicator dots to an IndicatorViewPager from a list of AppPictureBean. Each
 * page is a full-size, center-cropped ImageView that Glide loads from the bean's picture URL, and
 * a tap reports the page index to an optional listener. setList replaces the list and notifies the
 * pager, and while the list is null the count is zero.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.shizhefei.view.indicator.IndicatorViewPager;

import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.AppPictureBean;

public class BannerMainCommunityAdapter extends IndicatorViewPager.IndicatorViewPagerAdapter {
    private Context mContext;

    private List<AppPictureBean> list;

    /**
     * Optional tap callback. It is read at click time, so setting it after pages are built still
     * takes effect.
     */
    private ItemOnClickOnce itemOnClickOnce;

    public BannerMainCommunityAdapter(Context context) {
        mContext = context;
    }

    public void setList(List<AppPictureBean> list) {
        this.list = list;
        // Only the reference is stored, so editing the list afterwards needs another notify for
        // the pager to see the new size.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // With no list set, the pager has zero pages and getViewForPage is not reached with a null
        // list.
        return list == null ? 0 : list.size();
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            // The dot layout carries no per-position data, so a recycled tab is returned
            // unchanged.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.banner_point_item, container, false);
        }
        return convertView;
    }

    @Override
    public View getViewForPage(final int position, View convertView, ViewGroup container) {
        View view = convertView;
        if (view == null) {
            // Pages fill the container. convertView is cast back, which
            // assumes only ImageViews built here are recycled.
            view = new ImageView(mContext);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        ImageView imageView = (ImageView) view;
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Only the picture URL of each bean is used. The position must be valid for the current
        // list, which holds as long as the count comes from the same list.
        Glide.with(mContext).load(list.get(position).getAppPictureUrl()).into(imageView);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap with no listener set is ignored.
                if (itemOnClickOnce != null) {
                    itemOnClickOnce.itemClick(position);
                }
            }
        });

        return view;
    }

    public void setItemOnClickOnce(ItemOnClickOnce itemOnClickOnce) {
        this.itemOnClickOnce = itemOnClickOnce;
    }

    public interface ItemOnClickOnce {
        void itemClick(int position);
    }
}
