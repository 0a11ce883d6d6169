/*
 * Supplies pages and indicator dots to an IndicatorViewPager from a list of image URLs. Each page
 * is a full-size ImageView that Glide loads with fit-center scaling, so the whole image stays
 * visible. A tap reports the page index to an optional listener. setBannerList replaces the list
 * and notifies the pager, and until then the pager has no pages.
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

public class BannerCommunityWonderDetailAdapter extends IndicatorViewPager.IndicatorViewPagerAdapter {
    private Context context;
    private List<String> bannerList;
    private int width;
    private int height;

    private ItemOnceOnClick itemOnceOnClick;

    public void setItemOnceOnClick(ItemOnceOnClick itemOnceOnClick) {
        this.itemOnceOnClick = itemOnceOnClick;


    }

    public BannerCommunityWonderDetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list yields a count of zero, so no page is requested before setBannerList is
        // called.
        return bannerList == null ? 0 : bannerList.size();
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            // Tabs are plain dot views with nothing bound per position, so a recycled tab is
            // reused unchanged.
            convertView = LayoutInflater.from(context).inflate(R.layout.banner_point_item, container, false);
        }

        return convertView;
    }

    public void setBannerList(List<String> bannerList) {
        this.bannerList = bannerList;
        // The list is kept by reference; after changing it in place, notify again so the count
        // matches.
        notifyDataSetChanged();
    }

    @Override
    public View getViewForPage(final int position, View convertView, ViewGroup container) {
        View view = convertView;
        // New pages fill the container. Reused pages are assumed to be
        // ImageViews created here.
        if (view == null) {
            view = new ImageView(context);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        ImageView imageView = (ImageView) view;

        // FIT_CENTER scales the image to fit inside the page and keeps its whole area visible,
        // unlike the center crop used by the other banners.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        Glide.with(context).load(bannerList.get(position)).into(imageView);
        // The listener field is read at tap time, so it can be set after the pages exist; with
        // none set, a tap does nothing.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemOnceOnClick != null) {
                    itemOnceOnClick.onClick(position);
                }
            }
        });
        return view;
    }

    /**
     * Receives the index of the tapped page in the current list.
     */
    public interface ItemOnceOnClick {
        void onClick(int position);
    }
}
