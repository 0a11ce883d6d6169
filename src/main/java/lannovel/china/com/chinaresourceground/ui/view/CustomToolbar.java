/*
 * Builds a toolbar that inflates a custom layout holding a left image, two right images and a
 * right text, and adds it as one full-width child. Every constructor funnels into the
 * three-argument one, which stores the context and then calls initView, so the four child views
 * are looked up once and kept in fields. The public setters change the image, text, visibility or
 * click listener of one of those children, and they rely on the fields that construction filled.
 */
package lannovel.china.com.chinaresourceground.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import lannovel.china.com.chinaresourceground.R;

/**
 * ToolBar的配置
 */

public class CustomToolbar extends Toolbar {
    private LayoutInflater mInflater;
    private View mView;

    /**
     * Kept for initView, which builds its inflater from it.
     */
    private Context context;

    private ImageView mLeftImg; //左侧图片
    private ImageView mRightFirstImg;   //右侧第一个图片
    private ImageView mRightSecondImg;  //右侧第二个图片
    private TextView mRightrFirstTv;   //右侧第一个文本

    public CustomToolbar(Context context) {
        this(context, null);
    }

    public CustomToolbar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomToolbar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context must be stored before initView(), which inflates with it.
        this.context = context;
        initView();
    }

    private void initView() {
        mInflater = LayoutInflater.from(context);
        // Inflated with the toolbar as parent but without attaching, so the layout's root
        // parameters are resolved against the toolbar while the view is added separately below
        // with explicit parameters.
        mView = mInflater.inflate(R.layout.layout_custom_toolbar, this, false);
        mLeftImg = mView.findViewById(R.id.left_iv);
        mRightFirstImg = mView.findViewById(R.id.right_first_iv);
        mRightSecondImg = mView.findViewById(R.id.right_second_iv);
        mRightrFirstTv = mView.findViewById(R.id.right_first_tv);
        // Toolbar parameters carrying a gravity: full width, height of the content, centered
        // horizontally within the toolbar.
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL);
        addView(mView, layoutParams);
    }

    /**
     * 设置左侧图片
     * @param params    左侧图片的布局参数
     * @param id        资源的id
     */
    public void setmLeftImg(ViewGroup.LayoutParams params, int id){
        // The layout parameters passed in replace the ones the image had from the inflated layout,
        // so the caller decides its size.
        mLeftImg.setLayoutParams(params);
        if (mLeftImg != null)
        mLeftImg.setImageResource(id);
    }

    /**
     * 设置右侧的第一个图片
     * @param id    资源的id
     */
    public void setmRightFirstImg(int id){
        if (mRightFirstImg != null)
         mRightFirstImg.setImageResource(id);
    }

    /**
     * 设置右侧的第二个图片
     * @param id    资源的id
     */
    public void setmRightSecondImg(int id){
        if (mRightSecondImg != null)
         mRightSecondImg.setImageResource(id);
    }

    /**
     * 左侧图片的显示与否
     * @param b 显示则true，不显示则false
     */
    public void setmLeftImgVisible(boolean b){
        // Hiding the left image uses INVISIBLE, so it keeps its space; the right-side views use
        // GONE below and collapse, letting the remaining ones take their place.
        if (b)
            mLeftImg.setVisibility(View.VISIBLE);
        else
            mLeftImg.setVisibility(View.INVISIBLE);
    }

    /**
     * 右侧第一个图片的显示与否
     * @param b 显示则true，不显示则false
     */
    public void setmRightFirstImgVisible(boolean b){
        if (b)
            mRightFirstImg.setVisibility(VISIBLE);
        else
            mRightFirstImg.setVisibility(GONE);
    }

    /**
     * 右侧的第二个图片的显示与否
     * @param b 显示则true，不显示则false
     */
    public void setmRightSecondImgVisible(boolean b){
        if (b)
            mRightSecondImg.setVisibility(VISIBLE);
        else
            mRightSecondImg.setVisibility(GONE);
    }

    /**
     * 右侧第一个文本显示与否
     * @param b 文本可以显示为true，不显示为false
     */
    public void setmRightFirstTvVisible(boolean b){
        if (b)
            mRightrFirstTv.setVisibility(View.VISIBLE);
        else
            mRightrFirstTv.setVisibility(View.GONE);
    }

    /**
     * 设置右侧第一个文本的内容
     * @param s 具体的值
     */
    public void setmRightFirstTv(String s){
        // Setting the text does not change visibility; setmRightFirstTvVisible(true) is still
        // needed if the text view was hidden.
        if (mRightrFirstTv != null)
            mRightrFirstTv.setText(s);
    }

    /**
     * 设置左侧图片的点击监听
     * @param clickListener 点击的监听事件
     */
    public void setmLeftImgOnClickLinster(OnClickListener clickListener){
        // Per standard Android behavior, giving a view a click listener also makes it clickable.
        mLeftImg.setOnClickListener(clickListener);
    }

    /**
     * 设置右侧第一个图标的监听事件
     * @param clickListener 点击的监听事件
     */
    public void setmRightFirstImgOnClickLinster(OnClickListener clickListener){
        mRightFirstImg.setOnClickListener(clickListener);
    }

    /**
            * 设置右侧第二个图标的监听事件
            * @param clickListener 点击的监听事件
     */
    public void setmRightSecondImgOnClickLinster(OnClickListener clickListener){
        mRightSecondImg.setOnClickListener(clickListener);
    }

    /**
            * 设置右侧第一个文本的监听事件
            * @param clickListener 点击的监听事件
     */
    public void setmRightFirstTvOnClickLinster(OnClickListener clickListener){
        mRightrFirstTv.setOnClickListener(clickListener);
    }
}
