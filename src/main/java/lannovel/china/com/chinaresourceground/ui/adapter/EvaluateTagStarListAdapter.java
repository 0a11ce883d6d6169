/*
 * A ListView adapter that shows one row per rating tag: a title, a RateView star bar, a caption
 * for the chosen score and a horizontal RecyclerView of second labels. Captions come from the map
 * given to setStarMeaning. Second labels are parsed from the JSON string in secondLabelBean's
 * data, looked up by label id and then by score. When editable, picking stars writes the score
 * into the item and shows its caption. It also fills the row's strip with a selectable
 * EvaluateTagScecondLabelAdapter and notifies the OnGridStarSelectedListener. Labels the user
 * selects are gathered in secondLabelList for the caller to read. When not editable, each row
 * shows its stored score and its detail labels read-only.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.evaluate.SecondLabelBean;
import lannovel.china.com.chinaresourceground.ui.view.RateView;
import lannovel.china.com.chinaresourceground.utils.JsonUtils;

/**
 * 评价的适配器
 *
 */

public class EvaluateTagStarListAdapter extends BaseAdapter {
    /**
     * Held by reference: addAll and clear change the caller's list in place, and getCount and
     * getView assume it is not null.
     */
    private List<EvaluateTagStarItem> list;
    private Context context;
    /**
     * Index 0 is the unselected look (gray stroke, black text) and index 1 the selected look
     * (theme colour).
     */
    private int[] backgroundResId;
    /**
     * Indexed like backgroundResId, but holding colour values resolved once in the constructor
     * rather than resource ids.
     */
    private int[] textColors;
    private HashSet<EvaluateTagStarItem> selectionSet = new HashSet<>();//选中的评分容器
    private OnGridStarSelectedListener onGridStarSelectedListener;
    /**
     * Read on every getView call, so a change takes effect only when the list redraws the rows.
     */
    private boolean editable = true;
    /**
     * Keyed by star score; it is read without a null check both on a star pick and on a read-only
     * bind, so it must be set first.
     */
    private HashMap<Integer, String> map;//选中的评分显示的文字

    public EvaluateTagStarListAdapter(Context context, List<EvaluateTagStarItem> list) {
        this.context = context;
        this.list = list;
        Resources resources = context.getResources();
        textColors = new int[]{resources.getColor(R.color.black),
                resources.getColor(R.color.theme_color)};
        backgroundResId = new int[]{R.drawable.rect_stroke_gray,
                R.drawable.rect_stroke_theme_color};
    }

    public void setOnGridStarSelectedListener(OnGridStarSelectedListener onGridStarSelectedListener) {
        this.onGridStarSelectedListener = onGridStarSelectedListener;
    }

    /**
     * Does nothing when list is null, and calls no notifyDataSetChanged, so the caller must
     * refresh the list view.
     */
    public void addAll(ArrayList<EvaluateTagStarItem> list) {

        if (this.list != null) {
            this.list.addAll(list);
        }
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
    }

    public void setStarMeaning(HashMap<Integer, String> map) {
        this.map = map;
    }


    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public List<EvaluateTagStarItem> getList() {
        return list;
    }

    public void setList(List<EvaluateTagStarItem> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // Unlike addAll and clear, this assumes list is not null.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Rows have no stable ids; the position itself serves as the id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Holder itemHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_evaluate_tag_star, parent, false);
             itemHolder = new Holder(convertView);
            convertView.setTag(itemHolder);
        } else {
            itemHolder = (Holder) convertView.getTag();
        }
        // The item is shared with the caller's list, so changes made through it by the star
        // listener are seen by isAllSelected and later binds.
        final EvaluateTagStarItem tag = list.get(position);

        itemHolder.tvTagLabel.setText(tag.getTitle());
        itemHolder.rvStar.setCurrentLevel(tag.getValue());
        itemHolder.rvStar.setEditable(editable);
        // The view may be recycled from another row, so the caption is blanked and the label strip
        // hidden before either branch decides to show them again.
        itemHolder.tvStartText.setText("");
        itemHolder.rv_second_label.setVisibility(View.INVISIBLE);

