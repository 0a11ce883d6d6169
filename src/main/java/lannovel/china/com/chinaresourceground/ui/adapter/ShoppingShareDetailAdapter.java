/*
 * Builds the pages of a ViewPager that shows shopping share images. Each ShoppingShareItem
 * supplies a background picture URL and a product media URL, both loaded with Glide. It also
 * supplies a base64 string, which is decoded into a bitmap for the code image. setBannerList swaps
 * the list and notifies the pager. Each inflated page view is itself the key object, so
 * isViewFromObject compares identity and destroyItem removes that view.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.cjt2325.cameralibrary.util.LogUtil;

import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.ShoppingShareBean;
import lannovel.china.com.chinaresourceground.bean.shopping.ShoppingShareImageBean;

/**
 * 购物分享图片适配器
 */
public class ShoppingShareDetailAdapter extends PagerAdapter {

    private Context context;

    private ItemOnceOnClick itemOnceOnClick;


    public void setItemOnceOnClick(ItemOnceOnClick itemOnceOnClick) {
        this.itemOnceOnClick = itemOnceOnClick;
    }

    public ShoppingShareDetailAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list yields zero pages, so the pager can be attached before setBannerList runs.
        return bannerList == null ? 0 : bannerList.size();
    }


    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {

        // The view is inflated without attaching; it is added to the container by hand below, as
        // PagerAdapter requires of instantiateItem.
        View convertView = LayoutInflater.from(context).inflate(R.layout.layout_shopping_assembly_picture, container, false);

        LogUtil.i("***************************position:" + position + "****************i:" + position);

        // Each page shows the item at its own position.
        ShoppingShareItem item = bannerList.get(position);

        ImageView iv_back = convertView.findViewById(R.id.iv_back);
        Glide.with(context).load(item.pictureBean.getAppPictureUrl()).into(iv_back);
        LogUtil.i("************iv_back**************************" + item.pictureBean.getAppPictureUrl());

        ImageView productImage = convertView.findViewById(R.id.iv_productImage);
        LogUtil.i("************productImage**************************" + item.shoppingShareBean.getMediaUrl());

        Glide.with(context).load(item.shoppingShareBean.getMediaUrl()).into(productImage);

        ImageView dataCode = convertView.findViewById(R.id.iv_dataCode);

        // Base64 decoding throws IllegalArgumentException on malformed input. If the bytes are not
        // a decodable image, decodeByteArray returns null and the image view shows nothing.
        byte[] decode = Base64.decode(item.byteData, Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        dataCode.setImageBitmap(bitmap);

        // The returned object is this same view, which isViewFromObject and destroyItem rely on.
        container.addView(convertView);
        convertView.setId(position);

        return convertView;
    }


    /**
     * Stays null until setBannerList is called.
     */
    private List<ShoppingShareItem> bannerList;

    /**
     * Keeps the given list reference and tells the pager to recount and rebuild its pages.
     */
    public void setBannerList(List<ShoppingShareItem> bannerList) {
        this.bannerList = bannerList;
        notifyDataSetChanged();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    /**
     * Callback that receives a page position.
     */
    public interface ItemOnceOnClick {
        public void onClick(int position);

    }


    /**
     * instantiateItem reads all three fields, so each must be set before the item is handed to the
     * adapter.
     */
    public static class ShoppingShareItem {

        private ShoppingShareImageBean.DataBean.pictureBean pictureBean;

        /**
         * Base64 text of the code image's bytes, decoded with Base64.DEFAULT.
         */
        private String byteData;

        private ShoppingShareBean shoppingShareBean;

        public ShoppingShareImageBean.DataBean.pictureBean getPictureBean() {
            return pictureBean;
        }

        public void setPictureBean(ShoppingShareImageBean.DataBean.pictureBean pictureBean) {
            this.pictureBean = pictureBean;
        }


        public String getByteData() {
            return byteData;
        }

        public void setByteData(String byteData) {
            this.byteData = byteData;
        }

        public ShoppingShareBean getShoppingShareBean() {
            return shoppingShareBean;
        }

        public void setShoppingShareBean(ShoppingShareBean shoppingShareBean) {
            this.shoppingShareBean = shoppingShareBean;
        }
    }
}
