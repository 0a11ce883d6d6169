/*
 * Shows one row per employee in a store evaluation list, and for each row chooses between a rating
 * form and a read-only view of a comment already given. The choice rests on the customer comment
 * score: zero or less means not yet rated. In rating mode, star text and tag lists come from the
 * row's comment rules, keyed by rule score. A star listener swaps the tag grid and shows or hides
 * the reward and opinion areas. Submit gathers the chosen level, tags, opinion and reward and
 * hands them to the listener set through setItemOnclickSubmit. In read-only mode the stored score,
 * tags, description and reward amount are displayed.
 */
package lannovel.china.com.chinaresourceground.ui.adapter;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.common.util.ToastUtil;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.evaluate.StoreEvaluateResponseBean;
import lannovel.china.com.chinaresourceground.ui.view.CustomGridView;
import lannovel.china.com.chinaresourceground.ui.view.RateView;
import lannovel.china.com.chinaresourceground.utils.TextCodec;

/*
 * 描述: 门店评价管家Adapter
 */


public class StoreEvaluateStaffAdapter extends RecyclerView.Adapter<StoreEvaluateStaffAdapter.StaffHolder> {
    private List<StoreEvaluateResponseBean.DataBean.RowsBean> list;
    private Context context;
    private CropCircleTransformation cropCircleTransformation;

    public StoreEvaluateStaffAdapter(Context context, List<StoreEvaluateResponseBean.DataBean.RowsBean> list) {
        this.context = context;
        this.list = list;
        // Created once per adapter and reused for every avatar load, instead of once per bind.
        cropCircleTransformation = new CropCircleTransformation(context);
    }

