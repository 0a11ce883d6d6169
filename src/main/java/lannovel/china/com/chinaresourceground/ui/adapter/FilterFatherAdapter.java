/*
 * Adapts either a list or an array of strings into single-choice TextView rows, and highlights
 * each row whose text equals the selected text. Each row stores its position as its tag. The one
 * shared click listener reads that tag, records the selection, asks for a redraw and then passes
 * the view and position to the registered OnItemClickListener. The constructor chooses which
 * backing field is set and leaves the other null, so each lookup tests which one is non-null.
 * Because the selection is matched by text, duplicate strings all show as highlighted.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import lannovel.china.com.chinaresourceground.R;

public class FilterFatherAdapter extends ArrayAdapter<String> {

    /**
     * -1 means nothing is selected; getSelectedPosition returns it unchanged because -1 is below
     * any size.
     */
    private int selectedPos = -1;
    /**
     * Highlighting in getView compares each row's text with this value, not with its position.
     */
    private String selectedText = "";
    private Context mContext;
    private float textSize;
    private View.OnClickListener onClickListener;
    private OnItemClickListener mOnItemClickListener;
    private List<String> mListData;
    private String[] mArrayData;

    /**
     * List-backed form; mArrayData stays null, so lookups use the list.
     */
    public FilterFatherAdapter(Context context, List<String> objects) {
        super(context, 0, objects);
        mContext = context;
        this.mListData = objects;
        init();
    }

    /**
     * Array-backed form; mListData stays null, so lookups fall through to the array.
     */
    public FilterFatherAdapter(Context context, String[] objects) {
        super(context, 0, objects);
        mContext = context;
        this.mArrayData = objects;
        init();
    }

    /**
     * Builds one listener that every row shares. It relies on getView setting the position tag
     * before it attaches the listener.
     */
    private void init() {
        onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is the Integer position that getView set, so the cast holds for rows
                // this adapter bound.
                selectedPos = (Integer) view.getTag();
                setSelectedPosition(selectedPos);
                // The callback runs after the selection state is updated, so it already sees the
                // new selection.
                if (mOnItemClickListener != null)
                    mOnItemClickListener.onItemClick(view, selectedPos);
            }
        };
    }

    /**
     * Updates only when pos is below the size of the backing data; otherwise the previous
     * selection stays. Example: with a list of 4, pos 2 sets the text to the item at index 2 and
     * redraws.
     */
    private void setSelectedPosition(int pos) {
        if (mListData != null && pos < mListData.size()) {
            selectedPos = pos;
            selectedText = mListData.get(selectedPos);
            notifyDataSetChanged();
        } else {
            if (mArrayData != null && pos < mArrayData.length) {
                selectedPos = pos;
                selectedText = mArrayData[selectedPos];
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Stores pos even when it is out of range, but refreshes the text only for 0..size-1. Visible
     * rows keep their old highlight until the next redraw. Example: pos 5 with 3 items keeps the
     * old text, and getSelectedPosition then returns -1.
     */
    public void setSelectedPositionNoNotify(int pos) {
        selectedPos = pos;
        if (mListData != null && pos >= 0 && pos < mListData.size()) {
            selectedText = mListData.get(selectedPos);
        } else {
            if (mArrayData != null && pos >= 0 && pos < mArrayData.length) {
                selectedText = mArrayData[selectedPos];
            }
        }
    }

    /**
     * Returns the stored position only while it is below the backing size; otherwise it returns
     * -1.
     */
    public int getSelectedPosition() {
        if (mArrayData != null && selectedPos < mArrayData.length) {
            return selectedPos;
        } else {
            if (mListData != null && selectedPos < mListData.size()) {
                return selectedPos;
            }
        }
        return -1;
    }

    public void setTextSize(float size) {
        textSize = size;
    }

    @SuppressLint("ResourceAsColor")
    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        TextView view;
        String itemData = "";
        // Reuses convertView when there is one and inflates only otherwise; the layout root must
        // be a TextView for the cast.
        if (convertView == null) {
            view = (TextView) LayoutInflater.from(mContext).inflate(R.layout.layout_filter_father_item, parent, false);
        } else {
            view = (TextView) convertView;
        }

        // The tag is rewritten on every bind because a recycled view still carries the tag of its
        // previous position.
        view.setTag(position);
        if (mListData != null) {
            if (position < mListData.size()) {
                itemData = mListData.get(position);
            }
        } else {
            if (mArrayData != null && position < mArrayData.length) {
                itemData = mArrayData[position];
            }
        }
        view.setText(itemData);
        // Sets either the highlighted or the plain colours on every bind, so a recycled view never
        // keeps another row's highlight.
        if (selectedText != null && selectedText.equals(itemData)) {
            view.setTextColor(mContext.getResources().getColor(R.color.text_orange));
            view.setBackgroundDrawable(mContext.getResources().getDrawable(R.mipmap.selected));
        } else {
            view.setTextColor(mContext.getResources().getColor(R.color.black2));
            view.setBackgroundColor(mContext.getResources().getColor(R.color.white));
        }

        view.setOnClickListener(onClickListener);
        return view;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View item, int position);
    }
}
