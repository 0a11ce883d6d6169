/*
 * Bottom-anchored dialog offering six sort orders as text views, with at most one shown as
 * selected. After onCreate binds the layout, option 1 is marked. Each tap then reports the
 * option's number and key string to the doaciton callback, re-marks the selection and stores the
 * number in selected. setmAciton must be called before the first tap, since onClick uses the
 * callback without a null check.
 */
package lannovel.china.com.chinaresourceground.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.ui.base.BaseDialog;

public class SortDialog extends BaseDialog {



    @BindView(R.id.sort1_tv)
    TextView sort1Tv;
    @BindView(R.id.sort2_tv)
    TextView sort2Tv;
    @BindView(R.id.sort3_tv)
    TextView sort3Tv;
    @BindView(R.id.sort4_tv)
    TextView sort4Tv;
    @BindView(R.id.sort5_tv)
    TextView sort5Tv;
    @BindView(R.id.sort6_tv)
    TextView sort6Tv;
     /**
      * Number 1 to 6 of the last tapped option; it stays 0 until a tap, because onCreate marks
      * option 1 only visually.
      */
     int selected;

    private doaciton mAciton;

    public SortDialog(Context mContext) {
        super(mContext, R.style.bottom_animation_dlg,true, Position.BOTTOM);
        this.mContext = mContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, since binding looks up the six ids; select(1)
        // comes after binding because it uses the bound fields.
        setContentView(R.layout.dialog_sort);
        ButterKnife.bind(this);
        select(1);
    }

    @OnClick({R.id.sort1_tv, R.id.sort2_tv, R.id.sort3_tv, R.id.sort4_tv, R.id.sort5_tv, R.id.sort6_tv})
    public void onClick(View view) {
        // Each case reports first, then marks and records. For example, tapping sort3_tv sends (3,
        // "cheap"), marks sort3Tv and sets selected to 3. Tapping the already-marked option still
        // calls the callback.
        switch (view.getId()) {
            case R.id.sort1_tv:
                mAciton.sort(1,"comprehensive");
                select(1);
                selected = 1;
                break;
            case R.id.sort2_tv:
                mAciton.sort(2,"last");
                select(2);
                selected = 2;
                break;
            case R.id.sort3_tv:
                mAciton.sort(3,"cheap");
                select(3);
                selected = 3;
                break;
            case R.id.sort4_tv:
                mAciton.sort(4,"expensive");
                select(4);
                selected = 4;
                break;
            case R.id.sort5_tv:
                mAciton.sort(5,"small");
                select(5);
                selected = 5;
                break;
            case R.id.sort6_tv:
                mAciton.sort(6,"big");
                select(6);
                selected = 6;
                break;
        }
    }

    /**
     * Clears all six before setting one, so exactly one stays marked; an index outside 1 to 6
     * leaves none marked.
     */
    private void select(int index){
        sort1Tv.setSelected(false);
        sort2Tv.setSelected(false);
        sort3Tv.setSelected(false);
        sort4Tv.setSelected(false);
        sort5Tv.setSelected(false);
        sort6Tv.setSelected(false);
        switch (index){
            case 1:
                sort1Tv.setSelected(true);
                break;
            case 2:
                sort2Tv.setSelected(true);
                break;
            case 3:
                sort3Tv.setSelected(true);
                break;
            case 4:
                sort4Tv.setSelected(true);
                break;
            case 5:
                sort5Tv.setSelected(true);
                break;
            case 6:
                sort6Tv.setSelected(true);
                break;
        }
    }
    /**
     * Receives the option number 1 to 6 and its matching key string.
     */
    public interface doaciton {
        void sort(int index,String key);
    }

    public void setmAciton(doaciton mAciton) {
        this.mAciton = mAciton;
    }

}
