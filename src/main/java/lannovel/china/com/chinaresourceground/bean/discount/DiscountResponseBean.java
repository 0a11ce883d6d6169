/*
 * Adds to the fields inherited from BaseBean a data object holding a page count and a list of
 * DiscountBean records; getters and setters pass values through unchanged.
 */
package lannovel.china.com.chinaresourceground.bean.discount;

import com.app.common.bean.BaseBean;

import java.util.List;

public class DiscountResponseBean extends BaseBean{


    private DiscountInfo data;

    public DiscountInfo getData() {
        return data;
    }

    public void setData(DiscountInfo data) {
        this.data = data;
    }

    /**
     * As a non-static inner class, a DiscountInfo can only be constructed with an enclosing
     * DiscountResponseBean instance.
     */
    public class DiscountInfo{

        private int totalPage;
        private List<DiscountBean> mktDiscountVoList;

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public List<DiscountBean> getMktDiscountVoList() {
            return mktDiscountVoList;
        }

        public void setMktDiscountVoList(List<DiscountBean> mktDiscountVoList) {
            this.mktDiscountVoList = mktDiscountVoList;
        }
    }

    
}
