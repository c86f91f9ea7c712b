/*
 * Paged line query holding the page number and the number of items per page.
 */
package bus.suining.systech.com.gj.Model.Bean.Request;

/**
 * 分页查询：页码从 1 开始
 */
public class LinesReq {
    private int page;
    private int size;

    public LinesReq(int page, int size) {
        this.page = page;
        this.size = size;
    }
}
