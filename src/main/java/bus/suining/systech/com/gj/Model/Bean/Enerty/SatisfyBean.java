/*
 * Public-field holder for one trip's three ratings and remark, keyed by tradeId and the trip's end
 * time.
 */
package bus.suining.systech.com.gj.Model.Bean.Enerty;

public class SatisfyBean {
    public String tradeId;
    public int healthQuality;
    public int serviceQuality;
    public int opcardService;
    public String remark;

    public String endTravelTime;

    public SatisfyBean() {
    }

    /**
     * The endTime argument comes before remark but is stored in endTravelTime; for example, (id,
     * 5, 4, 3, t, "ok") sets remark to "ok".
     */
    public SatisfyBean(String tradeId, int healthQuality, int serviceQuality, int opcardService, String endTime,String remark) {
        this.tradeId = tradeId;
        this.healthQuality = healthQuality;
        this.serviceQuality = serviceQuality;
        this.opcardService = opcardService;
        this.remark = remark;
        this.endTravelTime = endTime;
    }
}
