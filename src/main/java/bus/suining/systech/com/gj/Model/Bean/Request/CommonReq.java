/*
 * A generic envelope that pairs a CommonHeaderReq header with a body of any type T, with the body
 * type fixed per use; for example, CommonReq<FaceReq> carries a FaceReq.
 */
package bus.suining.systech.com.gj.Model.Bean.Request;

public class CommonReq<T> {
  private CommonHeaderReq header;
  private T body;

  public CommonReq() {
  }

  public T getBody() {
    return body;
  }

  public CommonHeaderReq getHeader() {
    return header;
  }

  public void setBody(T body) {
    this.body = body;
  }

  public void setHeader(CommonHeaderReq header) {
    this.header = header;
  }

  public CommonReq(CommonHeaderReq header, T body) {
    this.header = header;
    this.body = body;
  }
}
