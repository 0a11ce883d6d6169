/*
 * Groups process records under a titled stage for the progress view. Unlike the response beans
 * around it, it is filled through setters, and type can be set but has no getter.
 */
package lannovel.china.com.chinaresourceground.bean.complaint;

import java.util.List;

/**
 * A step of the complaint progress view, grouping the process records of one stage.
 */
public class ComplainProcessBean {

    private String title;
    private String type;
    private List<ComplainQueryDetailBean.HlComplainProcessBean> hlComplainProcess;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<ComplainQueryDetailBean.HlComplainProcessBean> getHlComplainProcess() {
        return hlComplainProcess;
    }

    /**
     * Stores the given list reference without copying it, so later changes to that list show
     * through this bean.
     */
    public void setHlComplainProcess(List<ComplainQueryDetailBean.HlComplainProcessBean> hlComplainProcess) {
        this.hlComplainProcess = hlComplainProcess;
    }
}
