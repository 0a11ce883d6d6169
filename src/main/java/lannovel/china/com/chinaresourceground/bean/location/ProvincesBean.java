/*
 * Wraps a list of ProvincesDataBean in a Serializable holder; serializing it succeeds only if the
 * list and each of its elements are serializable too.
 */
package lannovel.china.com.chinaresourceground.bean.location;

import java.io.Serializable;
import java.util.List;

public class ProvincesBean implements Serializable {

    private List<ProvincesDataBean> beans;

    public List<ProvincesDataBean> getBeans() {
        return beans;
    }

    public void setBeans(List<ProvincesDataBean> beans) {
        this.beans = beans;
    }
}
