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

/**
 * Supplies pages and indicator dots to an IndicatorViewPager from a list of AppPictureBean. Each
 * page is a full-size, center-cropped ImageView that Glide loads from the bean's picture URL.
 * setBannerList replaces the list and notifies the pager, and getBannerList hands back the same
 * list object. A click listener is attached to a page only if one is set when that page is built.
 */
public class BannerViewPagerAdapter extends IndicatorViewPager.IndicatorViewPagerAdapter {
    private Context mContext;
    private List<AppPictureBean> bannerList;
    private BannerViewPagerAdapter.OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(
            BannerViewPagerAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;

    }

    public BannerViewPagerAdapter(Context context) {
        mContext = context;
    }

    /**
     * Returns the stored list itself, so callers can look up the bean behind a clicked position.
     */
    public List<AppPictureBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<AppPictureBean> list) {
        this.bannerList = list;
        // Storing the reference and notifying makes the pager query getCount and rebuild pages for
        // the new data.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list means zero pages, so pages are requested only after setBannerList.
        return bannerList == null ? 0 : bannerList.size();
    }

    @Override
    public View getViewForTab(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            // The dot tab has no per-position content and is reused as is.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.banner_point_item, container, false);
        }
        return convertView;
    }

    @Override
    public View getViewForPage(final int position, View convertView, ViewGroup container) {
        View view = convertView;
        if (view == null) {
            view = new ImageView(mContext);
            // Reused pages are cast to ImageView, so only views created here
            // may come back as convertView.
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        ImageView imageView = (ImageView) view;
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(mContext).load(bannerList.get(position).getAppPictureUrl()).into(imageView);

        // The check runs when the page is built, not at click time. A listener set later reaches
        // only pages built after that, and a recycled page keeps any listener it already had.
        if (onItemClickListener != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClicked(position);
                }
            });
        }

        return view;
    }

    /**
     * Receives the index of the tapped page in the list returned by getBannerList.
     */
    public interface OnItemClickListener {
        void onItemClicked(int position);
    }
}