        if (editable) {
            if (selectionSet.contains(tag)) {

            } else {

            }
            final Holder holder = itemHolder;
            // The listener is replaced on each bind so it captures this row's item and holder
            // rather than those of the row the view last showed.
            itemHolder.rvStar.setStarSelectionListener(new RateView.StarSelectionListener() {
                @Override
                public void onStarSelected(int index, String describe) {
                    tag.setValue(index);
                    // The caption follows the picked score, for example a pick of 3 shows
                    // map.get(3).
                    holder.tvStartText.setText(map.get(index));

                    try {
                        List<SecondLabelBean.SecondLabel> secondLabelList = new ArrayList<>();
                        // The lookup path is data, then secondLabelMap, then the tag's label id,
                        // then the score as a string, then the secondLabels array. A pick of 3
                        // stars reads secondLabelMap[labelId]["3"].secondLabels. Any missing step
                        // throws JSONException and lands in the catch below.
                        org.json.JSONObject rootJson = new org.json.JSONObject(secondLabelBean.getData());
                        org.json.JSONObject secondLabelMap = rootJson.getJSONObject("secondLabelMap");
                        org.json.JSONObject obj = secondLabelMap.getJSONObject(tag.getLabelId());
                        org.json.JSONObject jsonObject = obj.getJSONObject(String.valueOf(index));
                        JSONArray jsonArray = jsonObject.getJSONArray("secondLabels");
                        if (jsonArray != null && jsonArray.length() != 0) {
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Each array element is turned back into JSON text and parsed into
                                // a SecondLabel by JsonUtils, one entry per element.
                                String secondLabel = jsonArray.get(i).toString();
                                SecondLabelBean.SecondLabel labelBean = JsonUtils.fromJson(secondLabel, SecondLabelBean.SecondLabel.class);
                                secondLabelList.add(labelBean);
                            }
                        }

                        if (secondLabelList.size() != 0) {
                            // A fresh adapter is made on each pick, so the strip starts with
                            // nothing selected; entries already gathered in secondLabelList are
                            // not touched.
                            EvaluateTagScecondLabelAdapter scecondLabelAdapter = new EvaluateTagScecondLabelAdapter(context, secondLabelList, true);
                            LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                            holder.rv_second_label.setVisibility(View.VISIBLE);
                            holder.rv_second_label.setLayoutManager(manager);
                            holder.rv_second_label.setAdapter(scecondLabelAdapter);
                            scecondLabelAdapter.setOnclickItemListener(new EvaluateTagScecondLabelAdapter.OnclickItemListener() {
                                @Override
                                public void checkOnclick(SecondLabelBean.SecondLabel secondLabel) {
                                    // Selections from every row go into the one adapter-wide list,
                                    // not into a per-row list.
                                    EvaluateTagStarListAdapter.this.secondLabelList.add(secondLabel);
                                }

                                @Override
                                public void cancelOnclick(SecondLabelBean.SecondLabel secondLabel) {
                                    // Removes the first entry that matches on label id, score and
                                    // value. The break right after remove ends the for-each before
                                    // its iterator advances, which would otherwise throw
                                    // ConcurrentModificationException.
                                    for (SecondLabelBean.SecondLabel newSecondLabel : EvaluateTagStarListAdapter.this.secondLabelList) {
                                        if (newSecondLabel.getLabelId().equals(secondLabel.getLabelId()) && newSecondLabel.getScore().equals(secondLabel.getScore()) && newSecondLabel.getValue().equals(secondLabel.getValue())) {
                                            EvaluateTagStarListAdapter.this.secondLabelList.remove(newSecondLabel);
                                            break;
                                        }
                                    }
                                }
                            });
                        } else {
                            holder.rv_second_label.setVisibility(View.INVISIBLE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // On a parse failure the strip is still shown, but its adapter has a null
                        // list and so reports zero items.
                        EvaluateTagScecondLabelAdapter scecondLabelAdapter = new EvaluateTagScecondLabelAdapter(context, null, true);
                        LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                        holder.rv_second_label.setVisibility(View.VISIBLE);
                        holder.rv_second_label.setLayoutManager(manager);
                        holder.rv_second_label.setAdapter(scecondLabelAdapter);
                    }
                    // Reported whether or not the labels parsed: the star count has changed.
                    if (onGridStarSelectedListener != null) {
                        onGridStarSelectedListener.onSelected(index, tag);
                    }
                }
            });
        } else {
            // Clearing the listener stops a view recycled from an editable row from still reacting
            // to star picks.
            itemHolder.rvStar.setStarSelectionListener(null);

            itemHolder.tvStartText.setText(map.get(tag.getValue()));

            try {
                List<SecondLabelBean.SecondLabel> secondLabelList = new ArrayList<>();
                org.json.JSONObject rootJson = new org.json.JSONObject(secondLabelBean.getData());
                // The read-only path reads detailSecondLabelMap and detailSecondLabels, keyed by
                // the stored score instead of a fresh pick.
                org.json.JSONObject detailSecondLabelMap = rootJson.getJSONObject("detailSecondLabelMap");
                org.json.JSONObject obj = detailSecondLabelMap.getJSONObject(tag.getLabelId());
                org.json.JSONObject jsonObject = obj.getJSONObject(String.valueOf(tag.getValue()));
                JSONArray jsonArray = jsonObject.getJSONArray("detailSecondLabels");
                if (jsonArray != null && jsonArray.length() != 0) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        String secondLabel = jsonArray.get(i).toString();
                        SecondLabelBean.SecondLabel labelBean = JsonUtils.fromJson(secondLabel, SecondLabelBean.SecondLabel.class);

                        secondLabelList.add(labelBean);
                    }
                }

                // When no labels are found, the strip stays hidden by the reset at the top of
                // getView.
                if (secondLabelList.size() != 0) {
                    Log.i("detailSecondLabelMap", "labelId:"+tag.getLabelId() + "  score:"+tag.getValue());
                    Log.i("detailSecondLabelMap", secondLabelList.toString());
                    EvaluateTagScecondLabelAdapter scecondLabelAdapter = new EvaluateTagScecondLabelAdapter(context, secondLabelList, false);
                    LinearLayoutManager manager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
                    itemHolder.rv_second_label.setVisibility(View.VISIBLE);
                    itemHolder.rv_second_label.setLayoutManager(manager);
                    itemHolder.rv_second_label.setAdapter(scecondLabelAdapter);
                }
            } catch (JSONException e) {
                // A missing key leaves this row without labels; the strip stays invisible and the
                // rest of the row is still shown.
                e.printStackTrace();
            }
        }

        return convertView;
    }

    /**
     * A score of 0 marks an unrated tag, so this is true only when every tag has a score; an empty
     * list also gives true.
     */
    public boolean isAllSelected() {
        for (EvaluateTagStarItem tag : list) {
            if (tag.getValue() == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Empties the items and selectionSet, but leaves secondLabelList as it is and does not notify
     * the list view.
     */
    public void clear() {
        if (list != null) {
            list.clear();
        }
        selectionSet.clear();
    }

    /**
     * Filled by plain findViewById and kept as the row view's tag, so recycled rows skip the
     * lookups.
     */
    private class Holder {
        RateView rvStar;
        TextView tvStartText;
        TextView tvTagLabel;
        RecyclerView rv_second_label;

        Holder(View itemView) {
            tvStartText = itemView.findViewById(R.id.tvStarText);
            tvTagLabel = itemView.findViewById(R.id.tvTagLabel);
            rvStar = itemView.findViewById(R.id.rvStar);
            rv_second_label = itemView.findViewById(R.id.rv_second_label);
        }
    }
    /**
     * An empty bean until setSecondLabelBean is called; both getView branches parse its data
     * string.
     */
    private SecondLabelBean secondLabelBean = new SecondLabelBean();

    public SecondLabelBean getSecondLabelBean() {
        return secondLabelBean;
    }

    public void setSecondLabelBean(SecondLabelBean secondLabelBean) {
        this.secondLabelBean = secondLabelBean;
    }

    /**
     * Collects selected second labels across all rows; the getter returns this live list rather
     * than a copy.
     */
    private List<SecondLabelBean.SecondLabel> secondLabelList = new ArrayList<>();

    public List<SecondLabelBean.SecondLabel> getSecondLabelList() {
        return secondLabelList;
    }

    public void setSecondLabelList(List<SecondLabelBean.SecondLabel> secondLabelList) {
        this.secondLabelList = secondLabelList;
    }

    /**
     * value holds the star score, with 0 meaning not yet rated. equals is not overridden, so
     * selectionSet compares items by identity.
     */
    public static class EvaluateTagStarItem {
        //标签id
        private String labelId;
        //标签显示的标题如：地址相符
        private String title;
        //类型级别
        private int value;
        //请求值，预留字段
        private String requestValue;


        public EvaluateTagStarItem() {
        }

        public EvaluateTagStarItem(String labelId, String title, int value, String requestValue) {
            this.labelId = labelId;
            this.title = title;
            this.value = value;
            this.requestValue = requestValue;
        }

        public String getLabelId() {
            return labelId;
        }

        public void setLabelId(String labelId) {
            this.labelId = labelId;
        }

        public String getRequestValue() {
            return requestValue;
        }

        public void setRequestValue(String requestValue) {
            this.requestValue = requestValue;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    /**
     * Called after every star pick, once the item's value has already been set to selectValue.
     */
    public interface OnGridStarSelectedListener {
        void onSelected(int selectValue, EvaluateTagStarItem selectItem);
    }

}
