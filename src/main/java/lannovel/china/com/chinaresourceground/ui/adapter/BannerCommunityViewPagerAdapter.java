/*
 * Supplies pages and indicator dots to an IndicatorViewPager from a list of image URLs. Each page
 * is a full-size ImageView that Glide loads with center crop, and a tap reports the page index to
 * an optional listener. setBannerList swaps the list and notifies the pager, and before that call
 * the count is zero.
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

public class BannerCommunityViewPagerAdapter extends IndicatorViewPager.IndicatorViewPagerAdapter {
    private Context context;
    private List<String> bannerList;

    /**
     * Optional. It is read when a page is tapped, so it may be set before or after pages are
     * built.
     */
    private ItemOnceOnClick itemOnceOnClick;

    public void setItemOnceOnClick(ItemOnceOnClick itemOnceOnClick) {
        this.itemOnceOnClick = itemOnceOnClick;

    }

    public BannerCommunityViewPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager shows nothing until setBannerList
        // supplies data.
        return bannerList == null ? 0 : bannerList.size();
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            // The tab is just the dot layout with nothing bound per position, so a recycled tab
            // view is returned as is.
            convertView = LayoutInflater.from(context).inflate(R.layout.banner_point_item, container, false);
        }

        return convertView;
    }

    public void setBannerList(List<String> bannerList) {
        this.bannerList = bannerList;
        // The list is kept by reference, so later changes to it need another notify before count
        // and pages agree again.
        notifyDataSetChanged();
    }

    @Override
    public View getViewForPage(final int position, View convertView, ViewGroup container) {
        View view = convertView;
        // The cast below relies on recycled pages always
        // being ImageViews made here.
        if (view == null) {
            view = new ImageView(context);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        ImageView imageView = (ImageView) view;

        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // The position indexes the current list, so the list must still hold at least getCount()
        // items.
        Glide.with(context).load(bannerList.get(position)).into(imageView);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping with no listener set does nothing.
                if (itemOnceOnClick != null) {
                    itemOnceOnClick.onClick(position);
                }
            }
        });
        return view;
    }

    public interface ItemOnceOnClick {
        void onClick(int position);
    }
}
