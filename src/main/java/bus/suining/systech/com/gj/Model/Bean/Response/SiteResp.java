/*
 * Groups a list of StationLineResp entries with a String-to-String map under the name priceFile.
 */
package bus.suining.systech.com.gj.Model.Bean.Response;

import java.util.List;
import java.util.Map;

public class SiteResp {
    private List<StationLineResp> lineInfo;
    /**
     * Keys and values are both raw Strings; this class neither looks up nor parses them.
     */
    private Map<String, String> priceFile;

    public List<StationLineResp> getLineInfo() {
        return lineInfo;
    }

    public Map<String, String> getPriceFile() {
        return priceFile;
    }

    public void setLineInfo(List<StationLineResp> lineInfo) {
        this.lineInfo = lineInfo;
    }

    public void setPriceFile(Map<String, String> priceFile) {
        this.priceFile = priceFile;
    }

    /**
     * Both arguments are stored by reference without copying.
     */
    public SiteResp(List<StationLineResp> lineInfo, Map<String, String> priceFile) {
        this.lineInfo = lineInfo;
        this.priceFile = priceFile;
    }

    public SiteResp() {

    }
}
