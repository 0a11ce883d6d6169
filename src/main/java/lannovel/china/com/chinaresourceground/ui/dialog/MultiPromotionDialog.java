/*
 * A dialog that lists promotion images, each with an optional action button; tapping an image or
 * its button reports the row position and bean to an OnItemClickListener. The content view is
 * inflated in the constructor. show(list, listener) installs a fresh adapter, sets the ListView's
 * height to the sum of all row heights, and then shows the dialog. The adapter loads each image
 * with Glide, using rounded corners, and hides that row's progress bar when the load succeeds or
 * fails.
 */
package lannovel.china.com.chinaresourceground.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.PromotionBean;
import lannovel.china.com.chinaresourceground.utils.DensityUtil;

public class MultiPromotionDialog extends Dialog {

    /**
     * Assigned in init, so it exists before any show call.
     */
    private ListView lvList;

    public MultiPromotionDialog(@NonNull Context context) {
        super(context, R.style.MyDialogStyle);
        init();
    }

    public MultiPromotionDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    private void init() {
        // Inflated with a null parent, so the layout's root width and height attributes are not
        // applied by the inflater.
        View view = getLayoutInflater().inflate(R.layout.dialog_multi_promotion, null);
        lvList = (ListView) view.findViewById(R.id.lvList);
        View closeView = view.findViewById(R.id.ivClose);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(view);
    }

    /**
     * Each call replaces the previous list with a new adapter. The list must be non-null because
     * getCount calls size() on it.
     */
    public void show(List<PromotionBean.DataBean.AppPopupPictureBean> list, OnItemClickListener onItemClickListener) {
        MyAdapter adapter = new MyAdapter(list, onItemClickListener);
        lvList.setAdapter(adapter);
        setListViewHeightBasedOnChildren(lvList, adapter);
        show();
    }

    /**
     * Height is the sum of the measured rows plus one divider between each pair of rows. For
     * example, three 200px rows with a 2px divider give 600 + 2×2 = 604. With an empty list the
     * divider term is multiplied by −1.
     */
    public void setListViewHeightBasedOnChildren(ListView listView, BaseAdapter listAdapter) {
        if (listAdapter == null) {
            return;
        }
        // 累加所有item的高度
        int totalHeight = 0;
        for (int i = 0; i < listAdapter.getCount(); i++) {
            // A null convertView forces a fresh row per item. measure(0, 0) uses unspecified
            // specs, so each row reports its natural height. This also runs the full row binding,
            // including starting an image load into the throwaway row.
            View listItem = listAdapter.getView(i, null, listView);
            listItem.measure(0, 0);
            totalHeight += listItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);

    }

    class MyAdapter extends BaseAdapter {
        List<PromotionBean.DataBean.AppPopupPictureBean> list;
        OnItemClickListener onItemClickListener;

        public MyAdapter(List<PromotionBean.DataBean.AppPopupPictureBean> list, OnItemClickListener onItemClickListener) {
            this.list = list;
            this.onItemClickListener = onItemClickListener;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions double as ids; the rows have no stable id of their own.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            // Rows are reused through the tag so that findViewById runs only when a row is first
            // inflated.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.dialog_multi_promotion_item, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final PromotionBean.DataBean.AppPopupPictureBean bean = list.get(position);
            // Corner radius is 4dp converted to pixels, with no margin.
            Glide.with(getContext())
                    .load(bean.getPopupPictureUrl())
                    .bitmapTransform(new RoundedCornersTransformation(getContext(), DensityUtil.dip2px(4.0F), 0))
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            if (holder.pbLoading != null) {
                                holder.pbLoading.setVisibility(View.GONE);
                            }
                            // Returning false lets Glide continue its normal handling of the
                            // failure or of the ready image.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            if (holder.pbLoading != null) {
                                holder.pbLoading.setVisibility(View.GONE);
                            }
                            return false;
                        }
                    })
                    .crossFade()
                    .into(holder.ivPic);
            // Button text is set only when showFlag is exactly "Y" (case-sensitive); otherwise it
            // is cleared.
            holder.btnAction.setText("Y".equals(bean.getShowFlag()) ? bean.getPopupPictureNote() : null);
            // Listeners are set on every bind, so a recycled row reports its current position and
            // bean, not the ones it was first built with.
            holder.btnAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClicked(position, bean);
                    }

                }
            });
            holder.ivPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClicked(position, bean);
                    }
                }
            });
            // INVISIBLE rather than GONE keeps the button's space, so rows with and without a
            // button stay the same height.
            holder.btnAction.setVisibility("Y".equals(bean.getShowFlag()) ? View.VISIBLE : View.INVISIBLE);
            return convertView;
        }

        class ViewHolder {
            ImageView ivPic;
            Button btnAction;
            ProgressBar pbLoading;

            ViewHolder(View view) {
                btnAction = (Button) view.findViewById(R.id.btnAction);
                ivPic = (ImageView) view.findViewById(R.id.ivPic);
                pbLoading = (ProgressBar) view.findViewById(R.id.pbLoading);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClicked(int position, PromotionBean.DataBean.AppPopupPictureBean bean);
    }
}
