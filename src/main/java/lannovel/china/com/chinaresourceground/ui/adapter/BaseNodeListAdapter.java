/*
 * Feeds a list widget with rows of a node timeline, where each row shows a name, a date, optional
 * HTML detail and a dot whose selected state and padding mark highlighted entries. Items go into
 * an in-memory list through either addItem overload or through the list that getList returns. None
 * of these calls notifies observers, so a caller must call notifyDataSetChanged for a shown list
 * to refresh. getView inflates a row once, caches its child views in a ViewHolder stored as the
 * view's tag, and on every call rewrites the row from the ItemBean at that position.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import lannovel.china.com.chinaresourceground.R;

public class BaseNodeListAdapter extends BaseAdapter {

    private Context context;
    /**
     * Backing store in insertion order; positions in getView and getItem map straight to indexes
     * here, and getList hands out this same instance.
     */
    private List<ItemBean> list;

    public BaseNodeListAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
    }

    public void addItem(String nodeName, String date, String detail, boolean highlight) {
        list.add(new ItemBean(nodeName, date, detail, highlight));
    }

    /**
     * Returns the live list rather than a copy, so edits made through it appear at the next
     * getCount or getView.
     */
    public List<ItemBean> getList() {
        return list;
    }

    public void addItem(ItemBean item) {
        list.add(item);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Positions double as ids, so an id changes whenever items are inserted or removed before
        // it.
        return i;
    }


    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // A null view means there is nothing to recycle. The row is inflated with the parent for
        // layout params but not attached, because the list attaches the returned view itself.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.layout_base_node_list_item, viewGroup, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
            // Set once per inflated row so links inside the HTML detail respond to taps; recycled
            // rows keep the setting.
            holder.tvNodeDetail.setMovementMethod(LinkMovementMethod.getInstance());
        }else{
            holder=(ViewHolder)view.getTag();
        }

        ItemBean item = list.get(i);
        holder.tvNodeTitle.setText(item.getNodeName());
        holder.tvNodeDate.setText(item.getDate());
        // Null or empty detail hides the view with INVISIBLE rather than GONE, so the row keeps
        // its space, and single-line mode holds that space to one line. The earlier text stays in
        // the view while hidden.
        if(TextUtils.isEmpty(item.getDetail())){
            holder.tvNodeDetail.setSingleLine(true);
            holder.tvNodeDetail.setVisibility(View.INVISIBLE);
        }else{
            holder.tvNodeDetail.setVisibility(View.VISIBLE);
            holder.tvNodeDetail.setSingleLine(false);
            holder.tvNodeDetail.setText(Html.fromHtml(item.getDetail()));
        }
        // Both views take the highlight flag as their selected state, so their look follows the
        // selected-state resources the layout gives them.
        holder.ivDot.setSelected(item.highlight);
        holder.tvNodeTitle.setSelected(item.highlight);
        // Highlighted dots get no padding, while others get the unselected dot dimension on every
        // side. For example, a 4px dimension takes 8px off both the width and the height left for
        // the image.
        int padding = 0;
        if(!item.highlight){
            padding = context.getResources().getDimensionPixelSize(R.dimen.node_dot_size_unselected);
        }
        holder.ivDot.setPadding(padding,padding,padding,padding);
        return view;
    }

    /**
     * Holds the four child views found once per inflated row, so recycled rows skip findViewById.
     */
    class ViewHolder{
        ImageView ivDot;
        TextView tvNodeTitle;
        TextView tvNodeDate;
        TextView tvNodeDetail;

        public ViewHolder(View v){
            ivDot = (ImageView) v.findViewById(R.id.ivDot);
            tvNodeTitle = (TextView) v.findViewById(R.id.tvNodeTitle);
            tvNodeDate = (TextView) v.findViewById(R.id.tvNodeDate);
            tvNodeDetail = (TextView) v.findViewById(R.id.tvNodeDetail);
        }
    }

    /**
     * The one-argument constructor leaves date and detail null and highlight false, which getView
     * renders as a row with hidden detail and an unhighlighted dot.
     */
    public static class ItemBean{
        private String nodeName;
        private String date;
        private String detail;
        private boolean highlight;

        public ItemBean(String nodeName, String date, String detail, boolean highlight) {
            this.nodeName = nodeName;
            this.date = date;
            this.detail = detail;
            this.highlight = highlight;
        }

        public ItemBean(String nodeName){
            this.nodeName = nodeName;
        }

        public String getNodeName() {
            return nodeName;
        }

        public void setNodeName(String nodeName) {
            this.nodeName = nodeName;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public boolean isHighlight() {
            return highlight;
        }

        public void setHighlight(boolean highlight) {
            this.highlight = highlight;
        }
    }
}
