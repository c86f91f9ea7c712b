/*
 * Holds one wallet trade as text fields for source, time, status, amount, type and electronic
 * invoice, plus an isFirst flag and yearAgo and monthAgo counts. Its equals and hashCode both
 * cover all nine fields, so two records match only when every field matches.
 */
package bus.suining.systech.com.gj.Model.Bean.Enerty;

import java.io.Serializable;
import java.util.Objects;

public class WalletRecord implements Serializable {
  private String tradeSource;
  private String tradeTime;
  private String tradeStatus;
  private String tradeAmount;
  private String tradeType;
  /**
   * Starts false for every new record, is changed only through setFirst, and takes part in
   * equality.
   */
  private boolean isFirst = false;
  private int yearAgo;
  private int monthAgo;
  private String electronicInvoice;


  public WalletRecord() {
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    // Compares exact classes rather than using instanceof, so a subclass instance never equals a
    // plain WalletRecord.
    if (o == null || WalletRecord.class != o.getClass()) return false;
    WalletRecord that = (WalletRecord) o;
    // Uses Objects.equals for the string fields, so two null values count as equal instead of
    // throwing.
    return isFirst == that.isFirst &&
            yearAgo == that.yearAgo&&
            monthAgo == that.monthAgo&&
            Objects.equals(tradeSource, that.tradeSource)&&
            Objects.equals(tradeTime, that.tradeTime)&&
            Objects.equals(tradeStatus, that.tradeStatus)&&
            Objects.equals(tradeAmount, that.tradeAmount)&&
            Objects.equals(electronicInvoice, that.electronicInvoice)&&
            Objects.equals(tradeType, that.tradeType);
  }

  /**
   * Hashes the same nine fields that equals compares, so equal records get equal hashes. Changing
   * any field after a record is stored in a HashSet or used as a HashMap key changes its hash.
   */
  @Override public int hashCode() {
    return Objects.hash(tradeSource, tradeTime, tradeStatus, tradeAmount, tradeType, isFirst,
            yearAgo, monthAgo, electronicInvoice);
  }

  public String getElectronicInvoice() {
    return electronicInvoice;
  }

  public int getMonthAgo() {
    return monthAgo;
  }

  public String getTradeAmount() {
    return tradeAmount;
  }

  public String getTradeSource() {
    return tradeSource;
  }

  public String getTradeStatus() {
    return tradeStatus;
  }

  public String getTradeTime() {
    return tradeTime;
  }

  public String getTradeType() {
    return tradeType;
  }

  public int getYearAgo() {
    return yearAgo;
  }

  public boolean isFirst() {
    return isFirst;
  }

  public void setElectronicInvoice(String electronicInvoice) {
    this.electronicInvoice = electronicInvoice;
  }

  public void setFirst(boolean first) {
    isFirst = first;
  }

  public void setMonthAgo(int monthAgo) {
    this.monthAgo = monthAgo;
  }

  public void setTradeAmount(String tradeAmount) {
    this.tradeAmount = tradeAmount;
  }

  public void setTradeSource(String tradeSource) {
    this.tradeSource = tradeSource;
  }

  public void setTradeStatus(String tradeStatus) {
    this.tradeStatus = tradeStatus;
  }

  public void setTradeTime(String tradeTime) {
    this.tradeTime = tradeTime;
  }

  public void setTradeType(String tradeType) {
    this.tradeType = tradeType;
  }

  public void setYearAgo(int yearAgo) {
    this.yearAgo = yearAgo;
  }

  /**
   * Sets only the four trade fields; tradeType and electronicInvoice stay null, yearAgo and
   * monthAgo stay 0, and isFirst stays false.
   */
  public WalletRecord(String tradeSource, String tradeTime, String tradeStatus, String tradeAmount) {
    this.tradeSource = tradeSource;
    this.tradeTime = tradeTime;
    this.tradeStatus = tradeStatus;
    this.tradeAmount = tradeAmount;
  }
}
