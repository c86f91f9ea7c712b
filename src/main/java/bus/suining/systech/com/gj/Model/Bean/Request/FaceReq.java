/*
 * Carries an image string and an integer provider flag.
 */
package bus.suining.systech.com.gj.Model.Bean.Request;

public class FaceReq {
  private String image;
  private int providerFlag;

  public FaceReq() {
  }

  public String getImage() {
    return image;
  }

  public int getProviderFlag() {
    return providerFlag;
  }

  public void setImage(String image) {
    this.image = image;
  }

  public void setProviderFlag(int providerFlag) {
    this.providerFlag = providerFlag;
  }

  /**
   * Sets only the image; providerFlag stays 0 until setProviderFlag is called.
   */
  public FaceReq(String image) {
    this.image = image;
  }
}