    @NonNull
    @Override
    public StaffHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.layout_store_evaluate_staff_list_item, parent, false);
        return new StaffHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull final StaffHolder staffHolder, int position) {
        final StoreEvaluateResponseBean.DataBean.RowsBean rowsBean = list.get(position);
        // The avatar loads from the row's picture URL and is cropped to a circle, with the default
        // staff icon shown while loading and on error.
        Glide.with(context).load(rowsBean.getStorePictureUrl()).error(R.mipmap.ic_staff_avatar).placeholder(R.mipmap.ic_staff_avatar).bitmapTransform(cropCircleTransformation).into(staffHolder.ivAvatar);
        staffHolder.tv_pre_name.setText(rowsBean.getPositionTypeMeaning());
        staffHolder.tv_name.setText(rowsBean.getEmployeeName());
        //  score<=0 未提交,可评价
        boolean canRate = rowsBean.getCustomerComment().getScore() <= 0;
        staffHolder.ev_input.setVisibility(View.GONE);
        staffHolder.ll_reward.setVisibility(View.GONE);
        // Fresh maps and a fresh tag list on each bind, captured by the listeners below, so a
        // recycled holder never reads the previous row's rules.
        final HashMap<Integer, List<EvaluateTagListAdapter.EvaluateTagItem>> tagMap = new HashMap<>();
        final HashMap<Integer, String> starTextMap = new HashMap<>();
        final ArrayList<EvaluateTagListAdapter.EvaluateTagItem> tagList = new ArrayList<>();
        final EvaluateTagListAdapter adapter = new EvaluateTagListAdapter(context, tagList);
        staffHolder.gvTag.setNumColumns(3);
        staffHolder.gvTag.setAdapter(adapter);
        staffHolder.ev_input.setVisibility(View.GONE);
        staffHolder.ev_input.setText("");
        // Holders are recycled, so every visibility and selection is reset here before either mode
        // is set up; otherwise a row could show a previous row's reward choice or inputs.
        staffHolder.ll_one.setSelected(false);
        staffHolder.ll_three.setSelected(false);
        staffHolder.ll_five.setSelected(false);
        staffHolder.tv_submit.setVisibility(View.GONE);
        staffHolder.ll_before_reward.setVisibility(View.GONE);
        staffHolder.ll_after_reward.setVisibility(View.GONE);
        staffHolder.ll_after_description.setVisibility(View.GONE);
        staffHolder.ll_after_reward.setVisibility(View.GONE);
        //可评
        if (canRate) {
            staffHolder.tv_submit.setVisibility(View.VISIBLE);
            adapter.setEditable(true);
            List<StoreEvaluateResponseBean.DataBean.RowsBean.CommentRuleListBean> commentRuleList = rowsBean.getCommentRuleList();
            // Level 0 maps to a blank so that no stars show an empty caption.
            starTextMap.put(0, " ");
            if (commentRuleList != null && commentRuleList.size() != 0) {
                for (StoreEvaluateResponseBean.DataBean.RowsBean.CommentRuleListBean bean : commentRuleList) {
                    ArrayList<EvaluateTagListAdapter.EvaluateTagItem> beanList = new ArrayList<>();
                    int size = bean.getLabelTypeList().size();
                    for (int i = 0; i < size; i++) {
                        StoreEvaluateResponseBean.DataBean.RowsBean.CommentRuleListBean.LabelTypeListBean typeListBean = bean.getLabelTypeList().get(i);
                        beanList.add(new EvaluateTagListAdapter.EvaluateTagItem(typeListBean.getMeaning(), typeListBean.getValue()));
                    }
                    // Keyed by rule score; if two rules share a score, the later one replaces the
                    // earlier one's tags and text.
                    tagMap.put(bean.getRuleScore(), beanList);
                    starTextMap.put(bean.getRuleScore(), bean.getRuleScoreMeaning());
                }
            }
            adapter.setEditable(true);
            adapter.notifyDataSetChanged();
            staffHolder.rvRate.setEditable(true);
            staffHolder.rvRate.setStarSelectionListener(new RateView.StarSelectionListener() {
                @Override
                public void onStarSelected(int starLevel, String tagString) {
                    // A level with no matching rule gets null text and, below, an empty tag grid.
                    String text = starTextMap.get(starLevel);
                    staffHolder.tvStarText.setText(text);
                    adapter.clear();
                    // The tag adapter was built over tagList, so refilling that list and notifying
                    // is what changes the grid.
                    tagList.clear();
                    ArrayList<EvaluateTagListAdapter.EvaluateTagItem> list = (ArrayList<EvaluateTagListAdapter.EvaluateTagItem>) tagMap.get(starLevel);
                    if (list != null)
                        tagList.addAll(list);
                    adapter.notifyDataSetChanged();
                    staffHolder.ll_reward.setVisibility(View.GONE);
                    staffHolder.ev_input.setVisibility(View.GONE);
                    // Only five stars reveals the reward choices and only one or two stars reveals
                    // the opinion box; for example, three stars leaves both hidden.
                    if (starLevel == 5) {
                        staffHolder.ll_reward.setVisibility(View.VISIBLE);
                        staffHolder.ll_before_reward.setVisibility(View.VISIBLE);
                    } else if (starLevel == 1 || starLevel == 2) {
                        staffHolder.ev_input.setVisibility(View.VISIBLE);
                    }
                }
            });
            // Editable rows start at five stars.
            staffHolder.rvRate.setCurrentLevel(5);

            // The three reward options act as a group in which at most one is selected. Tapping
            // the selected one clears it, and tapping another selects it and clears the other two.
            // Each of the two listeners below follows the same rule.
            staffHolder.ll_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (staffHolder.ll_one.isSelected()) {
                        staffHolder.ll_one.setSelected(false);
                    } else {
                        staffHolder.ll_one.setSelected(true);
                        staffHolder.ll_three.setSelected(false);
                        staffHolder.ll_five.setSelected(false);
                    }
                }
            });
            staffHolder.ll_three.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (staffHolder.ll_three.isSelected()) {
                        staffHolder.ll_three.setSelected(false);
                    } else {
                        staffHolder.ll_three.setSelected(true);
                        staffHolder.ll_one.setSelected(false);
                        staffHolder.ll_five.setSelected(false);
                    }
                }
            });
            staffHolder.ll_five.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (staffHolder.ll_five.isSelected()) {
                        staffHolder.ll_five.setSelected(false);
                    } else {
                        staffHolder.ll_five.setSelected(true);
                        staffHolder.ll_three.setSelected(false);
                        staffHolder.ll_one.setSelected(false);
                    }
                }
            });
            staffHolder.tv_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HashSet<EvaluateTagListAdapter.EvaluateTagItem> selectionSet = adapter.getSelectionSet();
                    // Without at least one selected tag the user is warned and nothing is
                    // submitted.
                    if (selectionSet == null || selectionSet.size() == 0) {
                        ToastUtil.show(context, "请选择管家标签!");
                        return;
                    }
                    boolean hasStaffRewardPlan = false;
                    int staffRewardPlanAmount = 0;

                    //服务满意才可以选择打赏方案
                    if (staffHolder.rvRate.getCurrentLevel() == 5) {
                        if (staffHolder.ll_one.isSelected()) {
                            hasStaffRewardPlan = true;
                            staffRewardPlanAmount = 1;
                        } else if (staffHolder.ll_three.isSelected()) {
                            hasStaffRewardPlan = true;
                            staffRewardPlanAmount = 3;
                        } else if (staffHolder.ll_five.isSelected()) {
                            hasStaffRewardPlan = true;
                            staffRewardPlanAmount = 5;
                        }
                    }

                    String opinion = "";
                    // The opinion text is sent only for the levels that show the input box;
                    // otherwise it stays empty.
                    if (staffHolder.rvRate.getCurrentLevel() == 1 || staffHolder.rvRate.getCurrentLevel() == 2) {
                        opinion = staffHolder.ev_input.getText().toString();
                    }
                    // With no listener set, the click ends after validation and nothing is sent.
                    if (itemOnclickSubmit != null) {
                        // The tag adapter itself is passed, so the receiver reads the selected
                        // tags from it.
                        itemOnclickSubmit.submit(rowsBean.getEmployeeId(), opinion, staffHolder.rvRate.getCurrentLevel(), adapter, hasStaffRewardPlan, staffRewardPlanAmount);
                    }
                }
            });
            staffHolder.itemView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // Any touch on the row takes focus from the opinion box; returning false
                    // leaves the touch to the other handlers.
                    staffHolder.ev_input.clearFocus();
                    return false;
                }
            });
            staffHolder.ev_input.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Gives the box focus again when it is tapped after the row-level touch
                    // cleared it.
                    staffHolder.ev_input.setFocusable(true);
                    staffHolder.ev_input.requestFocus();
                    staffHolder.ev_input.requestFocusFromTouch();
                }
            });
        } else {
            // Read-only mode shows the stored score on a rating view that cannot be changed.
            staffHolder.rvRate.setEditable(false);
            staffHolder.rvRate.setCurrentLevel(rowsBean.getCustomerComment().getScore());

            adapter.setEditable(false);
            ArrayList<EvaluateTagListAdapter.EvaluateTagItem> beanList = new ArrayList<>();
            // Tags come from the stored comment rather than from the rules, so only the labels the
            // customer chose are listed.
            if (rowsBean.getCustomerComment().getLabelTypeList() != null && rowsBean.getCustomerComment().getLabelTypeList().size() != 0)
                for (StoreEvaluateResponseBean.DataBean.RowsBean.CommentRuleListBean.LabelTypeListBean typeListBean : rowsBean.getCustomerComment().getLabelTypeList()) {
                    beanList.add(new EvaluateTagListAdapter.EvaluateTagItem(typeListBean.getMeaning(), typeListBean.getValue()));
                }
            List<StoreEvaluateResponseBean.DataBean.RowsBean.CommentRuleListBean> commentRuleList = rowsBean.getCommentRuleList();
            starTextMap.put(0, " ");
            if (commentRuleList != null && commentRuleList.size() != 0)
                for (StoreEvaluateResponseBean.DataBean.RowsBean.CommentRuleListBean bean : commentRuleList) {
                    starTextMap.put(bean.getRuleScore(), bean.getRuleScoreMeaning());
                }
            // The caption is the meaning of the rule whose score equals the stored score; a score
            // with no rule shows nothing useful.
            staffHolder.tvStarText.setText(starTextMap.get(rowsBean.getCustomerComment().getScore()));
            tagList.addAll(beanList);
            adapter.notifyDataSetChanged();
            //设置文字描述显示.
            if (!TextUtils.isEmpty(rowsBean.getCustomerComment().getDescription())) {
                staffHolder.ll_after_description.setVisibility(View.VISIBLE);
                // The stored description is decoded through TextCodec, wrapped in quotes and
                // rendered as HTML.
                String s = TextCodec.decode(rowsBean.getCustomerComment().getDescription());
                staffHolder.tv_description.setText(Html.fromHtml("\"" + s + "\""));
            } else {
                staffHolder.ll_after_description.setVisibility(View.GONE);
            }
            // The amount is parsed as an int, so it must be a whole-number string. For example,
            // "3" shows the thank-you line with 3, while "0" or an empty value hides the reward
            // area.
            if (!TextUtils.isEmpty(rowsBean.getCustomerComment().getRewardAmount()) && Integer.valueOf(rowsBean.getCustomerComment().getRewardAmount()) != 0) {
                staffHolder.ll_reward.setVisibility(View.VISIBLE);
                staffHolder.ll_after_reward.setVisibility(View.VISIBLE);
                staffHolder.tv_reward_up.setText("已收到打赏" + rowsBean.getCustomerComment().getRewardAmount() + "元,谢谢你!");
            } else {
                staffHolder.ll_reward.setVisibility(View.GONE);
            }

        }
    }


    /**
     * Set from outside; stays null until setItemOnclickSubmit is called.
     */
    private ItemOnclickSubmit itemOnclickSubmit;
    private moveToPosition moveToPosition;

    public void setMoveToPosition(StoreEvaluateStaffAdapter.moveToPosition moveToPosition) {
        this.moveToPosition = moveToPosition;
    }

    public void setItemOnclickSubmit(StoreEvaluateStaffAdapter.ItemOnclickSubmit itemOnclickSubmit) {
        this.itemOnclickSubmit = itemOnclickSubmit;
    }

    @Override
    public int getItemCount() {
        // A null list counts as an empty list.
        return list == null ? 0 : list.size();
    }

    public interface ItemOnclickSubmit {
        /**
         * Receives the employee id, an opinion ("" unless one or two stars), the star score, the
         * tag adapter, and the reward flag and amount (false and 0 unless five stars and an option
         * is chosen).
         */
        void submit(long employeeId, String opinion, int score, EvaluateTagListAdapter tagAdapter, boolean isStaffRewardPlan, int staffRewardPlanAmount);
    }

    public interface moveToPosition {
        void moveToPosition(int position);
    }

    /**
     * Holds the views of one staff row, filled by ButterKnife.bind from the layout ids named on
     * each field when the holder is constructed.
     */
    class StaffHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivAvatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_pre_name)
        TextView tv_pre_name;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.rvRate)
        RateView rvRate;
        @BindView(R.id.tvStarText)
        TextView tvStarText;
        @BindView(R.id.gvTag)
        CustomGridView gvTag;
        @BindView(R.id.ev_input)
        EditText ev_input;
        @BindView(R.id.ll_after_description)
        LinearLayout ll_after_description;
        @BindView(R.id.tv_description)
        TextView tv_description;
        @BindView(R.id.ll_reward)
        LinearLayout ll_reward;
        @BindView(R.id.ll_before_reward)
        LinearLayout ll_before_reward;
        @BindView(R.id.ll_one)
        LinearLayout ll_one;
        @BindView(R.id.ll_three)
        LinearLayout ll_three;
        @BindView(R.id.ll_five)
        LinearLayout ll_five;
        @BindView(R.id.ll_after_reward)
        LinearLayout ll_after_reward;
        @BindView(R.id.tv_reward_up)
        TextView tv_reward_up;
        @BindView(R.id.tv_submit)
        TextView tv_submit;

        public StaffHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
