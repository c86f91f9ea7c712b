package bus.suining.systech.com.gj.Model.Bean.Response;

/**
 * 文件上传结果，data 为文件的访问地址
 */
public class UploadResponse extends CommonResp<String> {
}
