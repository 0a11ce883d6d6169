/*
 * Wraps an OptionsPickerView as a one-wheel chooser over a list of strings and remembers the last
 * chosen index. The constructor builds the picker once with a custom layout. Its finish button
 * commits the wheel position, and its cancel button only dismisses. A commit reaches the
 * onChooseBack listener only when the index differs from the remembered one. Call setmListener
 * before any commit or performChooseItem, since both call the listener without a null check.
 */
package lannovel.china.com.chinaresourceground.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;

import java.util.ArrayList;

import lannovel.china.com.chinaresourceground.R;

public class SingleChooseDialog {
    private OptionsPickerView pvHouseOptions;

    /**
     * -1 means nothing is chosen yet. showDialog hands this to the picker as the starting wheel
     * position, and reset restores it so the next commit of any index, including the previous one,
     * reaches the listener.
     */
    private int selectedIndex = -1;

    private Context mContext;
    private onChooseBack mListener;
    private ArrayList<String> mlist;


    public SingleChooseDialog(Context mContext, ArrayList<String> mlist) {
        // Uses an empty title.
        this(mContext,mlist,"");
    }

    public SingleChooseDialog(Context mContext,ArrayList<String> mlist,String title) {
        this.mContext = mContext;
        this.mlist = mlist;
        initSingleChooseDialog(mContext, mlist,title);

    }

    public void showDialog(){
        pvHouseOptions.setSelectOptions(selectedIndex);
        pvHouseOptions.show();
    }

    public void reset(){
        selectedIndex = -1;
    }

    public int getSelectedIndex(){
        return selectedIndex;
    }

    /**
     * Picks an index from code: unlike a picker commit, this always notifies the listener, then
     * records the index so the next showDialog opens on it and a later commit of the same index is
     * ignored.
     */
    public void performChooseItem(int index){
        pvHouseOptions.setSelectOptions(selectedIndex);
        mListener.choose(index);
        selectedIndex = index;
    }

    public void hiddeDialog(){
        pvHouseOptions.dismiss();
    }


    /**
     * The constructor already calls this; calling it again replaces pvHouseOptions with a freshly
     * built picker.
     */
    public void initSingleChooseDialog(final Context mcContext, final ArrayList<String> mlist,String title){

        pvHouseOptions = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(mcContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (options1 != selectedIndex){
                    // Only a changed index is reported: with selectedIndex 2, committing 2 again
                    // does nothing, while committing 0 calls choose(0) and stores 0.
                    mListener.choose(options1);
                    selectedIndex = options1;
                }

            }

        }).setLayoutRes(R.layout.pickerview_three_options, new CustomListener() {
            @Override
            public void customLayout(View v) {
                TextView finishTv = (TextView)v.findViewById(R.id.finish_tv);
                TextView cancelTv = (TextView)v.findViewById(R.id.cancel_tv);
                finishTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // returnData makes the picker deliver the current wheel positions to
                        // onOptionsSelect above before the dialog closes.
                        pvHouseOptions.returnData();
                        pvHouseOptions.dismiss();
                    }
                });
                cancelTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pvHouseOptions.dismiss();
                    }
                });

            }

        }).isDialog(false).setTextColorCenter(mcContext.getResources().getColor(R.color.theme_color)).build();
        ((TextView)pvHouseOptions.findViewById(R.id.tvTitle)).setText(title);
        // A single list gives one wheel, so only options1 in the callback carries a position.
        pvHouseOptions.setPicker(mlist);

    }


    public void setmListener(onChooseBack mListener) {
        this.mListener = mListener;
    }

    /**
     * Function:Picker Callback
     */
    public interface onChooseBack{
        /**
         * postion is the index into the list the dialog was built with.
         */
        void choose(int postion);
    }
}
