/*
 * Lists the facility items of one entry from a parcelable list passed in the arguments. initEvent
 * reads the list and the index, then sets up a vertical RecyclerView with an adapter over an empty
 * working list. initData clears that working list and fills it from the chosen entry. initEvent
 * must run before initData, because initData uses the list and adapter that initEvent creates.
 */
package lannovel.china.com.chinaresourceground.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import lannovel.china.com.chinaresourceground.R;
import lannovel.china.com.chinaresourceground.bean.store.FactilListBean;
import lannovel.china.com.chinaresourceground.bean.store.FinalFactallListBean;
import lannovel.china.com.chinaresourceground.ui.adapter.StoreEnvDetailAdapter;
import lannovel.china.com.chinaresourceground.ui.base.BaseFragment;
import lannovel.china.com.chinaresourceground.utils.ValueUtils;

public class StoreEnvironmentFragment extends BaseFragment {

    @BindView(R.id.environment_recycler)
    RecyclerView environment_recyclerl;

    private int position;
    private List<FinalFactallListBean> datas;
    private List<FactilListBean> factilListBeans;
    private LinearLayoutManager recyclerLM;
    private StoreEnvDetailAdapter storeEnvDetailAdapter;

    @Override
    protected void initEvent() {

        // The arguments must be present and hold the list under this key. If "position" is
        // missing, getInt returns 0, which picks the first entry.
        datas = getArguments().getParcelableArrayList("FinalFactallListBeanList");
        position = getArguments().getInt("position");

        factilListBeans = new ArrayList<>();

        // The adapter gets the same list object that initData later fills.
        recyclerLM = new LinearLayoutManager(getActivity());
        environment_recyclerl.setLayoutManager(recyclerLM);

        storeEnvDetailAdapter = new StoreEnvDetailAdapter(getActivity(), factilListBeans);

        environment_recyclerl.setAdapter(storeEnvDetailAdapter);

    }

    @Override
    protected void initData() {
        factilListBeans.clear();
        // If the outer list is null or empty, or the chosen entry has no items, the working list
        // stays cleared and setData is not called.
        if (!ValueUtils.isListEmpty(datas) && !ValueUtils.isListEmpty(datas.get(position).getList())) {
            factilListBeans.addAll(datas.get(position).getList());
            storeEnvDetailAdapter.setData(factilListBeans);
        }

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected int getChildLayoutRes() {
        return R.layout.fragment_store_environment;
    }
}
