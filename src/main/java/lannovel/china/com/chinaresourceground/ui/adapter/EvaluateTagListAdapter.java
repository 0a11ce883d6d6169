/*
 * Shows evaluation tags as toggleable chips. The chosen tags are kept in a HashSet that clicks
 * update. Each getView draws a tag in the selected style if the set contains it, and in the
 * unselected style if not. Each click then rebinds every row through notifyDataSetChanged. When
 * editable is false, clicks are removed and every tag is drawn as selected, whatever the set
 * holds. Tags count as the same tag when their titles are equal.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.utils.ThrottledClickListener;

public class EvaluateTagListAdapter extends BaseAdapter {

    private List<EvaluateTagItem> list;
    private Context context;
    /**
     * Index 0 is the unselected style and index 1 the selected style.
     */
    private int[] textColors;
    /**
     * Uses the same index convention as textColors: 0 is unselected, 1 is selected.
     */
    private int[] backgroundResId;
    /**
     * Because EvaluateTagItem compares by title, two items with the same title share one selection
     * entry.
     */
    private HashSet<EvaluateTagItem> selectionSet = new HashSet<>();
    /**
     * Defaults to true, so tags can be toggled unless setEditable(false) is called.
     */
    private boolean editable = true;

    public EvaluateTagListAdapter(Context context, List<EvaluateTagItem> list) {
        this.context = context;
        this.list = list;
        Resources resources = context.getResources();
        textColors = new int[]{
                resources.getColor(R.color.black),
                resources.getColor(R.color.theme_color)
        };
        backgroundResId = new int[]{
                R.drawable.rect_stroke_gray,
                R.drawable.rect_stroke_theme_color
        };
    }

    /**
     * New items are not shown until the caller refreshes the view, since no notify is made here.
     */
    public void addAll(ArrayList<EvaluateTagItem> evaluateTagItems) {
        if (list != null) {
            list.addAll(evaluateTagItems);
        }
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public List<EvaluateTagItem> getList() {
        return list;
    }

    public void setList(List<EvaluateTagItem> list) {
        this.list = list;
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_evaluate_tag, parent, false);
            holder = new Holder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        final EvaluateTagItem tag = list.get(position);
        holder.tvItem.setText(tag.getTitle());

        boolean selected;
        if (editable) {
            // The flag is read at bind time and captured by the click handler. The
            // notifyDataSetChanged after each toggle rebinds every row, so each handler gets a
            // fresh flag before the next click.
            final boolean finalSelected = selectionSet.contains(tag);
            selected = finalSelected;
            // The toggle runs in ThrottledClickListener's onClickOnce rather than in onClick.
            holder.tvItem.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onClickOnce(View view) {
                    if (finalSelected) {
                        selectionSet.remove(tag);
                    } else {
                        selectionSet.add(tag);
                    }
                    EvaluateTagListAdapter.this.notifyDataSetChanged();
                }
            });
        } else {
            holder.tvItem.setOnClickListener(null);
            // In read-only mode every tag is drawn as selected, and the selection set is neither
            // read nor changed.
            selected = true;
        }

        // Index 0 gives the black text with the gray stroke; index 1 gives the theme color with
        // the theme stroke.
        if (!selected) {
            holder.tvItem.setTextColor(textColors[0]);
            holder.tvItem.setBackgroundResource(backgroundResId[0]);
        } else {
            holder.tvItem.setTextColor(textColors[1]);
            holder.tvItem.setBackgroundResource(backgroundResId[1]);
        }
        return convertView;
    }

    /**
     * Returns the live set, so changes the caller makes to it affect the next bind.
     */
    public HashSet<EvaluateTagItem> getSelectionSet() {
        return selectionSet;
    }

    /**
     * The new set is used from the next getView on; no refresh is made here.
     */
    public void setSelectionSet(HashSet<EvaluateTagItem> selectionSet) {
        this.selectionSet = selectionSet;
    }

    /**
     * Empties both the tags and the selection without refreshing the view.
     */
    public void clear() {
        if (list != null) {
            list.clear();
        }
        selectionSet.clear();
    }

    private class Holder {
        TextView tvItem;

        Holder(View view) {
            // The tag layout's root view is used directly as the TextView, so the layout's root
            // must be a TextView.
            tvItem = (TextView) view;
        }
    }

    public static class EvaluateTagItem {
        private String title;
        private String value;

        public EvaluateTagItem() {
        }

        public EvaluateTagItem(String title, String value) {
            this.title = title;
            this.value = value;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (obj instanceof EvaluateTagItem) {
                // Only titles are compared, so ("A", "1") equals ("A", "2").
                return ((EvaluateTagItem) obj).title.equals(this.title);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Hashes the title only, which keeps it consistent with equals; a null title hashes to
            // 0.
            return title == null ? 0 : title.hashCode();
        }
    }
}
