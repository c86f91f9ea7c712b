/*
 * Carries one evaluation: a trade id, three integer scores and a free-text remark, set through
 * setters or the five-argument constructor.
 */
package bus.suining.systech.com.gj.Model.Bean.Request;

public class EvaluateReq {
  private int tradeId;
  /**
   * The scores are plain ints with no range check here, so any int passes through, including 0 for
   * a score that was never set.
   */
  private int serviceQuality;
  private int healthQuality;
  private int opcardService;
  private String remark;

  public EvaluateReq() {
  }

  public int getHealthQuality() {
    return healthQuality;
  }

  public int getOpcardService() {
    return opcardService;
  }

  /**
   * 备注
   * @return
   */
  public String getRemark() {
    return remark;
  }

  public int getServiceQuality() {
    return serviceQuality;
  }

  public int getTradeId() {
    return tradeId;
  }

  public void setHealthQuality(int healthQuality) {
    this.healthQuality = healthQuality;
  }

  public void setOpcardService(int opcardService) {
    this.opcardService = opcardService;
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }

  public void setServiceQuality(int serviceQuality) {
    this.serviceQuality = serviceQuality;
  }

  public void setTradeId(int tradeId) {
    this.tradeId = tradeId;
  }

  /**
   * Parameters follow the order trade id, service, health, opcard service, remark. Swapping two
   * scores compiles without error because all of them share the int type.
   */
  public EvaluateReq(int tradeId, int serviceQuality, int healthQuality, int opcardService, String remark) {
    this.tradeId = tradeId;
    this.serviceQuality = serviceQuality;
    this.healthQuality = healthQuality;
    this.opcardService = opcardService;
    this.remark = remark;
  }
}
