/*
 * Empty-state panel that inflates an image, a message and a clickable tip text, and starts hidden.
 * When the network is available, setTipsInfo stores the image and message without showing them.
 * Without a network it shows a no-network picture, text and tip at once. show re-applies the
 * stored image and message when the network is available, so setTipsInfo should come first. A tap
 * on the tip text is forwarded to the registered TipsOnClickListener.
 */
package lannovel.china.com.chinaresourceground.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.utils.NetworkUtils;

/**
 * description：空数据页面
 */
public class NoDataView extends LinearLayout {
    private Context context;
    private ImageView tipIv;
    private TextView tipTv;
    private int imgResource;
    private String msg;
    private TextView tipClickTv;
    private TipsOnClickListener tipsOnClickListener;

    public NoDataView(Context context) {
        super(context);
        this.context = context;
        initView();
    }


    public NoDataView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public NoDataView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    private void initView() {
        View view = View.inflate(context, R.layout.layout_no_data_view, null);
        tipIv = view.findViewById(R.id.tip_iv);
        tipTv = view.findViewById(R.id.tip_tv);
        tipClickTv = view.findViewById(R.id.tip_click_tv);

        tipClickTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
               // Taps before a listener is registered do nothing.
               if (tipsOnClickListener != null){
                   tipsOnClickListener.OnClick();
               }
            }
        });

        addView(view);
        // Hidden until setTipsInfo or show makes it visible.
        dismiss();
    }

    public void setTipsInfo(int imgR, String msg) {
        try {
            // Checked on every call, so the panel's content follows the network state at that
            // moment.
            if (NetworkUtils.isNetworkAvailable(context)) {
                this.imgResource = imgR;
                this.msg = msg;
                tipIv.setBackgroundResource(imgR);
                tipTv.setText(msg);
            } else {
                tipIv.setBackgroundResource(R.mipmap.bg_no_network);
                tipTv.setText("加载失败，请检查网络设置～");
                tipClickTv.setVisibility(VISIBLE);
                show();
            }
        } catch (Exception e) {
        }
    }


    /**
     * GONE removes the panel from layout as well as from view.
     */
    public void dismiss() {
        setVisibility(View.GONE);
    }

    public void show() {
        if (NetworkUtils.isNetworkAvailable(context)) {
            tipIv.setBackgroundResource(imgResource);
            tipTv.setText(msg);
            // INVISIBLE keeps the tip's space in the layout, unlike GONE.
            tipClickTv.setVisibility(INVISIBLE);
        }
        setVisibility(View.VISIBLE);
    }

    public void setTipsOnClickListener(TipsOnClickListener tipsOnClickListener) {
        this.tipsOnClickListener = tipsOnClickListener;
    }

    public interface TipsOnClickListener {
        void OnClick();
    }
}
